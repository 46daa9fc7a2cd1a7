/*
 * Binds LibertyConfigBean steps into goods_publish_process_item_layout rows. Each row shows an
 * optional icon, title and content, with a dashed line that is hidden only on the step flagged
 * isEnd.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.utils.ImageUtils

class GoodsPublishProcessAdapter : BaseQuickAdapter<LibertyConfigBean, BaseViewHolder>(R.layout.goods_publish_process_item_layout) {

    override fun convert(holder: BaseViewHolder, item: LibertyConfigBean) {

        // In this layout the icon view is looked up by iv_icon2, not iv_icon, so the id must match
        // goods_publish_process_item_layout.
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon2)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        val view_dash_line = holder.getView<View>(R.id.view_dash_line)

        item.icon?.let { ImageUtils.loadImage(context, it, iv_icon!!) }

        // A null title or content skips the assignment, so the TextView keeps whatever text it
        // already held.
        item.title?.let {
            tv_title.text = it
        }

        item.content?.let {
            tv_content.text = it
        }
        // GONE removes the line's space entirely on the end step; every other step shows it.
        if (item.isEnd) {
            view_dash_line.visibility = View.GONE
        } else {
            view_dash_line.visibility = View.VISIBLE
        }
    }

}

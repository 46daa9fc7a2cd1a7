/*
 * Binds ProtectionListBean options into protection_item_layout rows. Each row shows a name, a
 * price string, an icon and an HTML-formatted description. A recommend badge depends on
 * is_recommend, and the card's border and check icon follow isSelect.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils

class ProtectionAdapter : BaseQuickAdapter<ProtectionListBean, BaseViewHolder>(R.layout.protection_item_layout) {

    override fun convert(holder: BaseViewHolder, item: ProtectionListBean) {
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)
        val iv_select = holder.getView<ImageView>(R.id.iv_select)
        val iv_recommend = holder.getView<ImageView>(R.id.iv_recommend)

        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_price = holder.getView<TextView>(R.id.tv_price)
        val tv_desc = holder.getView<TextView>(R.id.tv_desc)
        val cl_item = holder.getView<ConstraintLayout>(R.id.cl_item)



        item.name?.let { tv_title.text = it }

        // The content is first rewritten by HtmlTagUtil.replaceSpan, then parsed in compact mode
        // with no image getter and an HtmlTagHandler registered for the newSpan tag. Any exception
        // is printed and the description keeps its prior text.
        item.content?.let {
            try {
                val text = HtmlCompat.fromHtml(
                    HtmlTagUtil.replaceSpan(it),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                    null,
                    HtmlTagHandler("newSpan", context)
                )
                // HTML parsing can leave a trailing newline after block content; removeSuffix
                // drops a single trailing \n, so a second one would remain.
                tv_desc.text = text.removeSuffix("\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        item.amount?.let { tv_price.text = it }

        item.img?.let { ImageUtils.loadImage(context, it, iv_icon) }
        // is_recommend is compared as the string "1". Any other value, including null or the
        // number-like "01", hides the badge with GONE.
        if (item.is_recommend == "1") {
            iv_recommend.visibility = View.VISIBLE
        } else {
            iv_recommend.visibility = View.GONE
        }
        // The background and the check icon switch together from isSelect. A change of selection
        // shows only after this item is bound again.
        if (item.isSelect) {
            cl_item.setBackgroundResource(R.drawable.shape_4_radius_eef9ff_stroke_mian_bg)
            iv_select.setImageResource(R.mipmap.ic_protection_check)
        } else {
            cl_item.setBackgroundResource(R.drawable.shape_4_radius_f2_bg)
            iv_select.setImageResource(R.mipmap.ic_service_no_select)
        }
    }

}

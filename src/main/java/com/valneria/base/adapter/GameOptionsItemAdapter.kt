/*
 * Renders one ItemValueList choice in a filter grid, styled from its isSelect flag.
 * GameOptionsAdapter creates these adapters, flips isSelect on tap and then redraws the grid, so
 * this class only reads the flag. The highlight is applied to cl_body and shows the check icon;
 * the plain style hides it.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean.ItemList.ItemValueList

class GameOptionsItemAdapter :
    BaseQuickAdapter<ItemValueList, BaseViewHolder>(R.layout.item_filter_dialog_text) {

    override fun convert(holder: BaseViewHolder, item: ItemValueList) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)

        val isSelect = item.isSelect

        tvName.text = item.value
        // The icon is made INVISIBLE rather than GONE, so it keeps its space and the text doesn't
        // shift when selection changes.
        if (isSelect) {
            tvName.setTextColor(context.resources.getColor(R.color.main_color))
            holder.setBackgroundResource(R.id.cl_body, R.drawable.shape_4r_00a8ff_stroke_eef9ff_bg)
            ivIcon.visibility = View.VISIBLE
        } else {
            tvName.setTextColor(context.resources.getColor(R.color.color_444))
            holder.setBackgroundResource(R.id.cl_body, R.drawable.shape_4r_f5_bg)
            ivIcon.visibility = View.INVISIBLE
        }
    }

}

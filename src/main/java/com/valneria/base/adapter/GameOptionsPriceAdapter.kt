/*
 * Renders price-range filter choices with the same item layout as the other filter tiles, showing
 * each Price's str text and its isSelect state. Unlike the certificate and value adapters, it sets
 * the highlight background on the item root view.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean

class GameOptionsPriceAdapter :
    BaseQuickAdapter<GameSelectOptionsBean.Price, BaseViewHolder>(R.layout.item_filter_dialog_text) {

    override fun convert(holder: BaseViewHolder, item: GameSelectOptionsBean.Price) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val itemView = holder.itemView

        // A null str leaves the previous text in place on a recycled view.
        item.str?.let { tvName.text = it }
        // Selection is only read here, so whatever flips isSelect must also call a notify method
        // for the tile to restyle.
        if (item.isSelect) {
            tvName.setTextColor(context.resources.getColor(R.color.main_color))
            itemView.setBackgroundResource(R.drawable.shape_4r_00a8ff_stroke_eef9ff_bg)
            ivIcon.visibility = View.VISIBLE
        } else {
            tvName.setTextColor(context.resources.getColor(R.color.color_444))
            itemView.setBackgroundResource(R.drawable.shape_4r_f5_bg)
            ivIcon.visibility = View.INVISIBLE
        }
    }
}

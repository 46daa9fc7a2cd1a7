/*
 * Shows each option value of a game selection list as one row, which is either a selectable value
 * label or an open/close toggle with an arrow icon. The mode is chosen from the item's name alone:
 * the two literal names matched below make toggle rows, and any other name is an ordinary value.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean

/**
 * Passing null as the initial data leaves the adapter empty until a list is supplied later.
 */
class OptionsValueAdapter : BaseQuickAdapter<GameSelectOptionsBean.ItemList.ItemValueList, BaseViewHolder>(
    R.layout.options_value_item_layout, null){
    override fun convert(holder: BaseViewHolder, item: GameSelectOptionsBean.ItemList.ItemValueList) {
        val llOpenOrClose: LinearLayout = holder.getView(R.id.ll_open_or_close)
        val tvValueName: TextView = holder.getView(R.id.tv_value_name)
        val tvOpenOrClose: TextView = holder.getView(R.id.tv_open_or_close)
        val ivIsOpen: ImageView = holder.getView(R.id.iv_is_open)
        // Every branch sets the visibility of both the label and the toggle container, because a
        // recycled holder may still show the other mode.
        when(item.name){
            "展开" -> {
                llOpenOrClose.visibility = View.VISIBLE
                tvValueName.visibility = View.GONE
                tvOpenOrClose.text = item.name
                ivIsOpen.setImageResource(R.mipmap.ic_open_arrow)
            }

            "收起" -> {
                llOpenOrClose.visibility = View.VISIBLE
                tvValueName.visibility = View.GONE
                tvOpenOrClose.text = item.name
                ivIsOpen.setImageResource(R.mipmap.ic_close_arrow)
            }

            else -> {
                tvValueName.visibility = View.VISIBLE
                llOpenOrClose.visibility = View.GONE
                // The selected state is set only for ordinary values, from the item's isSelect
                // flag; toggle rows leave it untouched.
                tvValueName.isSelected = item.isSelect
                tvValueName.text = item.name
            }
        }
    }
}

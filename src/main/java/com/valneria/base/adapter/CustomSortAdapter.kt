/*
 * Lists sort options. Each row shows the option's name and an arrow icon picked from its
 * sortSelect state.
 */
package com.valneria.base.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean

class CustomSortAdapter :
    BaseQuickAdapter<GameSelectOptionsBean.SortValue, BaseViewHolder>(R.layout.custom_sort_item_layout) {

    override fun convert(holder: BaseViewHolder, item: GameSelectOptionsBean.SortValue) {
        val tvSortName = holder.getView<TextView>(R.id.tv_sort_name)
        val ivSelectSort = holder.getView<ImageView>(R.id.iv_select_sort)

        item.name?.let { tvSortName.text = it }
        // 0 shows the neutral icon, 1 the descending one and 2 the ascending one. Any other value
        // sets no image, so a recycled row keeps its previous icon.
        when (item.sortSelect) {
            0 -> {
                ivSelectSort.setImageResource(R.mipmap.ic_price_normal2)
            }
            1 -> {
                ivSelectSort.setImageResource(R.mipmap.ic_price_down2)
            }
            2 -> {
                ivSelectSort.setImageResource(R.mipmap.ic_price_up2)
            }
        }
    }
}

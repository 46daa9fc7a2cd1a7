/*
 * Renders GameServerBean entries as selectable tiles. The single row whose id equals checkedId
 * gets the highlight text colour, the bordered background and a visible check icon, and every
 * other row gets the plain style. Setting checkedId redraws all rows, so with unique ids only one
 * tile is highlighted at a time.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameServerBean

class AttributeRegionAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<GameServerBean, BaseViewHolder>(layoutResId) {

    /**
     * Defaults to 0, so a row with id 0 starts out highlighted.
     */
    var checkedId = 0
        /**
         * The setter is renamed on the JVM because its default name would clash with the explicit
         * setCheckedId(Int) below. Every assignment calls notifyDataSetChanged.
         */
        @JvmName("changeCheckedId") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setCheckedId(id: Int) {
        checkedId = id
    }

    override fun convert(holder: BaseViewHolder, item: GameServerBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val itemView = holder.itemView

        item.name?.let { tvName.text = it }
        // Both branches set the colour, background and icon, so a recycled row never keeps the
        // other state's styling.
        if (item.id == checkedId) {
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

/*
 * Renders GameServerBean.Server entries as selectable tiles. Only the row whose id matches
 * checkedId is highlighted: it gets the accent colour, the bordered background and a visible check
 * icon. Any change to checkedId, through the property or setCheckedId, calls notifyDataSetChanged
 * so the highlight moves across the whole list.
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

class AttributeServerAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<GameServerBean.Server, BaseViewHolder>(layoutResId) {

    /**
     * Starts at 0, so a server with id 0 is highlighted until another id is set.
     */
    var checkedId = 0
        /**
         * The JVM name is changed so this setter doesn't collide with setCheckedId(Int), which has
         * the same signature.
         */
        @JvmName("changeCheckedId") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setCheckedId(id: Int) {
        checkedId = id
    }

    override fun convert(holder: BaseViewHolder, item: GameServerBean.Server) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val itemView = holder.itemView

        item.name?.let { tvName.text = it }
        // The icon is INVISIBLE rather than GONE, so it keeps its space and the name doesn't shift
        // when selection changes.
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

/*
 * Shows each option's name in a view that is marked selected exactly when the option's num is 1;
 * the selected state drives any state-based styling that the view has.
 */
package com.valneria.sell.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.Option
import com.valneria.sell.R

class EstimateOptionsAdapter : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.step_value_item_layout) {

    override fun convert(holder: BaseViewHolder, item: Option) {
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        tvValue.isSelected = item.num == 1
        tvValue.text = item.name
    }
}

/*
 * Binds each complaint category into an item_complain_kind row: its name goes into one TextView,
 * and that view's selected state follows the item's isSelect flag.
 */
package com.valneria.message.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.ComplainKindSub
import com.valneria.message.R

/**
 * 投诉 选择类别
 *
 */
class ComplainKindAdapter :
    BaseQuickAdapter<ComplainKindSub, BaseViewHolder>(R.layout.item_complain_kind) {
    override fun convert(holder: BaseViewHolder, item: ComplainKindSub) {
        val ivChecked = holder.getView<TextView>(R.id.tv_value)
        // This only reflects isSelect, so a row shows a new selection only after it is rebound.
        ivChecked.isSelected = item.isSelect
        ivChecked.text = item.name
    }
}

package com.valneria.message.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.TagSelect
import com.valneria.message.R

/** Tags of a waiter evaluation; a picked tag shows in the main colour. */
class EvaluateTagAdapter(tags: MutableList<TagSelect>) : BaseQuickAdapter<TagSelect, BaseViewHolder>(R.layout.item_complain_kind, tags) {
    override fun convert(holder: BaseViewHolder, item: TagSelect) {
        holder.setText(R.id.tv_value, item.tag).setTextColor(R.id.tv_value, Color.parseColor(if (item.isSelect) "#00A8FF" else "#444444"))
    }
}

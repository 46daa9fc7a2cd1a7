package com.valneria.sell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.RefundReason
import com.valneria.sell.R

/**
 * 退款原因（选中项高亮）
 */
class ApplyFundReasonAdapter : BaseQuickAdapter<RefundReason.Reason, BaseViewHolder>(R.layout.step_value_item_layout) {
    override fun convert(holder: BaseViewHolder, item: RefundReason.Reason) {
        holder.setText(R.id.tv_value, item.content)
        holder.getView<android.widget.TextView>(R.id.tv_value).isSelected = item.isSelect
    }
}

package com.valneria.mine.activity.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.WithdrawBean
import com.valneria.mine.R

/**
 * 提现记录（与收益明细共用行布局）
 */
class WithdrawAdapter : BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.income_item_layout) {
    override fun convert(holder: BaseViewHolder, item: WithdrawBean) {
        holder.setText(R.id.tv_title, "提现至支付宝 ${item.withdraw_note ?: ""}")
            .setText(R.id.tv_amount, "${item.amount ?: ""}元")
            .setText(R.id.tv_desc, item.withdraw_status_desc)
            .setText(R.id.tv_time, item.created_at)
            .setGone(R.id.tv_order, true)
            .setGone(R.id.tv_order_no, true)
    }
}

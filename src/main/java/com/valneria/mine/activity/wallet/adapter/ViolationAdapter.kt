package com.valneria.mine.activity.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.ViolationBean
import com.valneria.mine.R

/**
 * 违规记录，已处理（status "1"）的不再显示“去处理”
 */
class ViolationAdapter : BaseQuickAdapter<ViolationBean, BaseViewHolder>(R.layout.item_violation) {
    override fun convert(holder: BaseViewHolder, item: ViolationBean) {
        holder.setText(R.id.tv_order_no, "订单编号：${item.order_no ?: ""}")
            .setText(R.id.tv_amount, "违规扣款：￥${item.amount ?: ""}")
            .setText(R.id.tv_to_deal, if (item.status == "1") "已处理" else "去处理")
            .setEnabled(R.id.tv_to_deal, item.status != "1")
    }
}

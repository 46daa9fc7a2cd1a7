package com.valneria.message.activity.group

import com.valneria.base.bean.RetrieveRefundBean
import com.valneria.base.dialog.RetrieveRefundClickCallback

/**
 *Describe: 确认退款回调
 */
class RetrieveRefundCallback(private val retrieveRefundBean: RetrieveRefundBean,
                             private val activity: RetrieveGroupChatActivity): RetrieveRefundClickCallback {
    override fun onSureClick() {
        // Without a refund_order_id no refund request is sent; cancelling does nothing.
        retrieveRefundBean.refund_order_id?.let {
            activity.mViewModel.retrieveOrderRefund(it)
        }
    }

    override fun onCancelClick() {

    }
}

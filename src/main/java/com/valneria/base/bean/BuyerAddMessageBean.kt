/*
 * Order message data class where only refund_type must be given; every other field defaults to
 * null.
 */
package com.valneria.base.bean

data class BuyerAddMessageBean(
    val kind: String? = null,
    val order_no: String? = null,
    val amount: String? = null,
    val pay_amount: String? = null,
    val final_net_amount: String? = null,
    val remark: String? = null,
    val refund_type: Int,
)

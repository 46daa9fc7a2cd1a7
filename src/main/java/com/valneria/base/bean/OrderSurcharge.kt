/*
 * Holds one surcharge record for an order, with money amounts as strings and status codes as
 * integers.
 */
package com.valneria.base.bean

/**
 * Only surcharge_rel is mutable and nullable, defaulting to null; pay_at and refund_at are typed
 * Any.
 */
data class OrderSurcharge(
    val amount: String,
    val created_at: String,
    val id: Int,
    val kind: String,
    val msg_uid: String,
    val order_no: String,
    val order_status: Int,
    val original_pay_amount: String,
    val pay_at: Any,
    val pay_type: String,
    val refund_amount: String,
    val refund_at: Any,
    val remark: String,
    val surcharge_order_no: String,
    var surcharge_rel: SurchargeRel? = null,
    val updated_at: String,
    val wx_order_no: String,
    val is_esign: Int
)

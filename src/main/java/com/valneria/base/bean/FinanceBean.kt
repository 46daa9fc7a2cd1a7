/*
 * Plain data holder for one finance record; each field defaults to null except is_order, which
 * defaults to 0.
 */
package com.valneria.base.bean

/**
 * amount and created_at are strings, so arithmetic or date handling needs parsing first.
 */
data class FinanceBean(
    var order_no: String? = null,
    var mobile: String? = null,
    var order_type: String? = null,
    var subject: String? = null,
    var amount: String? = null,
    var pay_type: String? = null,
    var status: String? = null,
    var created_at: String? = null,
    var remark: String? = null,
    var status_desc: String? = null,
    var withdraw_status: String? = null,
    var withdraw_note: String? = null,
    var withdraw_status_desc: String? = null,
    var order_type_desc: String? = null,
    var is_order: Int = 0,
)

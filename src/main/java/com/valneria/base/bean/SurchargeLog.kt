/*
 * An immutable record of one surcharge log entry, with seventeen non-null fields and no defaults.
 */
package com.valneria.base.bean

/**
 * Amounts and timestamps are Strings, so callers must do any arithmetic or date parsing.
 */
data class SurchargeLog(val amount: String, val created_at: String, val final_amount: String, val final_fee: String,
                        val final_net_amount: String, val final_protection: String, val id: Int,
                        val kind: Int, val order_no: String, val refund_type: Int, val remark: String,
                        val surcharge_amount: String, val surcharge_fee: String, val surcharge_pay_amount: String,
                        val surcharge_protection: String, val type: Int, val updated_at: String)

/*
 * Holds twelve amount, fee and protection values together as one immutable record, each kept as a
 * non-null String.
 */
package com.valneria.base.bean

/**
 * Being a data class, two instances are equal when all twelve strings match, and no numeric
 * parsing or validation happens here.
 */
data class SurchargeRel(
    val amount: String,
    val final_amount: String,
    val final_fee: String,
    val final_net_amount: String,
    val final_protection: String,
    val order_amount: String,
    val surcharge_amount: String,
    val surcharge_fee: String,
    val surcharge_order_amount: String,
    val surcharge_pay_amount: String,
    val surcharge_protection: String,
    val submit_amount: String
)

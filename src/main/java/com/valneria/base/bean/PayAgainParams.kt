/*
 * Holds mutable, optional parameters for paying an order again.
 */
package com.valneria.base.bean

/**
 * source defaults to "android"; every other field defaults to null.
 */
data class PayAgainParams(
    var pay_type: String? = null,
    var platform: String? = null,
    var channel_key: String? = null,
    var order_no: String? = null,
    var source: String? = "android",
    var is_protection_type: String? = null,
    var pay_cate: String? = null,
)

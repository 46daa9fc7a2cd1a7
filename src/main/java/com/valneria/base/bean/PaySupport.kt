/*
 * Pairs a payment type string, empty by default, with a required integer status.
 */
package com.valneria.base.bean

data class PaySupport(
    var type: String? = "",
    var status: Int
)

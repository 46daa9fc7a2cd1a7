/*
 * Immutable pair of nullable order identifiers, both null when omitted at construction.
 */
package com.valneria.base.bean

data class RetrieveRefundBean(
    val refund_order_id: String? = null,
    val order_no: String? = null,
)

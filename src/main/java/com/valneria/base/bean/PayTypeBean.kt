/*
 * Pairs a payment type name with a nullable list of PaySupport entries.
 */
package com.valneria.base.bean

data class PayTypeBean (
    var payType: String? = "",
    var support: List<PaySupport>? = null
)

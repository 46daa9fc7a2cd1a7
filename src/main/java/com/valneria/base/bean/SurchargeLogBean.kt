/*
 * Combines an optional OrderSurcharge with a required, mutable list of SurchargeLog entries.
 */
package com.valneria.base.bean

data class SurchargeLogBean(var orderSurcharge: OrderSurcharge? = null,
                            var surcharge_log: MutableList<SurchargeLog>)

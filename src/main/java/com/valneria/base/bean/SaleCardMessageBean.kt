/*
 * Holds a sales contact's id, nickname and avatar, and every field may be null.
 */
package com.valneria.base.bean

data class SaleCardMessageBean(
    val sales_id: String? = null,
    val nickname: String? = null,
    val avatar:String? = null
)

/*
 * Immutable holder for one list entry: text fields default to null and both numeric fields to 0.
 */
package com.valneria.base.bean

data class RetrieveListBean(
    val user_id: String? = null,
    val nickname: String? = null,
    val img: String? = null,
    val statement_title: String? = null,
    val deposit_status: Int = 0,
    val game_name: String? = null,
    val game_id: Int = 0
)

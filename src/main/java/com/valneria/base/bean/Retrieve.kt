/*
 * Immutable value holder; data class equality and copy() compare all seven fields.
 */
package com.valneria.base.bean

data class Retrieve(
    val deposit_status: Int,
    val game_id: Int,
    val game_name: String,
    val img: String,
    val nickname: String,
    val statement_title: String,
    val user_id: Int,
)

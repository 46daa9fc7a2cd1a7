/*
 * Immutable value holding two Int ids and two String fields.
 */
package com.valneria.base.bean

data class RetrieveItem(
    val game_item_id: Int,
    val name: String,
    val retrieve_id: Int,
    val value: String
)

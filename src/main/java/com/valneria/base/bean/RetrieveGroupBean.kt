/*
 * Mutable data class: every property is a var, so equality and hashCode follow current values.
 */
package com.valneria.base.bean

data class RetrieveGroupBean(
    var game_id: String,
    var game_name: String,
    var game_icon: String,
    var order_no: String,
    var retrieve_id: String,
    var user: GroupChatUserBean,
    var seller: GroupChatUserBean,
    var title: String? = null,
    var group_is_deleted: Int = 0,
    var group_is_close: Int = 0,
    var img: String,
    var status: Int
)

/*
 * Mutable waiter record; isSelect defaults to false and groupMemberType to 1 when omitted.
 */
package com.valneria.base.bean

data class GroupChatWaiterBean(
    var waiter_nickname: String,
    var avatar: String,
    var mobile: String,
    var id: String,
    var sales_id: String,
    var waiter_name: String,
    var online_status: Int,
    var isSelect: Boolean = false,
    var groupMemberType: Int = 1
)

/*
 * Holds one entry of RetryDetail.retrieve_list, with user and group ids, status codes, and a
 * changeable pay_amount and status.
 */
package com.valneria.base.bean

data class SubRetrieve(
    val id: String,
    val group_id: String,
    val nickname: String,
    val online_status: Int,
    var pay_amount: String? = null,
    var status: Int,
    val status_str: String,
    val avatar: String,
    val user_id: String
)

package com.valneria.base.bean

data class GroupStatusBean(
    var id: String? = null,
    var status: Int = 0,
    var group_status_desc: String? = null,
    var over_desc: List<String>? = null,
    var content: String? = null,
    var game_account: String? = null,
    var game_password: String? = null,
    var is_waiter_agree: Int = 0
)

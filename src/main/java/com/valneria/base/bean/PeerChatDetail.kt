package com.valneria.base.bean

data class PeerChatDetail(
    var type: String = "",
    var is_ai: String = "",
    var is_receiving_order: String = "",
    var evaluate_user: Int = 0,
    var evaluate_waiter: Int = 0
)

package com.valneria.base.bean

data class PeerChatDetail(
    var type: String? = null,
    var is_ai: String? = null,
    var is_receiving_order: String? = null,
    var evaluate_user: Int = 0,
    var evaluate_waiter: Int = 0
)

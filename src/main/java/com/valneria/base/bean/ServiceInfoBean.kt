package com.valneria.base.bean

data class ServiceInfoBean(
    var id: String? = null,
    var avatar: String? = null,
    var mobile: String = "",
    var waiter_nickname: String? = null,
    var content: String? = null,
    var status: Int = 0
)

package com.valneria.base.bean

data class ServerSelectBean(
    var id: Int = 0,
    var name: String? = null
)

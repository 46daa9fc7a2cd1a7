package com.valneria.base.bean

data class OrderStatusBean(
    var status: String? = null,
    var status_desc: String? = null
)

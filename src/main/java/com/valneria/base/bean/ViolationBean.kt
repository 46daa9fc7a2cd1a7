package com.valneria.base.bean

data class ViolationBean(
    var id: String? = null,
    var amount: String? = null,
    var order_no: String? = null,
    var status: String? = null
)

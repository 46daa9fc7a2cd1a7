package com.valneria.base.bean

data class WithdrawBean(
    var id: String? = null
)

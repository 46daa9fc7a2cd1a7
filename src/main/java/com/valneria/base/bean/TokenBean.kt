package com.valneria.base.bean

data class TokenBean(
    var code: String? = null,
    var msg: String? = null
)

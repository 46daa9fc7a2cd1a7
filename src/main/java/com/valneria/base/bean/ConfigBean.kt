package com.valneria.base.bean

data class ConfigBean(
    var key: String? = null,
    var name: String? = null,
    var content: String? = null
)

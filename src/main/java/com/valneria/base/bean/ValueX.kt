package com.valneria.base.bean

data class ValueX(
    var value_name: String? = null,
    var num: Int = 0
)

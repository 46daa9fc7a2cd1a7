package com.valneria.base.bean

data class Value(
    var name: String = "",
    var num: Int = 0
)

package com.valneria.base.bean

data class SortBean(
    var id: Int = 0,
    var desc: String? = null,
    var isSelect: Boolean = false
)

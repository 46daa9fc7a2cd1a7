package com.valneria.base.bean

data class SortBean(
    var id: Int = 0,
    var name: String? = null,
    var desc: String? = null,
    var isSelect: Boolean = false
)

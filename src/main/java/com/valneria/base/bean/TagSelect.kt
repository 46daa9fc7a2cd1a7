package com.valneria.base.bean

data class TagSelect(
    var tag: String? = null,
    var isSelect: Boolean = false
)

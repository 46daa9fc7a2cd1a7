package com.valneria.base.bean

data class LetterSortBean(
    var key: String? = null,
    var name: String? = null,
    var select: Boolean = false
)

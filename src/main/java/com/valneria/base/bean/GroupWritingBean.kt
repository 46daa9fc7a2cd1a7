package com.valneria.base.bean

data class GroupWritingBean(
    var content: String? = null
)

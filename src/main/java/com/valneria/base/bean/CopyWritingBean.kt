package com.valneria.base.bean

data class CopyWritingBean(
    var title: String? = null,
    var content: String? = null
)

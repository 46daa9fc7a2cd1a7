package com.valneria.base.bean

data class ShareBean(
    var url: String? = null,
    var bill: String? = null
)

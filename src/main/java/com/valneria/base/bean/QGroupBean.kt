package com.valneria.base.bean

data class QGroupBean(
    var name: String? = null,
    var qq_no: String? = null,
    var qq_key: String? = null
)

package com.valneria.base.bean

data class BusinessInfoBean(
    var id: String? = null
)

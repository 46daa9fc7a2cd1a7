package com.valneria.base.bean

data class MyRetrieveBean(
    var id: String? = null
)

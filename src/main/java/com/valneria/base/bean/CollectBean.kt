package com.valneria.base.bean

data class CollectBean(
    var id: String? = null
)

package com.valneria.base.bean

data class RapidRetrieve(
    var id: String? = null
)

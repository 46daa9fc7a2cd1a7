package com.valneria.base.bean

data class GroupInfo(
    var id: String? = null,
    var img: String? = null,
    var title: String? = null
)

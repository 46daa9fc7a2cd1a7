package com.valneria.base.bean

data class UserDataNumBean(
    var id: String? = null
)

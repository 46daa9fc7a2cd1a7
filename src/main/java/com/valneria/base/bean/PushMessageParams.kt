package com.valneria.base.bean

data class PushMessageParams(
    var groupID: String? = null,
    var button: String? = null,
    var account: String? = null,
    var password: String? = null
)

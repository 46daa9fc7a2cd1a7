package com.valneria.base.bean

data class PushMessageParams(
    var groupID: String? = null,
    var button: String? = null,
    var account: String? = null,
    var password: String? = null,
    // treaty step: the account's newly bound phone and the rebind pictures (a JSON array of URLs)
    var phone: String? = null,
    var img: String? = null
)

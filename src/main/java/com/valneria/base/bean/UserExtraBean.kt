package com.valneria.base.bean

data class UserExtraBean(
    var fromUid: String? = null,
    var fromNick: String? = null,
    var fromAvatar: String? = null,
    var toUid: String? = null,
    var toNick: String? = null,
    var toAvatar: String? = null,
    var type: String? = null
)

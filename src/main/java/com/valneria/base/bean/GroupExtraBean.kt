package com.valneria.base.bean

data class GroupExtraBean(
    var groupName: String? = null,
    var groupAvatar: String? = null,
    var trade: String? = null
)

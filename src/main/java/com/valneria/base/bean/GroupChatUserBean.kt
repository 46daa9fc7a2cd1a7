package com.valneria.base.bean

data class GroupChatUserBean(
    var id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var online_status: Int = 0
)

package com.valneria.base.bean

data class CreateGroupChatInfoBean(
    var id: String = "",
    var img: String? = null,
    var title: String? = null
)

package com.valneria.base.bean

data class LibertyConfigBean(
    var icon: String? = null,
    var title: String? = null,
    var content: String? = null,
    var isEnd: Boolean = false
)

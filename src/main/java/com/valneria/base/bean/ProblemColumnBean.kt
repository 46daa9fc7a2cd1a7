package com.valneria.base.bean

data class ProblemColumnBean(
    var id: String? = null,
    var name: String? = null,
    var status: String? = null
)

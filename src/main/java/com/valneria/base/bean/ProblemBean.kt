package com.valneria.base.bean

data class ProblemBean(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null
)

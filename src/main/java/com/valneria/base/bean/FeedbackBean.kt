package com.valneria.base.bean

data class FeedbackBean(
    var id: String? = null,
    var name: String? = null
)

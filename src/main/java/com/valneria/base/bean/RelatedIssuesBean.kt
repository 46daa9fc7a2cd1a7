package com.valneria.base.bean

data class RelatedIssuesBean(
    var title: String? = null,
    var key: String? = null
)

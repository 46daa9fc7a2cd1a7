package com.valneria.base.bean

data class KeyWordRelationBean(
    var id: String? = null,
    var name: String? = null
)

package com.valneria.base.bean

data class ProtectionListBean(
    var type: String? = null,
    var name: String? = null,
    var content: String? = null,
    var amount: String? = null,
    var img: String? = null,
    var is_recommend: String? = null,
    var isSelect: Boolean = false
)

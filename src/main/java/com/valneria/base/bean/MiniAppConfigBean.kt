package com.valneria.base.bean

data class MiniAppConfigBean(
    var original_id: String? = null,
    var path: String? = null
)

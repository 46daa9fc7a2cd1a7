package com.valneria.base.bean

data class EvaluateInfoListBean(
    var key: String? = null,
    var value: String? = null
)

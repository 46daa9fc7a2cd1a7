package com.valneria.base.bean

data class GuidePriceBean(
    var title: String? = null,
    var price: String? = null
)

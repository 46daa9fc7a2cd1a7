package com.valneria.base.bean

data class SimilarByIdParam(
    var goods_id: String? = null
)

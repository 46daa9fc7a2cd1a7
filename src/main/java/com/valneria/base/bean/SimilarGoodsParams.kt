package com.valneria.base.bean

data class SimilarGoodsParams(
    var goods_id: String? = null
)

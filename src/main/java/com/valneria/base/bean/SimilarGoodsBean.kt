package com.valneria.base.bean

data class SimilarGoodsBean(
    var goods_id: String? = null
)

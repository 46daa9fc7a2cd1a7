package com.valneria.base.bean

data class GoodsStatus(
    var goodsId: String? = null,
    var status: Int = 0
)

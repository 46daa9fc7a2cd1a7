package com.valneria.base.bean

data class GoodsStatus(
    var goodsId: String = "",
    var status: Int = 0
)

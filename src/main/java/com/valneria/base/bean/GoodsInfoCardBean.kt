package com.valneria.base.bean

data class GoodsInfoCardBean(
    var avatar: String? = null,
    var goods_id: String = "",
    var goods_sn: String? = null,
    var price: String? = null,
    var showTitle: String? = null,
    var goodsNum: String? = null,
    var saleId: String? = null
)

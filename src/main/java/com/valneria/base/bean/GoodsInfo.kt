package com.valneria.base.bean

data class GoodsInfo(
    var seller: Seller? = null,
    var goods_service_assurance: MutableList<GoodsDetailBean.ServiceAssurance>? = null,
    var goods_title: String? = null
)

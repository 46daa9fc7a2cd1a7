package com.valneria.base.bean

data class OrderBuyBean(
    var order_no: String? = null,
    var order_status: String? = null,
    var order_status_desc: String? = null,
    var pay_amount: String? = null,
    var retrieve_id: String? = null,
    var group_retrieve_id: String? = null,
    var goods_img: String? = null,
    var icon: String? = null,
    var game_name: String? = null,
    var game_area_service: String? = null,
    var goods_desc_simple: String? = null,
    var amount: String? = null,
    var group_status_desc: String? = null,
    var goods_id: String? = null,
    var game_id: String? = null,
    var order_close_at: Long = 0,
    var group_status: Int = 0,
    var goods_service_assurance: MutableList<GoodsDetailBean.ServiceAssurance>? = null,
    var goodsListItemKeyword: List<GoodsDetailBean.GoodsItemKeyword>? = null
)

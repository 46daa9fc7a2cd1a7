package com.valneria.base.bean

data class PayInfoBean(
    var name: String? = null,
    var img: String? = null,
    var goods_sn: String? = null,
    var goodsItemTitle: String? = null,
    var goodsItemKeyword: List<GoodsDetailBean.GoodsItemKeyword>? = null,
    var goods_service_assurance: MutableList<GoodsDetailBean.ServiceAssurance>? = null,
    var game_id: String? = null,
    var game_area_service: String? = null,
    var price: String? = null,
    var price_original: String? = null,
    var content: String? = null,
    var bargainInfo: GoodsDetailBean.BargainInfo? = null,
    var seller: Seller? = null,
    var collectUserArr: List<String>? = null,
    var online_status: Int = 0,
    var offline_hour: Int = 0
)

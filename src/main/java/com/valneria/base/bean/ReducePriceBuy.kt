package com.valneria.base.bean

data class ReducePriceBuy(
    var id: String = "",
    var img: String? = null,
    var game_icon: String? = null,
    var game_name: String? = null,
    var game_area_service: String? = null,
    var goods_desc_simple: String? = null,
    var price: String = "",
    var goodsListItemTitle: String? = null,
    var goodsListItemKeyword: List<GoodsDetailBean.GoodsItemKeyword> = emptyList(),
    var goods_service_assurance: List<GoodsDetailBean.ServiceAssurance> = emptyList(),
    var imgList: List<String> = emptyList(),
    var hot: Int = 0,
    var is_discount: Int = 0,
    var is_reduction: Int = 0,
    var is_performance: Int = 0,
    var discount_value: String? = null,
    var performance_value: String? = null,
    var reduction_price_date: String? = null,
    var reduction_value: String? = null,
    var status: Int = 0,
    var bargainInfo: BargainInfo = BargainInfo()
) {
    data class BargainInfo(var id: String = "", var price: String = "", var status: Int = 0, var expire_time: Long = 0, var currentTime: Long = 0)
}

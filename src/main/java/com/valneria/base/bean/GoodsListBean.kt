package com.valneria.base.bean

data class GoodsListBean(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var img: String? = null,
    var imgList: List<String>? = null,
    var price: String? = null,
    var game_area_service: String? = null,
    var goodsListItemTitle: String? = null,
    var goodsListItemKeyword: List<GoodsDetailBean.GoodsItemKeyword>? = null,
    var goods_service_assurance: MutableList<GoodsDetailBean.ServiceAssurance>? = null,
    var hot: Int = 0,
    var online_status: String? = null,
    var offline_hour: Int = 0,
    var is_discount: Int = 0,
    var is_reduction: Int = 0,
    var is_performance: Int = 0,
    var discount_value: String? = null,
    var reduction_value: String? = null,
    var reduction_price_date: String? = null,
    var performance_value: String? = null
)

package com.valneria.base.bean

data class IssueBean(
    var id: String? = null,
    var goods_sn: String? = null,
    var status: String? = null,
    var game_id: String? = null,
    var price: String? = null,
    var img: String? = null,
    var game_icon: String? = null,
    var game_name: String? = null,
    var game_area_service: String? = null,
    var goodsListItemTitle: String? = null,
    var examine_remark: String? = null,
    var retrieve_id: String? = null,
    var is_dust: Int = 0,
    var dust_num: Int = 0,
    var exposure_num: Int = 0,
    var is_retrieve: Int = 0,
    var type: Int = 0,
    var goods_service_assurance: MutableList<GoodsDetailBean.ServiceAssurance>? = null,
    var goodsListItemKeyword: List<GoodsDetailBean.GoodsItemKeyword>? = null
)

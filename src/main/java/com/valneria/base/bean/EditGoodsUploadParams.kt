package com.valneria.base.bean

data class EditGoodsUploadParams(
    var goods_id: Int = 0,
    var retrieve_id: String? = null,
    var game_id: Int = 0,
    var game_region_id: Int = 0,
    var game_server_id: Int = 0,
    var estimate_id: Int = 0,
    var average_price: String? = null,
    var price: String? = null,
    var bargain_price: Float = 0f,
    var goods_title: String? = null,
    var goods_sparkle: String? = null,
    var introduction: String? = null,
    var img_list: List<String>? = null,
    var game_account: String? = null,
    var game_password: String? = null,
    var game_password_confirm: String? = null,
    var mobile: String? = null,
    var qq: String? = null,
    var weChat: String? = null,
    var camp_card: String? = null,
    var yingdi_id: String? = null,
    var is_face_protection: Int = 0,
    var leisure_start_time: String? = null,
    var leisure_end_time: String? = null,
    var performance_value: String? = null,
    var valuation_price: String? = null,
    var discount_value: String? = null,
    var type: Int = 0,
    var itemList: MutableList<ItemList>? = null
) {
    data class ItemList(var game_item_id: Int = 0, var valueList: MutableList<ValueList> = mutableListOf())

    data class ValueList(var item_value_id: Int = 0, var value: String? = null)
}

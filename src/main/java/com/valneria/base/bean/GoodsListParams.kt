/*
 * Holds mutable query fields for a goods list request. Every property has a default, so an empty
 * constructor call gives page 1, sort_type 1 and game_id "0".
 */
package com.valneria.base.bean

data class GoodsListParams(
    var screen_id: String? = "",
    var certificate_ids: String? = "",
    var searchValue: String? = "",
    var game_id: String? = "0",
    var sort_type: Int? = 1,
    var mini_price: Int? = 0,
    var max_price: Int? = 0,
    var page: Int? = 1,
    var game_server_id: Int? = 0,
    var game_region_id: Int? = 0,
    var sort_value: String? = "",
    var itemValueId: List<String> = ArrayList(),
    var searchValue_id: Int = 0,
    var activity_type: Int? = 0,
    var is_need_initial: Int? = 0
)

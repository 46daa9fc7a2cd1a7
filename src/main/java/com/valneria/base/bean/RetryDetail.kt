/*
 * Carries one retrieval record: game and user details, image list, RetrieveItem entries and
 * SubRetrieve entries, with status codes; the var fields can be changed after construction.
 */
package com.valneria.base.bean

data class RetryDetail(
    val game_area_service: String,
    val game_name: String,
    val img_list: MutableList<String>,
    val retrieve_item_list: MutableList<RetrieveItem>,
    val retrieve_list: List<SubRetrieve>,
    val status: Int,
    val status_str: String,
    val user_avatar: String,
    val user_nickname: String,
    var pay_amount: String? = null,
    var certification_img: String = "",
    var goods_id: String? = null,
    var game_is_open: Int = 0,
    var retrieve_status: Int,
    var account: String? = null
)

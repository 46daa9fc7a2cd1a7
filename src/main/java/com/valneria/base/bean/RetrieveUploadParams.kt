/*
 * Mutable parameter set whose var fields can be filled in after construction; certification_img is
 * the only text field that cannot be null.
 */
package com.valneria.base.bean

data class RetrieveUploadParams(
    var game_id: Int = 0,
    var game_region_id: Int = 0,
    var game_server_id: Int = 0,
    var img_list: String? = null,
    var itemList: String? = null,
    var certification_img: String="",
    var is_push_card: Int = 0,
    var account: String? = null
)

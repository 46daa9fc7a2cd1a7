/*
 * Group title data with every field optional; title, nick_title, img and isOld can be changed,
 * while the others are read-only.
 */
package com.valneria.base.bean

data class GroupTitleBean(
    val order_no: String? = null,
    val status: Int = 0,
    var title: String? = null,
    var nick_title: String? = null,
    var img: String? = null,
    val created_at: String? = null,
    val game_area_service: String? = null,
    val is_protection: Int = 0,
    val is_face_protection: Int = 0,
    var isOld: Boolean = false
)

/*
 * Holds one GameKingKong entry, the element type of GameInfoBean's list.
 */
package com.valneria.base.bean

/**
 * Only img, name, skip_type and url have defaults, so every other field must be passed when
 * constructing.
 */
data class GameKingKong(
    val created_at: String,
    val game_id: Int,
    val id: Int,
    var img: String? = null,
    val is_deleted: Int,
    var name: String? = null,
    val remark: String,
    var skip_type: String? = null,
    val sort: Int,
    val updated_at: String,
    var url: String? = null
)

/*
 * Holds a game's name, icon, background image, topic title and a nullable list of GameKingKong
 * entries.
 */
package com.valneria.base.bean

data class GameInfoBean(
    var list: MutableList<GameKingKong>? = null,
    var topic_title: String? = null,
    var game_name: String? = null,
    var game_icon: String? = null,
    var game_back_img: String? = null
)

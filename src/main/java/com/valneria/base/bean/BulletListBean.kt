package com.valneria.base.bean

data class BulletListBean(
    var id: Int = 0,
    var title: String? = null,
    var game_id: String? = null,
    var content: String? = null
)

package com.valneria.base.bean

data class BulletListBean(
    var id: String? = null,
    var title: String? = null,
    var game_id: String? = null,
    var content: String? = null
)

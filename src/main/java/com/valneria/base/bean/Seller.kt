package com.valneria.base.bean

data class Seller(
    var avatar: String? = null,
    var nickname: String? = null,
    var is_certified: Int = 0,
    var is_face: Int = 0
)

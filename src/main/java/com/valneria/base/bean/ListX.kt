package com.valneria.base.bean

data class ListX(
    var updated_at: String? = null,
    var buyer_consultation: String? = null,
    var user_nickname: String? = null,
    var user_avatar: String? = null,
    var seller_response: String? = null,
    var seller_nickname: String? = null,
    var seller_avatar: String? = null
)

package com.valneria.base.bean

data class WzQrcodeParam(
    var access_token: String? = null,
    var pay_token: String? = null,
    var openid: String? = null,
    var account_type: Int = 0,
    var server_area: String? = null,
    var goods_id: String? = null,
    var type: String? = null
)

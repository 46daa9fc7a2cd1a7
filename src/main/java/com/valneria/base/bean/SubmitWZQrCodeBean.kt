package com.valneria.base.bean

data class SubmitWZQrCodeBean(
    var goodsId: Int = 0,
    var userId: String? = null,
    var roleData: MutableList<RoleListBean>? = null
)

package com.valneria.base.bean

data class RealNameBean(
    var realName: String? = null,
    var identityCardNumber: String? = null,
    var is_can_update_card: Int = 0,
    var apply_reason: String? = null
)

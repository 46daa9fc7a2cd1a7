package com.valneria.base.bean

data class WithdrawBean(
    var id: String? = null,
    var amount: String? = null,
    var created_at: String? = null,
    var withdraw_status_desc: String? = null,
    var withdraw_note: String? = null
)

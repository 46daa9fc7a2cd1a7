package com.valneria.base.bean

data class PayOrderInfo(
    var order_no: String = "",
    var amount: String = "",
    var pay_type: String = "",
    var pay_txt: String = "",
    var original_id: String? = null,
    var path: String? = null
)

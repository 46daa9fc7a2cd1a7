package com.valneria.base.bean

data class RefundReason(
    var content: String? = null,
    var isSelect: Boolean = false,
    var list: List<Reason> = emptyList()
) {
    data class Reason(var id: Int = 0, var content: String? = null, var isSelect: Boolean = false)
}

package com.valneria.base.bean

data class WriterLeaveBean(
    var id: String? = null,
    var status: Int = 0,
    var content: String? = null,
    var is_leave: Int = 0
)

package com.valneria.base.bean

data class UnReadMessCountBean(
    var bargainNum: Int = 0,
    var dustNum: Int = 0,
    var messageNum: Int = 0
)

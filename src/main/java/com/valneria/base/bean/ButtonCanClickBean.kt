package com.valneria.base.bean

data class ButtonCanClickBean(
    var remindBuyOnline: Int = 0,
    var remindSellerOnline: Int = 0
)

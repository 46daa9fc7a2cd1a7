package com.valneria.base.bean

data class RapidRetrieve(
    var id: String? = null,
    var num: Int = 0,
    var list: MutableList<RetrieveListBean>? = null
)

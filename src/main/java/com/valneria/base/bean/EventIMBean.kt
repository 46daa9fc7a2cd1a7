package com.valneria.base.bean

data class EventIMBean(
    var sysNum: Int = 0,
    var imNum: Int = 0
)

package com.valneria.base.bean

data class UserHeadInfoBean(
    var is_face: Int = 0
)

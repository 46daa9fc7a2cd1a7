package com.valneria.base.bean

data class WZYDRoleList(
    var roleId: String? = null,
    var roleName: String? = null
)

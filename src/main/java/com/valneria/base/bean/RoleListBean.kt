package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoleListBean(
    var roleId: String? = null,
    var roleName: String? = null,
    var serverName: String? = null,
    var isSelect: Boolean = false,
    var can_check: Int = 0
) : Parcelable

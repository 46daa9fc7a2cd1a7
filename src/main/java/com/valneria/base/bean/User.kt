package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var mobile: String? = null,
    var balance: String? = null,
    var frozen_balance: String? = null,
    var current_token: String? = null,
    var rongcloud_token: String? = null,
    var is_certified: String = "",
    var is_submit_goods: Int = 0
) : Parcelable

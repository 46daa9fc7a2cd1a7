package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotHistoryBean(
    var hotList: MutableList<String> = mutableListOf()
) : Parcelable

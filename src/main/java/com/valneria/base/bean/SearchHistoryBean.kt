package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchHistoryBean(
    var historyList: MutableList<String> = mutableListOf()
) : Parcelable

/*
 * Parcelable pair of a time value and a group id, defaulting to 0 and null.
 */
package com.valneria.base.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FrequentAtServerBean(
    var time:Long = 0,
    var groupId:String? = null,
) : Parcelable

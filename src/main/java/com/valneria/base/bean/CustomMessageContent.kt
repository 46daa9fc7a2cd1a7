/*
 * @Parcelize generates the Parcelable code; both fields are nullable and default to null.
 */
package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomMessageContent(var content:String?= null,  var extra:String?= null): Parcelable

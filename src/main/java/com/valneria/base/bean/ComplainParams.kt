package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComplainParams(
    var name: String? = null,
    var type: String? = null,
    var to_waiter_id: String? = null,
    var order_no: String? = null,
    var im_group_id: String? = null,
    var complaint_kind: String? = null,
    var complaint_subitem_kind: String? = null
) : Parcelable

package com.valneria.mine.widgets.record

import android.content.Context
import com.valneria.base.bean.BargainLogBean
import com.valneria.base.dialog.ListBottomPop
import com.valneria.base.dialog.TextItemAdapter

/**
 * 砍价记录：时间、出价与状态
 */
fun Context.showReduceRecordPop(list: ArrayList<BargainLogBean>) {
    val rows = list.map {
        val state = when (it.placeStatus) { 1 -> "已同意"; 2 -> "已拒绝"; else -> "待处理" }
        "${it.created_at ?: ""}  出价￥${it.price ?: ""}  $state"
    }
    ListBottomPop(this).with("砍价记录", TextItemAdapter(rows.toMutableList())).showPop()
}

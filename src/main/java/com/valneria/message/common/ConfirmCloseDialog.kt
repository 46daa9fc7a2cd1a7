package com.valneria.message.common

import android.content.Context
import com.valneria.base.dialog.CommonIosDialog

interface ConfirmCloseCallback {
    fun cancelCallBack()
    fun confirmCallBack()
}

/** Asks before a conversation is closed (removed from the list). */
fun showConfirmCloseDialog(context: Context, callback: ConfirmCloseCallback) {
    CommonIosDialog.Builder(context)
        .setTitle("关闭会话")
        .setContent("关闭后将不再显示该会话，确定关闭吗？")
        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
        .setCancel("取消") { callback.cancelCallBack() }
        .setConfirm("确定") { callback.confirmCallBack() }
        .create()
        .show()
}

fun Context.showConfirmCloseDialog(onConfirm: () -> Unit) = showConfirmCloseDialog(this, object : ConfirmCloseCallback {
    override fun cancelCallBack() {}
    override fun confirmCallBack() = onConfirm()
})

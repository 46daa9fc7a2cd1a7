package com.valneria.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyUtils {
    fun copy(context: Context, text: String) = copyText(context, text, "复制成功")

    fun copyText(context: Context, text: String, toast: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtil.showShortInCenter(context, toast)
    }
}

package com.valneria.base.dialog

import android.app.Dialog
import android.content.Context

/**
 * iOS-style alert: title, content, cancel and confirm (confirm only in SINGLE_MODE).
 */
class CommonIosDialog(context: Context) : Dialog(context) {
    enum class Mode { SINGLE_MODE, DOUBLE_MODE }

    interface OnConfirmListener {
        fun onConfirm()
    }

    class Builder(context: Context) : CommonAlertBuilder<Builder>(context) {
        fun setMode(mode: Mode) = apply { singleMode = mode == Mode.SINGLE_MODE }
        fun create(): CommonIosDialog = build(CommonIosDialog(context))
    }
}

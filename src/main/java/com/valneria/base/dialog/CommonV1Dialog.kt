package com.valneria.base.dialog

import android.app.Dialog
import android.content.Context

/**
 * Second alert style of the sell screens, with the same builder as CommonIosDialog.
 */
class CommonV1Dialog(context: Context) : Dialog(context) {
    enum class Mode { SINGLE_MODE, DOUBLE_MODE }

    class Builder(context: Context) : CommonAlertBuilder<Builder>(context) {
        fun setMode(mode: Mode) = apply { singleMode = mode == Mode.SINGLE_MODE }
        fun create(): CommonV1Dialog = build(CommonV1Dialog(context))
    }
}

package com.valneria.home.widgets

import android.app.Dialog
import android.content.Context
import com.valneria.base.dialog.CommonAlertBuilder

/** Asks a buyer who chose no compensation protection whether to take the recommended one. */
class ForeverSafeDialog(context: Context) : Dialog(context) {

    class Builder(context: Context) : CommonAlertBuilder<Builder>(context) {
        init {
            setTitle("包赔服务")
            setContent("您未选择包赔服务，账号交易后如被找回将无法获得赔付。建议选择包赔保障，让交易更安心。")
        }

        fun create(): ForeverSafeDialog = build(ForeverSafeDialog(context))
    }
}

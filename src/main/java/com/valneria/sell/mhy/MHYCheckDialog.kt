package com.valneria.sell.mhy

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.valneria.sell.R

/**
 * 米哈游账号确认：展示待发布的账号，确认后回调继续发布
 */
class MHYCheckDialog(context: Context, private val account: String, password: String, private val listener: CheckSuccessListener) :
    Dialog(context) {

    constructor(context: Context, listener: CheckSuccessListener, account: String, password: String) :
            this(context, account, password, listener)

    interface CheckSuccessListener {
        fun callBack()
    }

    init {
        setContentView(R.layout.sell_mhy_check_dialog)
        findViewById<TextView>(R.id.tv_account).text = account
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            listener.callBack()
        }
    }
}

package com.valneria.base.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * Plain dialog built from getLayoutId(); initDialog runs on the inflated view at each show().
 */
abstract class BaseDialog(activity: Activity) {
    var activity: Activity? = activity
    var dialog: WindowDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initDialog(view: View)

    open fun show() {
        val act = activity ?: return
        val view = LayoutInflater.from(act).inflate(getLayoutId(), null)
        dialog = WindowDialog(act).apply { setContentView(view) }
        initDialog(view)
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    class WindowDialog(context: Context) : Dialog(context) {
        fun setWidthHeight(width: Int, height: Int) = apply { window?.setLayout(width, height) }

        fun setGravity(gravity: Int) = apply { window?.setGravity(gravity) }
    }
}

package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.R

/**
 * Centre popup on the alert layout: title, content and two buttons. A button runs its action,
 * then closes the popup; a null cancelText hides the cancel button.
 */
open class CommonCenterPop(context: Context) : CenterPopupView(context) {
    protected var title: CharSequence? = null
    protected var content: CharSequence? = null
    protected var cancelText: String? = null
    protected var confirmText: String? = null
    protected var onCancel: (() -> Unit)? = null
    protected var onConfirm: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_common_ios

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
            visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        if (cancelText == null) {
            tvCancel.visibility = View.GONE
            findViewById<View>(R.id.view_btn_line).visibility = View.GONE
        } else tvCancel.text = cancelText
        confirmText?.let { findViewById<TextView>(R.id.tv_confirm).text = it }
        tvCancel.setOnClickListener { onCancel?.invoke(); dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener { confirm() }
    }

    protected open fun confirm() {
        onConfirm?.invoke()
        dismiss()
    }
}

package com.valneria.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valneria.base.R

/**
 * Builder shared by CommonIosDialog and CommonV1Dialog: title, content, one or two buttons. Each
 * button closes the dialog, then runs its listener.
 */
@Suppress("UNCHECKED_CAST")
abstract class CommonAlertBuilder<B : CommonAlertBuilder<B>>(val context: Context) {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var contentGravity = Gravity.CENTER
    private var contentVisible = true
    private var buttonTextSize = 0f
    private var cancelable = true
    private var touchOutside = true
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var cancelListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null
    protected var singleMode = false

    private fun self(block: () -> Unit): B { block(); return this as B }

    fun setTitle(title: String?) = self { this.title = title }
    fun setContent(content: CharSequence?) = self { this.content = content }
    fun setContentGravity(gravity: Int) = self { contentGravity = gravity }
    fun setContentVisible(visible: Boolean) = self { contentVisible = visible }
    fun setButtonTextSize(size: Float) = self { buttonTextSize = size }
    fun setCancelable(cancelable: Boolean) = self { this.cancelable = cancelable }
    fun setCanceledOnTouchOutside(cancel: Boolean) = self { touchOutside = cancel }
    fun setCancel(text: String, listener: View.OnClickListener?) = self { cancelText = text; cancelListener = listener }
    fun setConfirm(text: String, listener: View.OnClickListener?) = self { confirmText = text; confirmListener = listener }
    fun setConfirm(text: String, listener: CommonIosDialog.OnConfirmListener) =
        setConfirm(text, View.OnClickListener { listener.onConfirm() })

    protected fun <D : Dialog> build(dialog: D): D {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_ios, null)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable && touchOutside)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvContent.text = content
        tvContent.gravity = contentGravity
        tvContent.visibility = if (contentVisible && !content.isNullOrEmpty()) View.VISIBLE else View.GONE
        button(dialog, view.findViewById(R.id.tv_cancel), cancelText, cancelListener)
        button(dialog, view.findViewById(R.id.tv_confirm), confirmText, confirmListener)
        if (singleMode) {
            view.findViewById<View>(R.id.tv_cancel).visibility = View.GONE
            view.findViewById<View>(R.id.view_btn_line).visibility = View.GONE
        }
        return dialog
    }

    private fun button(dialog: Dialog, tv: TextView, text: String?, listener: View.OnClickListener?) {
        text?.let { tv.text = it }
        if (buttonTextSize > 0) tv.textSize = buttonTextSize
        tv.setOnClickListener {
            dialog.dismiss()
            listener?.onClick(it)
        }
    }
}

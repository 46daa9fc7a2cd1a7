package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import com.valneria.base.R
import com.valneria.base.utils.ToastUtil

/**
 * Edits the written part of a service rating, starting from the earlier text.
 */
class EvaluateServiceDialog(context: Context) : CommonCenterPop(context) {
    private var oldContent = ""
    private var mCallback: EvaluateServiceClickCallback? = null
    private var etInput: EditText? = null

    override fun onCreate() {
        super.onCreate()
        etInput = findViewById<EditText>(R.id.et_input).apply {
            visibility = View.VISIBLE
            hint = "请输入您的评价"
            setText(oldContent)
        }
    }

    override fun confirm() {
        val desc = etInput?.text?.toString()?.trim().orEmpty()
        if (desc.isEmpty()) {
            ToastUtil.showShortInCenter(context, "评价内容不能为空")
            return
        }
        mCallback?.onSureClick(desc)
        dismiss()
    }

    fun with(oldContent: String, callback: EvaluateServiceClickCallback) = apply {
        this.oldContent = oldContent
        mCallback = callback
        title = "评价服务"
        cancelText = "取消"
        confirmText = "提交"
        onCancel = { callback.onCancelClick() }
    }
}

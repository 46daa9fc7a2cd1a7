package com.valneria.base.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.utils.ToastUtil
import kotlin.random.Random

/**
 * Human check before an SMS code is sent: a small sum to answer. onPass runs only on the right
 * answer; a wrong one gets a new sum.
 */
class CaptChatDialog(context: Context, private val onPass: () -> Unit) : Dialog(context) {
    private var answer = 0

    init {
        setContentView(R.layout.dialog_common_ios)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.tv_title).text = "安全验证"
        val etInput = findViewById<EditText>(R.id.et_input)
        etInput.visibility = View.VISIBLE
        etInput.inputType = InputType.TYPE_CLASS_NUMBER
        etInput.hint = "请输入计算结果"
        newQuestion()
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            if (etInput.text.toString().trim().toIntOrNull() == answer) {
                dismiss()
                onPass()
            } else {
                ToastUtil.showShortInCenter(context, "验证失败，请重试")
                etInput.setText("")
                newQuestion()
            }
        }
    }

    private fun newQuestion() {
        val a = Random.nextInt(1, 10)
        val b = Random.nextInt(1, 10)
        answer = a + b
        findViewById<TextView>(R.id.tv_content).text = "$a + $b = ?"
    }
}

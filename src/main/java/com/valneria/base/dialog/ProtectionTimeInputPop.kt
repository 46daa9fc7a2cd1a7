/*
 * Bottom sheet that edits a protection time as a whole number, prefilled from with(), and hands
 * the accepted value to ProtectionInputListener before closing.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.lxj.xpopup.core.BottomPopupView

class ProtectionTimeInputPop(context: Context) : BottomPopupView(context) {
    internal var mListener: ProtectionInputListener? = null
    private var currentTime: String = ""


    override fun getImplLayoutId(): Int {
        return R.layout.protection_time_input_layout
    }

    override fun onCreate() {
        super.onCreate()
        val etTime = findViewById<EditText>(R.id.et_time)
        val tvFinish = findViewById<TextView>(R.id.tv_finish)
        // A blank or "0" time leaves the field empty; otherwise the cursor goes after the
        // prefilled text.
        if (currentTime.isNotBlank() && currentTime != "0") {
            etTime.setText(currentTime)
            etTime.setSelection(currentTime.length)
        } else {
            etTime.setText(null)
        }
        tvFinish.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Spaces are removed first, so " 1 2 " reads as 12.
                val timeStr = etTime.text.toString().replace(" ", "")
                if (timeStr.isBlank()) {
                    ToastUtil.showShort("时间不能为空")
                    return
                }
                val time = timeStr.toInt()
                // Bounds are inclusive: 3 and 24 pass, while 2 and 25 show the toast and keep the
                // sheet open.
                if (time < 3 || time > 24) {
                    ToastUtil.showShort("请输入3以上24以下的数字")
                    return
                }
                mListener?.callback(time)
                dismiss()
            }
        })
    }

    /**
     * Must run before onCreate(), which reads currentTime.
     */
    fun with(time: String, listener: ProtectionInputListener): ProtectionTimeInputPop {
        this.currentTime = time
        this.mListener = listener
        return this
    }

    interface ProtectionInputListener {
        fun callback(time: Int)
    }
}

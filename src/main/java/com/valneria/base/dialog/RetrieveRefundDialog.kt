/*
 * Centered dialog with cancel and refund buttons; each tap notifies the
 * RetrieveRefundClickCallback given to with(), if any, and then closes the dialog.
 */
package com.valneria.base.dialog

import android.content.Context
import android.widget.TextView
import com.valneria.base.R
import com.lxj.xpopup.core.CenterPopupView

class RetrieveRefundDialog(context: Context) : CenterPopupView(context) {
    private var clickCallback: RetrieveRefundClickCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retrieve_refund
    }

    override fun onCreate() {
        super.onCreate()
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvRefund = findViewById<TextView>(R.id.tv_refund)


        // The callback runs before dismiss(), and without a callback either button still closes
        // the dialog.
        tvCancel.setOnClickListener {
            this.clickCallback?.onCancelClick()
            dismiss()
        }
        tvRefund.setOnClickListener {
            this.clickCallback?.onSureClick()
            dismiss()
        }
    }

    fun with(clickCallback: RetrieveRefundClickCallback) : RetrieveRefundDialog{
        this.clickCallback = clickCallback
        return this
    }
}

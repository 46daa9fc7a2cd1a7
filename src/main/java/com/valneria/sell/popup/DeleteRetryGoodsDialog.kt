/*
 * Bottom popup with delete-record and cancel buttons. The caller binds a DeleteRetryGoodsCallBack
 * through with() before showing it. onCreate wires the buttons: delete runs the callback and then
 * dismisses, and cancel only dismisses.
 */
package com.valneria.sell.popup

import android.content.Context
import android.widget.TextView
import com.valneria.sell.R
import com.lxj.xpopup.core.BottomPopupView

class DeleteRetryGoodsDialog(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until with() is called, so without it delete just closes the popup.
     */
    private var reducePriceCallBack: DeleteRetryGoodsCallBack? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_retry_goods
    }

    override fun onCreate() {
        super.onCreate()
        val deleteRecordView = findViewById<TextView>(R.id.tv_delete_record)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        deleteRecordView.setOnClickListener {
            reducePriceCallBack?.onDeleteRecord()
            dismiss()
        }

        cancelView.setOnClickListener {
            dismiss()
        }
    }

    fun with(reducePriceCallBack: DeleteRetryGoodsCallBack): DeleteRetryGoodsDialog {
        this.reducePriceCallBack = reducePriceCallBack
        return this
    }
}

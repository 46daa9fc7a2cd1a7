package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

interface CancelPayClickCallback {
    fun onCancelClick()

    fun onSureClick()

    fun onCloseClick()
}

/**
 * Asks before leaving a payment: give up (cancel), contact service (sure), or close without a
 * choice (close).
 */
fun showCancelPayDialog(context: Context, tips: String, title: String, callback: CancelPayClickCallback) {
    var chosen = false
    val pop = object : CommonCenterPop(context) {
        init {
            this.title = title
            content = tips
            cancelText = "放弃支付"
            confirmText = "联系客服"
            onCancel = { chosen = true; callback.onCancelClick() }
            onConfirm = { chosen = true; callback.onSureClick() }
        }
    }
    XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView?) {
            if (!chosen) callback.onCloseClick()
        }
    }).asCustom(pop).show()
}

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

interface ConsultSelectClickCallback {
    fun onCancelClick()

    fun onSureClick()
}

/**
 * Asks whether the user consults about buying (cancel button) or selling (confirm button).
 * isCancelable lets a touch outside or back close it without a choice.
 */
fun showConsultSelectDialog(context: Context, isCancelable: Boolean, content: String, callback: ConsultSelectClickCallback) {
    val pop = object : CommonCenterPop(context) {
        init {
            title = "咨询客服"
            this.content = content
            cancelText = "我要买号"
            confirmText = "我要卖号"
            onCancel = { callback.onCancelClick() }
            onConfirm = { callback.onSureClick() }
        }
    }
    XPopup.Builder(context).dismissOnTouchOutside(isCancelable).dismissOnBackPressed(isCancelable)
        .asCustom(pop).show()
}

/**
 * Tells how many recyclers take part in the retrieve of this account.
 */
fun showAccountRetryDialog(context: Context, num: Int) {
    CommonIosDialog.Builder(context).setTitle("温馨提示")
        .setContent("您的账号已提交回收，当前共有${num}位回收商参与报价，请留意消息通知")
        .setMode(CommonIosDialog.Mode.SINGLE_MODE).setConfirm("我知道了", null)
        .create().show()
}

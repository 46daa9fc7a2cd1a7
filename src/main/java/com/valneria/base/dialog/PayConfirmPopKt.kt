/*
 * Shows PayConfirmPop as a dimmed bottom sheet that ignores outside taps and the back key, so it
 * closes only through its own buttons or the countdown. The list is copied into a mutable one for
 * with(). A null goodsId and server, the defaults, give the simple close dialog and hide the
 * server row.
 */
@file:JvmName("PayConfirmPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.PayTypeBean
import com.lxj.xpopup.XPopup

fun showPayConfirmPop(
    goodsId: String? = null,
    server: String? = null,
    context: Context,
    price: String? = null,
    time: Long,
    isShowCloseDialog: Boolean,
    payTypeList: List<PayTypeBean>,
    callBack: PayConfirmPop.PayTypeListener
) {
    XPopup.Builder(context).hasShadowBg(true).hasStatusBarShadow(false)
        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
        .asCustom(PayConfirmPop(context).with(goodsId,server,price,time,isShowCloseDialog, payTypeList.toMutableList(), callBack))
        .show()
}

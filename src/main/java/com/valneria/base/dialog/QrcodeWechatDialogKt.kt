@file:JvmName("QrcodeWechatDialogKt")

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

fun showQrcodeWechatDialog(context: Context,   price : String, qrUrl: String?) {
    // The dialog gets the price and QR URL before being passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(QrcodeWechatDialog(context).with(price,qrUrl ))
        .show()
}

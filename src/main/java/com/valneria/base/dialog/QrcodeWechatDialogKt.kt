@file:JvmName("QrcodeWechatDialogKt")

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

fun showQrcodeWechatDialog(context: Context,   price : String, qrUrl: String?) {
    // The dialog gets the price and QR URL before being passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(QrcodeWechatDialog(context).with(price,qrUrl ))
        .show()
}

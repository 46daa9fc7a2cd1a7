@file:JvmName("RetrieveRefundDialogKt")

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

fun showRetrieveRefundDialog(context: Context, clickCallback: RetrieveRefundClickCallback) {
    // The dialog gets its callback before being passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(RetrieveRefundDialog(context).with(clickCallback))
        .show()
}

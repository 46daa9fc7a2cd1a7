/*
 * Shows a DeleteRetryGoodsDialog through XPopup, closable by tapping outside but not by dragging,
 * with the callback bound before display.
 */
@file:JvmName("DeleteRetryGoodsDialogKt")

package com.valneria.sell.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun showDeleteRetryGoodsDialog(context: Context, reducePriceCallBack: DeleteRetryGoodsCallBack) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(DeleteRetryGoodsDialog(context).with(reducePriceCallBack))
        .show()
}

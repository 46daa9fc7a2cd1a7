@file:JvmName("DeleteRetryGoodsDialogKt")

package com.valneria.sell.popup

import android.content.Context
import app.popup.factory.PopupFactory

/**
 * Tapping outside or cancel closes the dialog without calling the callback. Drag dismissal is
 * disabled.
 */
fun showDeleteRetryGoodsDialog(context: Context, reducePriceCallBack: DeleteRetryGoodsCallBack) {
    PopupFactory.PopupBuilder(context)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(DeleteRetryGoodsDialog(context).with(reducePriceCallBack))
        .show()
}

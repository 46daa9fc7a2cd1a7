/*
 * Shows a BargainTypeSelectPop through XPopup, closable by tapping outside but not by dragging,
 * with the listener bound via with() before display.
 */
@file:JvmName("BargainTypeSelectPopKt")

package com.valneria.sell.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun showBargainTypeSelectPop(context: Context, listener: BargainTypeSelectPop.SelectListener) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(BargainTypeSelectPop(context).with(listener))
        .show()
}

@file:JvmName("ProtectionTimeInputPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

fun showProtectionTimeInputPop(context: Context, time: String, listener: ProtectionTimeInputPop.ProtectionInputListener) {
    // The pop gets the prefilled time and listener before being passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(ProtectionTimeInputPop(context).with(time, listener))
        .show()
}

@file:JvmName("ReturnTimeExplainPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

fun showReturnTimeExplainPop(context: Context) {
    // Takes no data. The pop is built and passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(ReturnTimeExplainPop(context))
        .show()
}

@file:JvmName("RetryStepPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.LibertyConfigBean
import com.lxj.xpopup.XPopup

fun showRetryStepPop(context: Context, list: MutableList<LibertyConfigBean>, title: String) {
    // The pop marks the list's last step before being passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(RetryStepPop(context).with(list, title))
        .show()
}

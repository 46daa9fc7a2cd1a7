@file:JvmName("PrivacyPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * @desc 隐私弹框
 */
fun showPrivacyPop(context: Context, listener: PrivacyPop.PrivacyClickListener) {
    // Unlike the other show helpers here, this chain also sets dismissOnTouchOutside(false) and
    // dismissOnBackPressed(false). The listener is attached before the pop is built.
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(PrivacyPop(context).with(listener))
        .show()
}

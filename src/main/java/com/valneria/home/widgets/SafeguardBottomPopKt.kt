/*
 * Shows the safeguard list as an XPopup bottom sheet over a shadowed background, attaching the
 * list through with() before the popup is built.
 */
@file:JvmName("SafeguardBottomPopKt")

package com.valneria.home.widgets

import android.content.Context
import com.valneria.base.bean.LibertyConfigBean
import com.lxj.xpopup.XPopup

fun showSafeguardBottomPop(context: Context, list : MutableList<LibertyConfigBean>){
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(SafeguardBottomPop(context).with(list))
        .show()
}

/*
 * Shows a LookSelectDialog centred over a dimmed background with no status-bar shadow, passing the
 * arguments through with() before show().
 */
@file:JvmName("LookSelectDialogKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.Option
import com.lxj.xpopup.XPopup

fun showLookSelectDialog(
    context: Context,
    options: MutableList<Option>,
    title: String,
    isGenShin: Boolean
) {
    XPopup.Builder(context).hasShadowBg(true).hasStatusBarShadow(false)
        .asCustom(LookSelectDialog(context).with(options, title, isGenShin)).show()
}

/*
 * Shows a JuvenileVerifyExampleDialog through XPopup with a shadowed background and no data.
 */
package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 *未成年人模式开通示例
 */
fun showJuvenileVerifyExampleDialog(
    context: Context
){
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(JuvenileVerifyExampleDialog(context))
        .show();
}

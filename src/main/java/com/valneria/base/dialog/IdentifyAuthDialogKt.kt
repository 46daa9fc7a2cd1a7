/*
 * Shows an IdentifyAuthDialog with a shadowed background and hands it the real-name data and the
 * callback before show().
 */
package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.RealNameBean
import com.lxj.xpopup.XPopup

/**
 * 身份认证弹窗
 */
fun showIdentifyAuthDialog(
    context: Context,
    realNameBean: RealNameBean,
    identifyAuthCallback: IdentifyAuthCallback
) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(IdentifyAuthDialog(context).with(realNameBean, identifyAuthCallback))
        .show()
}

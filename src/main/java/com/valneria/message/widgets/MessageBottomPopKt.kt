package com.valneria.message.widgets

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * Shows the message sheet with a dimmed background. The context passed in must be an
 * AppCompatActivity.
 */
fun showMessageBottomPop(context: Context) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(MessageBottomPop(context))
        .show()
}

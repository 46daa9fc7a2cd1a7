/*
 * Builds and shows the goods sheet with a dimmed background and no status-bar shadow. Because the
 * sheet is destroyed on dismiss, each call creates a fresh one, and its observers go with it.
 */
package com.valneria.message.widgets

import android.content.Context

import com.valneria.message.activity.peer.PeerChatViewModel

import com.lxj.xpopup.XPopup

fun showConsultGoodsBottomPop(
    context: Context,
    mViewModel: PeerChatViewModel,
    commonClickCallback: GoodsSendCallback
) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .isDestroyOnDismiss(true)
        .hasStatusBarShadow(false)
        .asCustom(
            ConsultGoodsBottomPop(context)
                .with(mViewModel, commonClickCallback)
        ).show()
}

package com.valneria.message.widgets

import android.content.Context

import com.valneria.message.activity.peer.PeerChatViewModel

import h.r.b.b_2

/**
 * Opens the consult goods pop for this chat's view model and sends picks to the callback.
 */
fun showConsultGoodsBottomPop(
    context: Context,
    mViewModel: PeerChatViewModel,
    commonClickCallback: GoodsSendCallback
) {
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(
            ConsultGoodsBottomPop(context)
                .with(mViewModel, commonClickCallback)
        ).show()
}

@file:JvmName("GameSelectPopKt")

package com.valneria.base.dialog.game

import android.content.Context
import android.view.View
import h.r.b.b_2
import h.r.b.e.c_2
import h.r.b.g.i_2

/**
 * 构建游戏选择PopupView
 */
fun builderGameSelectPop(
    context: Context,
    anchorView: View,
    gameSelectPop: GameSelectPop?,
    simpleCallback: i_2? = null
) {
    val popupView = b_2.b_3(context).S(true)
        .e0(true)
        .W(false)
        .s0(simpleCallback)
        .V(false)
        .p0(c_2.Bottom)
        .F(anchorView)
        .t(gameSelectPop)
    // Shows the popup, or dismisses it when isShow reports it open.
    if (popupView.isShow) popupView.dismiss() else popupView.show()
}

/**
 * 显示游戏选择PopupView
 */
fun showGameSelectDialog(
    context: Context,
    anchorView: View,
    loadDataListener: LoadDataListener,
    gameSelectListener: GameSelectListener
) {
    // A new GameSelectPop is built on every call, so paging always starts at page 1 of type 1.
    val view = b_2.b_3(context)
        .S(true)
        .e0(true)
        .W(false)
        .V(false)
        .p0(c_2.Bottom)
        .F(anchorView)
        .t(
            GameSelectPop(context)
                .with(loadDataListener, gameSelectListener)
        )
    view.show()
}

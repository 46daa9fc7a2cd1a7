/*
 * Helpers anchor a game-selection popup below a view, with a shadow background, view mode and no
 * click-through. builderGameSelectPop wraps a caller-held popup, with an optional callback, and
 * toggles it. showGameSelectDialog builds a new GameSelectPop wired to the given listeners and
 * always shows it.
 */
@file:JvmName("GameSelectPopKt")

package com.valneria.base.dialog.game

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 构建游戏选择PopupView
 */
fun builderGameSelectPop(
    context: Context,
    anchorView: View,
    gameSelectPop: GameSelectPop?,
    simpleCallback: SimpleCallback? = null
) {
    val popupView = XPopup.Builder(context).hasShadowBg(true)
        .isViewMode(true)
        .isClickThrough(false)
        .setPopupCallback(simpleCallback)
        .isCenterHorizontal(false)
        .popupPosition(PopupPosition.Bottom)
        .atView(anchorView)
        .asCustom(gameSelectPop)
    // Toggles on the popup's isShow state: a popup that is showing is dismissed, and any other is
    // shown.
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
    val view = XPopup.Builder(context)
        .hasShadowBg(true)
        .isViewMode(true)
        .isClickThrough(false)
        .isCenterHorizontal(false)
        .popupPosition(PopupPosition.Bottom)
        .atView(anchorView)
        .asCustom(
            GameSelectPop(context)
                .with(loadDataListener, gameSelectListener)
        )
    // Each call makes a new GameSelectPop, so page and type start at 1 again.
    view.show()
}

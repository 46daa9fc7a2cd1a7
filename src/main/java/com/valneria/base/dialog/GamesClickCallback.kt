/*
 * Callback that hands the chosen GameListBean to the listener.
 */
package com.valneria.base.dialog

import com.valneria.base.bean.GameListBean

/**
 * 游戏点击回调
 */
interface GamesClickCallback {
    fun onGamesClick(data: GameListBean);
}

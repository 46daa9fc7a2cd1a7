package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.valneria.base.bean.GameListBean
import com.valneria.base.dialog.game.GameSelectListener
import com.valneria.base.dialog.game.GameTabBottomPop
import com.valneria.base.dialog.game.LoadDataListener

/**
 * All games in two tabs, mobile and PC, from lists already loaded.
 */
fun showAllGamesBottomPop(context: Context, mobileGames: List<GameListBean>?, pcGames: List<GameListBean>?, callback: GamesClickCallback) {
    lateinit var pop: GameTabBottomPop
    pop = GameTabBottomPop(context, false, object : LoadDataListener {
        override fun loadData(page: Int, type: Int) = pop.setData(if (type == 1) mobileGames else pcGames)
    }, object : GameSelectListener {
        override fun selectGame(bean: GameListBean) = callback.onGamesClick(bean)
    })
    XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
}

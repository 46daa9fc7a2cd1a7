/*
 * Handles a game picked in the game popup by opening the goods category screen for that game's
 * name and id, and restarts the fragment's tip counting.
 */
package com.valneria.home.fragment

import com.valneria.base.bean.GameListBean
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.gameSelect.GameSelectListener

class SelectGameListener : GameSelectListener {

    private var fragment: HomeGameBuyFragment


    constructor(fragment: HomeGameBuyFragment) {
        this.fragment = fragment
    }

    /**
     * Nothing opens unless both the name and the id are present; the tip base is reset in either
     * case.
     */
    override fun selectGame(bean: GameListBean) {
        fragment.run {
            startIndex = currentIndex
            bean?.run {
                name?.apply gameName@{
                    bean.id?.apply {
                        RouterManager.getInstance().openGoodsKindActivity(
                            this@gameName,
                            this
                        )
                    }
                }
            }
        }
    }
}

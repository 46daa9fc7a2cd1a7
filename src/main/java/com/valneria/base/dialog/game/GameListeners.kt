package com.valneria.base.dialog.game

import com.valneria.base.bean.GameListBean

/**
 * Asks for one page of games; type 1 mobile games, 2 PC games.
 */
interface LoadDataListener {
    fun loadData(page: Int, type: Int)
}

interface GameSelectListener {
    fun selectGame(bean: GameListBean)
}

package com.valneria.base.widgets.gameSelect

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.valneria.base.bean.GameListBean
import com.valneria.base.dialog.game.GameTabBottomPop

typealias LoadDataListener = com.valneria.base.dialog.game.LoadDataListener
typealias GameSelectListener = com.valneria.base.dialog.game.GameSelectListener

/**
 * Game picker sheet of the home and sell screens; pages are asked from loadListener and handed
 * back through setData.
 */
class GameSelectPopWindow(private val activity: Activity, loadListener: LoadDataListener, selectListener: GameSelectListener) {
    private val pop = GameTabBottomPop(activity, true, loadListener, selectListener)

    fun setData(list: List<GameListBean>?) = pop.setData(list)

    fun show() {
        XPopup.Builder(activity).hasShadowBg(true).asCustom(pop).show()
    }
}

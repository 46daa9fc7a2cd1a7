package com.valneria.home.fragment

import android.view.View
import com.valneria.base.bean.HomeDataBean

/**
 * A game tab of the "bag4" home: selects its game, drops the filters of the previous one and
 * reloads the goods list, filter options and tabs for it.
 */
class TabClickListener(
    private val list: MutableList<HomeDataBean.IndexGame>,
    private val bean: HomeDataBean.IndexGame,
    private val fragment: HomeGameBuyFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (bean.isSelect) return
        list.forEach { it.isSelect = it === bean }
        fragment.run {
            startIndex = currentIndex
            mGameId = bean.id ?: ""
            mGameIcon = bean.icon ?: ""
            resetData()
            mViewModel.getGameSelectOptions(mGameId)
            mViewModel.getGameServerList(mGameId)
            mViewModel.getGameQuickFilter(mGameId)
            getMenuListData()
            initTabs(list, false)
        }
    }
}

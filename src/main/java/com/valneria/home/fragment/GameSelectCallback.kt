package com.valneria.home.fragment

import com.valneria.base.widgets.gameSelect.LoadDataListener

/**
 * Feeds the game picker of the "bag4" home: each page it asks for is requested through the
 * fragment's view model, whose game list the fragment hands to the picker.
 */
class GameSelectCallback(private val fragment: HomeGameBuyFragment) : LoadDataListener {

    override fun loadData(page: Int, type: Int) {
        fragment.mViewModel.getGameListData(page, type)
    }
}

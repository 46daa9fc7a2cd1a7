/*
 * Runs the search screen's two requests: goods matching a keyword, and a page of games of a given
 * type. Each launches in viewModelScope, builds its params, calls DataRepository and passes the
 * result to handleRequest. On success, handleRequest publishes the data through gameListData or
 * goodsListData for the UI to observe.
 */
package com.valneria.home.activity.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel(){

	var gameListData = MutableLiveData<List<GameListBean>>()
	var goodsListData = MutableLiveData<List<GoodsListBean>>()

	override fun start() {
	}

	/** Goods whose title, number or description hold the keyword, within one game when gameId is set. */
	fun searchGoods(keyword: String, gameId: String?) {
		viewModelScope.launch {
			// A null gameId is sent as "0".
			val result = DataRepository().getMenuList(GoodsListParams(searchValue = keyword, game_id = gameId ?: "0"))
			// The data is assigned as returned, so observers may receive null.
			handleRequest(result) { goodsListData.value = result.data }
		}
	}

	fun getGameListData(page: Int, type: Int){
		viewModelScope.launch {
			GameListParams(page, type).apply {
				DataRepository().run {
					getGameListData(this@apply).apply {
						handleRequest(this, { success ->
							gameListRequest(this@SearchViewModel, success)
						})
					}
				}
			}
		}
	}
}

/**
 * Top-level helper that is private to this file. The value is set directly, which works because
 * viewModelScope runs on the main dispatcher.
 */
private fun gameListRequest(viewModel: SearchViewModel, result: ApiResult<ArrayList<GameListBean>>) {
	viewModel.gameListData.value = result.data
}

package com.valneria.home.activity.search

import androidx.lifecycle.viewModelScope
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel(){

	fun getGameListData(page: Int, type: Int){
		viewModelScope.launch {
			GameListParams(page, type).apply {
				DataRepository().run {
					getGameListData(this@apply).apply {
						// Only the success result is forwarded to gameListRequest, which gets this
						// ViewModel as the target for the list data.
						handleRequest(this, { success ->
							gameListRequest(this@SearchViewModel, success)
						})
					}
				}
			}
		}
	}
}

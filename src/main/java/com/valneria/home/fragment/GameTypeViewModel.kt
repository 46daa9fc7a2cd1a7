/*
 * Holds the game list for one listing screen: getGameListData builds a paged request, fetches it
 * through a new DataRepository inside launch, and hands handleRequest a callback that publishes
 * the response data to gameListData for observers.
 */
package com.valneria.home.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GameTypeViewModel : BaseViewModel(){

    var gameListData = MutableLiveData<MutableList<GameListBean>>()

    override fun start() {

    }

    fun getGameListData(page:Int, type:Int) {
        launch {
            val gameListParams = GameListParams(page, type)
            val gameListResponse = DataRepository().getGameListData(gameListParams)
            handleRequest(gameListResponse, {
                gameListData.value = gameListResponse.data
            })
        }
    }

}

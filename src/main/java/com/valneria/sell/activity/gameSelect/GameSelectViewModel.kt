/*
 * Exposes two LiveData fields that a screen observes: a page of the game list and home data. Each
 * getter launches a request through a fresh DataRepository and assigns the result's data inside
 * the block passed to handleRequest; start does nothing.
 */
package com.valneria.sell.activity.gameSelect

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GameSelectViewModel : BaseViewModel() {

    var indexData = MutableLiveData<HomeDataBean>()
    var gameListData = MutableLiveData<MutableList<GameListBean>>()

    override fun start() {

    }


    fun getGameListData(page:Int,type:Int){
        launch {
            val params = GameListParams(
                page,
                type,
            )
            val result = DataRepository().getGameListData(params)
            handleRequest(result) {
                // Each call replaces the whole list with this page's data rather than appending to
                // earlier pages.
                gameListData.value = result.data
            }
        }
    }

    fun getIndexData_2() {
        launch {
            val result = DataRepository().getHomeData()
            handleRequest(result) {
                indexData.value = result.data
            }
        }
    }

}

/*
 * Fetches game lists and sends game-name requests through a new DataRepository on each call, then
 * publishes the outcomes as LiveData for observers. Each method runs its request inside launch and
 * writes its LiveData only from the success callback passed to handleRequest. Each page result
 * replaces the whole list value rather than adding to it.
 */
package com.valneria.sell.fragment

import androidx.lifecycle.MutableLiveData

import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GameSelectViewModel : BaseViewModel(){

    var gameListData  = MutableLiveData<MutableList<GameListBean>>()
    var gameRetrieveListData  = MutableLiveData<MutableList<GameListBean>>()
    /**
     * These two flags are only ever set to true, so observers receive true again after each
     * successful send and never see a reset.
     */
    val sendWantRetrieveValue=MutableLiveData<Boolean>()
    val sendWantEstimateValue=MutableLiveData<Boolean>()

    fun getGameRetrieveList(page: Int, type: Int){
        launch({
            val params= GameListParams(page,type)
            val repository = DataRepository()
            val result = repository.getGameRetrieveList(params)
            handleRequest(result,{
                gameRetrieveListData.value=result.data
            })
        })
    }

    fun sendWantRetrieveGame(gameName: String){
        launch({
            val repository = DataRepository()
            val result = repository.wantRetrieveGame(gameName)
            handleRequest(result,{
                sendWantRetrieveValue.value=true
            })
        })
    }

    fun wantEstimate(gameName: String){
        launch({
            val repository = DataRepository()
            val result = repository.wantEstimate(gameName)
            handleRequest(result,{
                sendWantEstimateValue.value=true
            })
        })
    }

    /**
     * Callers that omit is_estimate pass 0 into GameListParams, while getGameRetrieveList builds
     * its params from page and type alone.
     */
    fun getGameListData( page: Int, type: Int,is_estimate:Int=0){
        launch({
            val params= GameListParams(page,type,is_estimate)
            val repository = DataRepository()
            val result = repository.getGameListData(params)
            handleRequest(result,{
                gameListData.value=result.data
            })
        })
    }


    /**
     * Left empty, so no request runs until a caller invokes one of the methods above.
     */
    override fun start() {
    }

}

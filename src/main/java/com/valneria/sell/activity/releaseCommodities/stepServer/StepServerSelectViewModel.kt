/*
 * Loads the data the server-selection step needs: goods-form info for new, edited or
 * estimate-based listings, two game lists, and a game's server list. Every fetch method runs
 * inside launch, creates a new DataRepository and hands the result to handleRequest, whose block
 * copies result.data into the matching MutableLiveData for observers. The calls share no state and
 * need no order, and each one writes only its own field.
 */
package com.valneria.sell.activity.releaseCommodities.stepServer

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GameServerBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class StepServerSelectViewModel: BaseViewModel() {

    /**
     * Filled by getGameServerList for one gameId, and each call replaces the whole list.
     */
    var gameServerList = MutableLiveData<ArrayList<GameServerBean>>()

    val editGoodsInfoValue = MutableLiveData<EditGoodsInfoBean>()

    /**
     * Kept apart from editGoodsInfoValue, so a load by report id and a load by goods id never
     * overwrite each other.
     */
    val editEstimateGoodsInfoValue = MutableLiveData<EditGoodsInfoBean>()

    val goodsInfoValue = MutableLiveData<AddsGoodsInfoBean>()

    var gameListData = MutableLiveData<List<GameListBean>>()

    var gameRetrieveListData = MutableLiveData<List<GameListBean>>()

    fun getAddsGoodsInfo(gameId: String) {
        launch {
            val result = DataRepository().getAddsGoodsInfo(gameId)
            handleRequest(result) {
                goodsInfoValue.value = result.data
            }
        }
    }

    fun getEditEstimateGoodsInfo(reportId: String) {
        launch {
            val result = DataRepository().getEditEstimateGoodsInfo(reportId)
            handleRequest(result) {
                editEstimateGoodsInfoValue.value = result.data
            }
        }
    }

    fun getEditGoodsInfo(goodsId: String) {
        launch {
            val result = DataRepository().getEditGoodsInfo(goodsId)
            handleRequest(result) {
                editGoodsInfoValue.value = result.data
            }
        }
    }

    /**
     * page and type go unchanged into GameListParams, the same params getGameListData sends to a
     * different repository method.
     */
    fun getGameRetrieveList(page:Int,type:Int) {
        launch {
            val params = GameListParams(page,type)
            val result = DataRepository().getGameRetrieveList(params)
            handleRequest(result) {
                gameRetrieveListData.value = result.data
            }
        }
    }

    fun getGameListData(page:Int,type:Int) {
        launch {
            val params = GameListParams(page,type)
            val result = DataRepository().getGameListData(params)
            handleRequest(result) {
                gameListData.value = result.data
            }
        }
    }

    /**
     * Nothing runs at start, and data arrives only when a fetch method is called.
     */
    override fun start() {

    }

    fun getGameServerList(gameId:String) {
        launch {
            val result = DataRepository().getGameServerList(gameId)
            handleRequest(result) {
                gameServerList.value = result.data
            }
        }
    }
}

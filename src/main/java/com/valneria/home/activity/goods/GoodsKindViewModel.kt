/*
 * Keeps one MutableLiveData per game lookup and fills each from a request method. Every method
 * runs inside launch, asks a new DataRepository for data by game id or by params, and passes the
 * result to handleRequest, whose lambda stores result.data in the matching field. The methods
 * share no state and need no call order. A repeated call overwrites the field's previous value,
 * and observers then receive the new value.
 */
package com.valneria.home.activity.goods

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameInfoBean
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.bean.QuickFilterAndScreen
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GoodsKindViewModel : BaseViewModel() {

    /**
     * Each successful getGoodsList call replaces the whole list. Pages are not merged here, so any
     * appending must happen where the list is observed.
     */
    var goodsListData: MutableLiveData<ArrayList<GoodsListBean>> = MutableLiveData()//分页获取商品列表

    var gameServerList: MutableLiveData<ArrayList<GameServerBean>> =
        MutableLiveData()//获取游戏拥有的全部服务器列表

    var gameSelectOptions: MutableLiveData<GameSelectOptionsBean> =
        MutableLiveData()//获取游戏下拉选项

    var gameQuickFilterValue: MutableLiveData<List<GameQuickFilterBean>> =
        MutableLiveData()//获取游戏快捷搜索

    var gameTopicValue: MutableLiveData<GameInfoBean> =
        MutableLiveData()//获取游戏话题和游戏详情

    var gameScreenQuickFilterValue: MutableLiveData<QuickFilterAndScreen> =
        MutableLiveData()//获取游戏快捷筛选和筛选

    /**
     * Left empty, so no data is fetched until one of the request methods is called.
     */
    override fun start() { }

    fun gameScreenQuickFilter(gameId: String) {
        launch {
            var result = DataRepository().gameScreenQuickFilter(gameId)
            handleRequest(result, {
                // This uses the value setter rather than postValue, so the lambda must run on the
                // main thread or LiveData throws.
                gameScreenQuickFilterValue.value = result.data
            })
        }
    }

    fun getGameQuickFilter(gameId: String) {
        launch {
            var result = DataRepository().getGameQuickFilter(gameId)
            handleRequest(result, {
                gameQuickFilterValue.value = result.data
            })
        }
    }

    fun getGameTopic(gameId: String) {
        launch {
            var result = DataRepository().getGameTopic(gameId)
            handleRequest(result, {
                gameTopicValue.value = result.data
            })
        }
    }
    /**
     * The whole params object goes to the repository unchanged.
     */
    fun getGoodsList(params: GoodsListParams) {
        launch {
            var result = DataRepository().getGoodsList(params)
            handleRequest(result, {
                goodsListData.value = result.data
            })
        }
    }

    fun getGameSelectOptions(gameId: String) {
        launch {
            var result = DataRepository().getGameSelectOptions(gameId)
            handleRequest(result, {
                gameSelectOptions.value = result.data
            })
        }
    }

    fun getGameServerList(gameId: String) {
        launch {
            var result = DataRepository().getGameServerList(gameId)
            handleRequest(result, {
                // If the lambda never runs, gameServerList keeps its previous value.
                gameServerList.value = result.data
            })
        }
    }

}

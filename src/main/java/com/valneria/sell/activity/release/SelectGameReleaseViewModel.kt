/*
 * Loads the data a game-release screen needs (game list, game servers, config options and goods
 * details for adding, editing, estimate and retrieve flows) and publishes each result into its own
 * LiveData. Each fetch method starts a coroutine with launch, builds a fresh DataRepository,
 * passes the response to handleRequest and, inside its block, stores result.data in the matching
 * field. Methods share no state beyond these fields, so they can be called in any order.
 */
package com.valneria.sell.activity.release

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameIdParams
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SelectGameReleaseViewModel : BaseViewModel() {
    var indexData: MutableLiveData<HomeDataBean> = MutableLiveData()
    var gameListData: MutableLiveData<MutableList<GameListBean>> = MutableLiveData()
    val libertyConfigList: MutableLiveData<MutableList<LibertyConfigBean>> = MutableLiveData()
    var gameServerListValue: MutableLiveData<ArrayList<GameServerBean>> = MutableLiveData()
    /**
     * The three edit fields below share a type but are kept apart, so an observer can tell whether
     * data came from the edit, estimate or retrieve request.
     */
    val goodsInfoValue: MutableLiveData<AddsGoodsInfoBean> = MutableLiveData()
    val editGoodsInfoValue: MutableLiveData<EditGoodsInfoBean> = MutableLiveData()
    val editEstimateGoodsInfoValue: MutableLiveData<EditGoodsInfoBean> = MutableLiveData()
    val editRetrieveGoodsInfoValue: MutableLiveData<EditGoodsInfoBean> = MutableLiveData()

    /**
     * 获取添加商品信息
     * @param gameId
     */
    fun getAddsGoodsInfo(gameId: String) {
        launch {
            val result = DataRepository().getAddGoodsInfo(gameId)
            // The assignment lives inside handleRequest's block, so the LiveData changes only when
            // that block runs.
            handleRequest(result) {
                goodsInfoValue.value = result.data
            }
        }
    }

    /**
     * 获取估价商品的编辑信息
     * @param reportId
     */
    fun getEditEstimateGoodsInfo(reportId: String) {
        launch {
            val result = DataRepository().getEditEstimateGoodsInfo(reportId)
            handleRequest(result) {
                editEstimateGoodsInfoValue.value = result.data
            }
        }
    }

    /**
     * 获取修改商品信息
     * @param goodsId
     */
    fun getEditGoodsInfo(goodsId: String) {
        launch {
            val result = DataRepository().getEditGoodsInfo(goodsId)
            handleRequest(result) {
                editGoodsInfoValue.value = result.data
            }
        }
    }

    /**
     * 　获取游戏对应的游戏区信息
     * @param gameId
     */

    fun getGameServerList(gameId: String) {
        launch {
            // Unlike the other fetches, the game id is wrapped in GameIdParams before reaching the
            // repository.
            val gameIdParams = GameIdParams(gameId)
            val result = DataRepository().getGameServerList(gameIdParams)
            handleRequest(result) {
                gameServerListValue.value = result.data
            }
        }
    }

    /**
     * 获取配置列表
     */
    fun getLibertyConfig(type: String) {
        launch {
            val result = DataRepository().getLibertyConfig(type)
            handleRequest(result) {
                libertyConfigList.value = result.data
            }
        }
    }

    /**
     * 获取回收转商品的编辑信息
     */
    fun retrieveToGoods(retrieve_id: String) {
        launch {
            val result = DataRepository().retrieveToGoods(retrieve_id)
            handleRequest(result) {
                editRetrieveGoodsInfoValue.value = result.data
            }
        }
    }

    /**
     * 获取游戏列表数据
     */
    fun getGameListData(page: Int, type: Int) {
        launch {
            // Each call replaces gameListData with just the requested page, so an observer that
            // wants an accumulated list must merge the pages itself.
            val params = GameListParams(page, type)
            val sr = DataRepository().getGameListData(params)
            handleRequest(sr) {
                gameListData.value = sr.data
            }
        }
    }

    /**
     * The BaseViewModel start hook is empty here; loading happens only when a fetch method is
     * called.
     */
    override fun start() {
    }
}

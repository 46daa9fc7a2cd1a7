/*
 * Holds the home screen's observable state and fills it from network requests. Each public method
 * starts a coroutine through launch, creates a new DataRepository, awaits one call and passes the
 * result to handleRequest. The block given to handleRequest copies result.data into one matching
 * LiveData field, which the screen observes. The methods share no other state and can be called in
 * any order. For each field, whichever response is handled last is the value that remains.
 */
package com.valneria.home.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.QuickFilterAndScreen
import com.valneria.base.bean.VersionDataBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.help.CacheManager
import com.valneria.base.http.DataRepository

class HomeViewModel : BaseViewModel() {

    var homeDataValue = MutableLiveData<HomeDataBean>()
    var gameListData = MutableLiveData<List<GameListBean>>()
    var waiterValue = MutableLiveData<String>()
    var goodsListValue = MutableLiveData<ArrayList<GoodsListBean>>()
    var gameServerList = MutableLiveData<ArrayList<GameServerBean>>()
    var gameSelectOptions = MutableLiveData<GameSelectOptionsBean>()
    /**
     * Filled by getGameQuickFilter as a plain list, while gameScreenQuickFilterValue below gets
     * the combined quick filter and screen data from a different request for the same game id.
     */
    var gameQuickFilterValue = MutableLiveData<List<GameQuickFilterBean>>()
    var versionDataValue = MutableLiveData<VersionDataBean>()
    /**
     * Set by quickFilterData, which takes no game id and stores the whole map from the response.
     */
    var quickFilterValue = MutableLiveData<Map<String, MutableList<GameQuickFilterBean>>>()
    var gameScreenQuickFilterValue = MutableLiveData<QuickFilterAndScreen>()


    /**
     * Nothing is loaded here, so no field has a value until the screen calls one of the methods
     * below.
     */
    override fun start() {

    }


    /**
     * 获取游戏筛选快速访问数据
     */
    fun gameScreenQuickFilter(gameId: String) {
        launch {
            val result = DataRepository().gameScreenQuickFilter(gameId)
            handleRequest(result) {
                gameScreenQuickFilterValue.value = result.data
            }
        }
    }


    fun quickFilterData() {
        launch {
            val result = DataRepository().quickFilterData()
            handleRequest(result) {
                quickFilterValue.value = result.data
            }
        }
    }

    fun getHomeData() {
        launch {
            val result = DataRepository().getHomeData()
            handleRequest(result) {
                homeDataValue.value = result.data
            }
        }
    }

    fun uploadPushId() {
        launch {
            // With no cached push id, the coroutine ends here and no request is sent.
            val pushId = CacheManager.getPushId() ?: return@launch
            val result = DataRepository().updateUserPushId(
                pushId
            )
            // No block is given, so the response updates no field and the screen gets nothing to
            // observe from this call.
            handleRequest(result)
        }
    }

    fun getVersionData() {
        launch {
            val result = DataRepository().getVersionData()
            handleRequest(result) {
                versionDataValue.value = result.data
            }
        }
    }

    /**
     * 获取游戏列表
     */
    fun getGameListData(page: Int, type: Int) {
        launch {
            // Page and type are passed on unchanged. Each response replaces gameListData rather
            // than appending to it: after calls for page 1 and then page 2, the field holds only
            // page 2's list, so the caller must merge pages itself.
            val params = GameListParams(page, type)
            val result = DataRepository().getGameListData(params)
            handleRequest(result) {
                gameListData.value = result.data
            }
        }
    }


    /**
     *
     *  获取服务器列表
     *
     */
    fun getGameServerList(gameId: String) {
        launch {
            val result = DataRepository().getGameServerList(gameId)
            handleRequest(result) {
                gameServerList.value = result.data
            }
        }
    }


    /**
     *
     *  获取游戏快速筛选
     *
     */
    fun getGameQuickFilter(gameId: String) {
        launch {
            val result = DataRepository().getGameQuickFilter(gameId)
            handleRequest(result) {
                gameQuickFilterValue.value = result.data
            }
        }
    }

    /**
     *  游戏下可筛选分类
     */
    fun getGameSelectOptions(gameId: String) {
        launch {
            val result = DataRepository().getGameSelectOptions(gameId)
            handleRequest(result) {
                gameSelectOptions.value = result.data
            }
        }
    }


    /**
     * 客服
     */
    fun getWaiter(game_id: String) {
        launch {
            val result = DataRepository().getWaiter(game_id)
            handleRequest(result) {
                waiterValue.value = result.data
            }
        }
    }


    /**
     *
     * 获取菜单商品列表
     */
    fun getMenuList(params: GoodsListParams) {
        launch {
            val result = DataRepository().getMenuList(params)
            handleRequest(result) {
                // Like the game list, each call replaces the whole goods list with the latest
                // response instead of adding to it.
                goodsListValue.value = result.data
            }
        }
    }

}

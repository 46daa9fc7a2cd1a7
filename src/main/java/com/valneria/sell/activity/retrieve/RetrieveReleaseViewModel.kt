/*
 * Loads the data a retrieve-release screen needs and submits the finished form, exposing each
 * result through its own LiveData for observers. Every public method starts a coroutine with
 * launch, creates a fresh DataRepository, awaits one request and hands the response to
 * handleRequest, whose first block writes response.data into the matching field. getConfig and
 * getGameRetrieveList route one request to one of several fields by their type argument. The
 * fields are the only shared state, and a later response replaces an earlier value in the same
 * field.
 */
package com.valneria.sell.activity.retrieve

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GameIdParams
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.RetrieveUploadParams
import com.valneria.base.bean.SubmitRetrieveBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository

class RetrieveReleaseViewModel : BaseViewModel() {
    var gameServerListValue = MutableLiveData<ArrayList<GameServerBean>>()
    var mobileGameListData = MutableLiveData<List<GameListBean>>()
    var computerGameListData = MutableLiveData<List<GameListBean>>()
    var gameListData = MutableLiveData<List<GameListBean>>()
    val releaseNotice  = MutableLiveData<ConfigBean>()
    val saleAgreement = MutableLiveData<ConfigBean>()
    val goodsInfoValue = MutableLiveData<AddsGoodsInfoBean>()
    val submitValue = MutableLiveData<SubmitRetrieveBean>()
    val realNameVerifyValue = MutableLiveData<ConfigBean>()
    /**
     * Holds the whole submitRetrieve response rather than only its data, so an observer can
     * inspect what came back.
     */
    val submitErrorResponse = MutableLiveData<ApiResult<*>>()

    /**
     * Left empty, so nothing loads until a caller invokes one of the fetch methods.
     */
    override fun start() {

    }

    fun getAddRetrieveInfo(gameId: String) {
        launch {
            DataRepository().run {
                val response = getAddRetrieveInfo(gameId)
                handleRequest(response, {
                    goodsInfoValue.value = response.data
                })
            }
        }
    }

    fun getConfig(type: String) {
        launch {
            DataRepository().run {
                val response = getConfig(type)
                handleRequest(response, {
                    // Only these three keys are stored; for any other type string the request
                    // still runs but its data is discarded.
                    when (type) {
                        "sale_agreement" -> saleAgreement.value = response.data
                        "release_notice" -> releaseNotice.value = response.data
                        "retry_goods_smrz" -> realNameVerifyValue.value = response.data
                    }
                })
            }
        }
    }

    fun getGameRetrieveList(page: Int, type: Int) {
        launch {
            // The type also chooses the target below: 0 fills gameListData, 1 mobileGameListData,
            // 2 computerGameListData, and any other value drops the result.
            val gameListParams = GameListParams(page, type)
            DataRepository().run {
                val response = getGameRetrieveList(gameListParams)
                handleRequest(response, {
                    when (type) {
                        0 -> gameListData.value = response.data
                        1 -> mobileGameListData.value = response.data
                        2 -> computerGameListData.value = response.data
                    }
                })
            }
        }
    }

    fun getGameServerList(gameId: String){
        launch {
            val gameIdParams = GameIdParams(gameId)
            DataRepository().run {
                val response = getGameServerList(gameIdParams)
                handleRequest(response, {
                    gameServerListValue.value = response.data
                })
            }
        }
    }

    fun submitRetrieve(params: RetrieveUploadParams){
        launch {
            DataRepository().run {
                val response = submitRetrieve(params)
                handleRequest(response, {
                    submitValue.value = response.data
                }, {
                    submitErrorResponse.value = response
                    true
                })
            }
        }
    }

}

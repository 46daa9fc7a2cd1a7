/*
 * Fetches goods detail, a user's retrieve list for a game and goods share info in coroutines
 * started by launch, publishing each result to its own LiveData; the three loads share no state,
 * so callers may run them in any order.
 */
package com.valneria.sell.activity.retrieve

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ConnectRetrieveViewModel : BaseViewModel() {

    val retrieveListValue = MutableLiveData<MutableList<RetrieveListBean>>()
    val shareUrlValue = MutableLiveData<ShareBean>()
    val goodsDetailValue = MutableLiveData<GoodsDetailBean>()

    /**
     * type defaults to null, so callers may omit it; it is passed unchanged to the repository.
     */
    fun getGoodsDetail(goodsId: String,type: String? = null) {
        launch {
            val resp = DataRepository().getGoodsDetail(goodsId,type)
            // The lambda only stores resp.data, so a later call replaces the earlier value.
            handleRequest(resp,{
                goodsDetailValue.value = resp.data
            })
        }
    }

    fun getUserRetrieveList(gameId: String) {

        launch {
            val resp = DataRepository().getUserRetrieveList(gameId)
            handleRequest(resp, {
                retrieveListValue.value = resp.data
            })
        }

    }

    fun shareUrl(goodsId: String) {
        launch {
            val resp = DataRepository().shareUrl(goodsId)
            handleRequest(resp, {
                shareUrlValue.value = resp.data
            })
        }

    }

    /**
     * Nothing loads here; data arrives once a caller invokes a fetch method.
     */
    override fun start() {
    }

}

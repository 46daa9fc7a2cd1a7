/*
 * View model for both success screens, but only SubmitRecycleSuccessActivity uses its two
 * requests. Each request launches a coroutine through the base launch helper, builds a fresh
 * DataRepository, and writes request.data to its LiveData inside the handleRequest block, which
 * activities observe.
 */
package com.valneria.sell.activity.submitSuccess

import androidx.lifecycle.MutableLiveData

import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SubmitSuccessViewModel : BaseViewModel() {
    /**
     * May receive a null list if request.data is null; the activity passes it to setNewInstance
     * unchanged.
     */
    val retrieveListValue = MutableLiveData<MutableList<RetrieveListBean>>()
    /**
     * Read by the activity both for the displayed url text and for the copy action.
     */
    val shareUrlValue = MutableLiveData<ShareBean>()
    override fun start() {
    }

    fun getUserRetrieveList(gameId:String){
        launch ({
            val request  = DataRepository().getUserRetrieveList(gameId)
            handleRequest(request) {
                retrieveListValue.value = request.data
            }
        })
    }

    fun shareUrl(goodsId:String){
        launch {
            var request = DataRepository().shareUrl(goodsId)
            handleRequest(request){
                shareUrlValue.value = request.data
            }
        }
    }
}

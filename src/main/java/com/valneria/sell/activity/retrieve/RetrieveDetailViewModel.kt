/*
 * Exposes detail data as LiveData for the detail screen and fills it from
 * DataRepository().getUserRetrieveDetail inside launch.
 */
package com.valneria.sell.activity.retrieve

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/**
 * 号商详情
 */
class RetrieveDetailViewModel : BaseViewModel() {

    //号商详情数据
    val retrieveDetailValue = MutableLiveData<RetrieveListBean>()

    fun getUserRetrieveDetail(id: String) {
        launch {
            val result = DataRepository().getUserRetrieveDetail(id)
            // handleRequest receives the result and a success lambda. Only that lambda copies
            // result.data into retrieveDetailValue.
            handleRequest(result, {
                //获取数据成功
                retrieveDetailValue.value = result.data
            })

        }
    }

    override fun start() {
    }
}

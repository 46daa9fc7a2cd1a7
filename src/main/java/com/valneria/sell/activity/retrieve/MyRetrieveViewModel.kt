package com.valneria.sell.activity.retrieve

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.MyRetryBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class MyRetrieveViewModel : BaseViewModel() {
    val retryListValue = MutableLiveData<MutableList<MyRetryBean>>()

    override fun start() {
    }

    fun retrieveList(page: Int) {
        launch {
            val response = DataRepository().retrieveList(page)
            handleRequest(response) { retryListValue.value = response.data?.toMutableList() }
        }
    }
}

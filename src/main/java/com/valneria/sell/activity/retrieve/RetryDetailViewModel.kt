/*
 * Fetches a config entry by key and a retrieve record's detail through a new DataRepository inside
 * launch blocks, publishing each response's data into LiveData for observers.
 */
package com.valneria.sell.activity.retrieve

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.RetryDetail
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class RetryDetailViewModel : BaseViewModel() {

    val retryDetailValue = MutableLiveData<RetryDetail>()
    val deleteRetrieveValue = MutableLiveData<Boolean?>()
    val safeguardConfigValue = MutableLiveData<ConfigBean>()

    fun getConfig(key:String){
        launch({
            val result = DataRepository().getConfig(key)
            // The LiveData changes only if handleRequest invokes this lambda, and setting value
            // rather than calling postValue assumes that it runs on the main thread.
            handleRequest(result, { safeguardConfigValue.value = result.data })
        })
    }

    fun retrieveDetail(retrieve_id:String){
        launch({
            val result = DataRepository().retrieveDetail(retrieve_id)
            handleRequest(result, { retryDetailValue.value = result.data })
        })
    }

    /**
     * Nothing loads here, so callers must call getConfig or retrieveDetail themselves.
     */
    override fun start() {
    }
}

package com.valneria.sell.activity.authentication.change

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RealNameBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ChangeAuthViewModel : BaseViewModel() {
    val realNameValue = MutableLiveData<RealNameBean?>()

    override fun start() {
    }

    fun getUserIDCardInfo() {
        launch {
            val response = DataRepository().getUserIDCardInfo()
            handleRequest(response) { realNameValue.value = response.data }
        }
    }
}

package com.valneria.login.agreement

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class AgreementViewModel : BaseViewModel() {

    val configValue = MutableLiveData<ConfigBean>()

    override fun start() {
    }

    fun getConfig(type: String) {
        launch {
            val result = DataRepository().getConfig(type)
            handleRequest(result, { configValue.value = result.data })
        }
    }
}

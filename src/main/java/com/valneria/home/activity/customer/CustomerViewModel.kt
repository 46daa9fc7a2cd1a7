package com.valneria.home.activity.customer

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class CustomerViewModel : BaseViewModel() {

    var serviceQrCode = MutableLiveData<String?>()

    override fun start() {
    }

    /** 客服二维码地址 */
    fun getServiceQrcode() {
        launch {
            val result = DataRepository().getServiceQrcode()
            handleRequest(result, { serviceQrCode.value = result.data }, { serviceQrCode.value = null; false })
        }
    }
}

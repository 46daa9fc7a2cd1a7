package com.valneria.sell.activity.authentication

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class AuthenticationViewModel : BaseViewModel() {
    val verifyCallBack = MutableLiveData<Any?>()

    override fun start() {
    }

    /**
     * 实名认证，updateCard 为 1 时修改已有实名信息
     */
    fun idCardVerify(realName: String, idCard: String, updateCard: Int) {
        launch {
            val response = DataRepository().idCardVerify(realName, idCard, updateCard)
            handleRequest(response) { verifyCallBack.value = response.data }
        }
    }
}

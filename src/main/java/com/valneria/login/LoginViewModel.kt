/*
 * Holds the two login-screen requests: sendSMS posts true to sendSuccess, and the login extension
 * posts the returned user to userData, each from the block passed to handleRequest, and
 * LoginActivity observes both.
 */
package com.valneria.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.LoginParams
import com.valneria.base.bean.SendCodeParams
import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.help.CacheManager
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.launch

/**
 * Reads the registration channel code before the request and sends it with the credentials; inside
 * the handleRequest block a non-empty code is reset to an empty string, so later logins read an
 * empty value.
 */
fun LoginViewModel.login(mobile: String, code: String, imei: String?, oaid: String?) {
    viewModelScope.launch {
        val channelCode = CacheManager.getRegChannelCode()
        val params = LoginParams(mobile, code, imei, oaid, channelCode)
        val result = DataRepository().login(params)
        this@login.run {
            handleRequest(result) {
                if (!channelCode.isNullOrEmpty()) {
                    CacheManager.setRegChannelCode("")
                }
                userData.value = result.data
            }
        }
    }
}

class LoginViewModel : BaseViewModel() {

    //验证码发送成功
    val sendSuccess = MutableLiveData<Boolean>()
    /**
     * Receives the User from the login result; LoginActivity's observer stores it and runs the
     * post-login setup.
     */
    val userData = MutableLiveData<User>()

    override fun start() {
    }

    /**
     * Runs through BaseViewModel's launch helper, unlike login, which uses viewModelScope
     * directly.
     */
    fun sendSMS(phone: String) {
        launch {
            val result = DataRepository().sendCode(SendCodeParams(phone))
            handleRequest(result, { sendSuccess.value = true })
        }
    }
}

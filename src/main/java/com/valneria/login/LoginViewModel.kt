package com.valneria.login

import androidx.lifecycle.viewModelScope
import com.valneria.base.bean.LoginParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.help.CacheManager
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
 */
fun LoginViewModel.login(mobile: String, code: String, imei: String?, oaid: String?) {
    viewModelScope.launch {
        val channelCode = CacheManager.getRegChannelCode()
        val params = LoginParams(mobile, code, imei, oaid, channelCode)
        val result = DataRepository().login(params)
        this@login.run {
            handleRequest(result) {
                // The registration channel code is cleared only in the success block, so a failed
                // login keeps it for the next attempt.
                if (!channelCode.isNullOrEmpty()) {
                    CacheManager.setRegChannelCode("")
                }
                userData.value = result.data
            }
        }
    }
}

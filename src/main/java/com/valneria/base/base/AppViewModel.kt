/*
 * Runs login and error-report requests in coroutines and publishes login outcomes through two
 * SingleLiveData fields for observers. aliAutoLogin sends the token with the cached registration
 * channel code and routes the returned result to loginValue or loginError.
 */
package com.valneria.base.base

import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.help.CacheManager
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository
import com.valneria.base.http.SingleLiveData

class AppViewModel : BaseViewModel() {

    val loginValue = SingleLiveData<User>()


    /**
     * 登录失败时的请求结果
     */
    val loginError = SingleLiveData<ApiResult<User>>()

    override fun start() {
    }


    /**
     * 说明：阿里云一键登入
     */
    fun aliAutoLogin(accessToken: String, imei: String?, oaid: String?) {
        launch {
            val code = CacheManager.regChannelCode
            val result = DataRepository().aliAutoLogin(accessToken, imei, oaid, code)

            // Both loading flags are raised only after the request has already returned, just
            // before the result is handled.
            loginValue.loading = true
            loginError.loading = true
            handleRequest(result, {
                // The cache is cleared only when a non-empty code was sent with this request.
                if (!code.isNullOrEmpty())
                    CacheManager.setRegChannelCode("")
                loginValue.value = result.data
                loginValue.loading = false
            })
            // This check runs apart from handleRequest's callback, so any status_code other than
            // "1000" goes to loginError.
            if (result.status_code != "1000") {
                loginError.value = result
                loginError.loading = false
            }
        }
    }

    // 上报错误信息
    fun reportError(message: String, type: String, code: Int) {
        launch {
            val result = DataRepository().reportError(message, type, code)
            // The empty callback means the report's result needs no follow-up here.
            handleRequest(result, {})
        }
    }
}

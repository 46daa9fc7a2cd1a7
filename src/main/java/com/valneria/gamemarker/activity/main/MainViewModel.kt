package com.valneria.gamemarker.activity.main

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.UnReadMessCountBean
import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class MainViewModel : BaseViewModel() {

    //卖号配置
    val sellConfigValue = MutableLiveData<ConfigBean>()
    //回收配置
    val recycleConfigValue = MutableLiveData<ConfigBean>()
    val userGuidanceValue = MutableLiveData<Any?>()
    val userInfoValue = MutableLiveData<User?>()
    //冷启动激活成功
    val hasUploadSuccess = MutableLiveData<Boolean>()
    val unReadMessCountValue = MutableLiveData<UnReadMessCountBean>()

    override fun start() {
    }

    /**
     * The key decides which value gets the answer: "sell_my_account_new" the sell one, any other the recycle one.
     */
    fun getConfig(key: String) {
        launch {
            val result = DataRepository().getConfig(key)
            handleRequest(result, {
                (if (key == "sell_my_account_new") sellConfigValue else recycleConfigValue).value = result.data
            })
        }
    }

    fun userGuidancePush() {
        launch {
            val result = DataRepository().userGuidancePush()
            handleRequest(result, { userGuidanceValue.value = result.data })
        }
    }

    fun getUserInfoByToken() {
        launch {
            val result = DataRepository().getUserInfoByToken()
            handleRequest(result, { userInfoValue.value = result.data })
        }
    }

    fun getActivation(imei: String?, oaid: String?) {
        launch {
            val result = DataRepository().getActivation(imei, oaid)
            handleRequest(result, { hasUploadSuccess.value = true })
        }
    }

    fun getUnReadMessCount() {
        launch {
            val result = DataRepository().getUnreadMessCount()
            handleRequest(result, { unReadMessCountValue.value = result.data })
        }
    }
}

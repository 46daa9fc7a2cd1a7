package com.valneria.mine.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.UnReadMessCountBean
import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class MineViewModel : BaseViewModel() {
    private val unReadMessCount = MutableLiveData<UnReadMessCountBean>()
    private val sellServiceConfig = MutableLiveData<ConfigBean>()
    private val sellServiceShowConfig = MutableLiveData<ConfigBean>()
    private val userInfo = MutableLiveData<User?>()
    private val waiter = MutableLiveData<String>()

    fun getUnReadMessCountValue() = unReadMessCount
    fun getSellServiceConfigValue() = sellServiceConfig
    fun getSellServiceShowConfigValue() = sellServiceShowConfig
    fun getUserInfoValue() = userInfo
    fun getWaiterValue() = waiter

    override fun start() {}

    fun getUserInfoByToken() = launch {
        val result = DataRepository().getUserInfoByToken()
        handleRequest(result) { userInfo.value = result.data }
    }

    fun getUnReadMessCount() = launch {
        val result = DataRepository().getUnreadMessCount()
        handleRequest(result) { unReadMessCount.value = result.data }
    }

    /** "after_sale_service" →售后链接, "me_show_aftersale" → 是否显示售后入口 */
    fun getConfig(key: String) = launch {
        requestConfig(key, if (key == "me_show_aftersale") sellServiceShowConfig else sellServiceConfig)
    }
}

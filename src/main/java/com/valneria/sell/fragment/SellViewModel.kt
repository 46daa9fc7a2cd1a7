package com.valneria.sell.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SellViewModel : BaseViewModel() {
    val sellConfigValue = MutableLiveData<ConfigBean>()
    val recycleConfigValue = MutableLiveData<ConfigBean>()
    val libertyConfigList = MutableLiveData<MutableList<LibertyConfigBean>>()
    val gameListData = MutableLiveData<MutableList<GameListBean>>()

    override fun start() {
    }

    /**
     * 出售/回收入口图片配置
     */
    fun getConfig(key: String) {
        launch {
            val response = DataRepository().getConfig(key)
            handleRequest(response) {
                when (key) {
                    "sell_my_account_new" -> sellConfigValue.value = response.data
                    "recovery_my_account_new" -> recycleConfigValue.value = response.data
                }
            }
        }
    }

    fun getLibertyConfig(type: String) {
        launch {
            val response = DataRepository().getLibertyConfig(type)
            handleRequest(response) { libertyConfigList.value = response.data }
        }
    }

    fun getGameListData(page: Int, type: Int) {
        launch {
            val response = DataRepository().getGameListData(GameListParams(page, type))
            handleRequest(response) { gameListData.value = response.data }
        }
    }
}

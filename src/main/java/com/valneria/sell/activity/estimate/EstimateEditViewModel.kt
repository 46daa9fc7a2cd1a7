package com.valneria.sell.activity.estimate

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.bean.EstimateResult
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.release.GameInfoViewModel

/**
 * 估号：基础项/模块项、区服、QQ/微信验号（与发布商品共用 GameInfoViewModel 的请求）
 */
class EstimateEditViewModel : GameInfoViewModel() {
    val estimateEditBeanValue = MutableLiveData<EstimateEditBean>()
    val estimateSubmitValue = MutableLiveData<EstimateResult>()
    val gameServerListValue get() = gameServerList

    fun foundationList(gameId: String) {
        launch {
            val response = DataRepository().foundationList(gameId)
            handleRequest(response) { estimateEditBeanValue.value = response.data }
        }
    }

    fun estimateSubmit(foundationList: String, moduleList: String, gameId: String, type: String, estimateId: String, regionId: String, serverId: String) {
        launch {
            val response = DataRepository().estimateSubmit(foundationList, moduleList, gameId, type, estimateId, regionId, serverId)
            handleRequest(response) { estimateSubmitValue.value = response.data }
        }
    }
}

package com.valneria.home.activity.discount

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class DiscountViewModel : BaseViewModel() {

    var indexListValue = MutableLiveData<List<HomeDataBean.IndexGame>>()

    override fun start() {
    }

    /** 专区的游戏页签 */
    fun getIndexList() {
        launch {
            val result = DataRepository().getIndexList()
            handleRequest(result) { indexListValue.value = result.data }
        }
    }
}

package com.valneria.sell.activity.buy.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.PayAgainParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.AppUtil
import com.valneria.sell.activity.orderDetail.OrderRepayViewModel

/**
 * 我买到的：订单列表（每页 10 条）、单条刷新，支付/取消/联系等沿用订单详情的请求
 */
open class BuyRecordViewModel : OrderRepayViewModel() {
    val userBuyListValue = MutableLiveData<ArrayList<OrderBuyBean>>()
    val singleData = MutableLiveData<List<OrderBuyBean>?>()

    fun getUserBuyList(status: String?, page: Int, orderNo: String?) {
        launch {
            val response = DataRepository().userBuyList(status, page, 10, orderNo)
            handleRequest(response) { userBuyListValue.value = response.data }
        }
    }

    fun getSingleData(status: String?, orderNo: String) {
        launch {
            val response = DataRepository().userBuyList(status, 1, 10, orderNo)
            handleRequest(response) { singleData.value = response.data }
        }
    }

    override fun getConfig(type: String) {
        launch {
            val response = DataRepository().getConfig(type)
            handleRequest(response) { sellServiceConfigValue.value = response.data }
        }
    }

    fun payOrderAgain(payType: String, orderNo: String, payCate: String? = null) {
        launch {
            val params = PayAgainParams(payType, "android", AppUtil.getWalleChannel(), orderNo, "android", null, payCate)
            val response = DataRepository().payAgain(params)
            handleRequest(response) { payAgainValue.value = response.data }
        }
    }
}

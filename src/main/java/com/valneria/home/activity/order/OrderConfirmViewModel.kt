package com.valneria.home.activity.order

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class OrderConfirmViewModel : BaseViewModel() {

    var configValue = MutableLiveData<ConfigBean>()
    var buyAgreementValue = MutableLiveData<ConfigBean>()
    var protectionIntroValue = MutableLiveData<ConfigBean>()
    var payInfo = MutableLiveData<PayInfoBean>()
    var payOrderInfo = MutableLiveData<PayOrderInfo>()
    var miniAppConfigValue = MutableLiveData<MiniAppConfigBean?>()
    var orderStatus = MutableLiveData<OrderStatusBean>()
    var payTypeValue = MutableLiveData<MutableList<PayTypeBean>>()
    var safeguardConfigList = MutableLiveData<MutableList<LibertyConfigBean>>()
    var protectionListValue = MutableLiveData<MutableList<ProtectionListBean>>()

    override fun start() {
    }

    /** "buy_agreement" and "protection_introduce_new" have their own values; other keys (buyers_notice) go to configValue. */
    fun getConfig(key: String) {
        launch {
            val result = DataRepository().getConfig(key)
            handleRequest(result) {
                when (key) {
                    "buy_agreement" -> buyAgreementValue.value = result.data
                    "protection_introduce_new" -> protectionIntroValue.value = result.data
                    else -> configValue.value = result.data
                }
            }
        }
    }

    fun getPayInfo(goodsId: String) {
        launch {
            val result = DataRepository().getPayInfo(goodsId)
            handleRequest(result) { payInfo.value = result.data }
        }
    }

    fun getPayType() {
        launch {
            val result = DataRepository().getPayType()
            handleRequest(result) { payTypeValue.value = result.data }
        }
    }

    fun getLibertyConfigData(type: String) {
        launch {
            val result = DataRepository().getLibertyConfigData(type)
            handleRequest(result) { safeguardConfigList.value = result.data }
        }
    }

    fun protectionList(goodsId: String) {
        launch {
            val result = DataRepository().protectionList(goodsId, null)
            handleRequest(result) { protectionListValue.value = result.data }
        }
    }

    fun createPayOrder(
        goodsId: String, payType: String, property: String?, waiter_sales_id: String?, consultationId: String?,
        online_status: Int?, offline_hour: Int?, protectionType: String, weChatPath: String?
    ) {
        launch {
            val result = DataRepository().createGoodsOrder(
                goodsId, payType, property, waiter_sales_id, consultationId,
                online_status?.toString(), offline_hour?.toString(), protectionType, weChatPath
            )
            handleRequest(result) { payOrderInfo.value = result.data }
        }
    }

    fun getOrderStatus(orderNo: String?) {
        orderNo ?: return
        launch {
            val result = DataRepository().getOrderStatus(orderNo)
            handleRequest(result) { orderStatus.value = result.data }
        }
    }

    fun getMiniAppServiceConfig(serviceType: String) {
        launch {
            val result = DataRepository().getMiniAppServiceConfig(serviceType)
            handleRequest(result) { miniAppConfigValue.value = result.data }
        }
    }

}

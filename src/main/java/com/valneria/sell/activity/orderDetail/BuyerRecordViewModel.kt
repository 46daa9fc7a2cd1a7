/*
 * Each public method starts one coroutine with launch, makes a new DataRepository, awaits one
 * request about orders or their surcharge payments, and passes the result to handleRequest, whose
 * block copies result.data into a single LiveData field for the screen to observe. No method reads
 * any field or shares state with another, so the calls can be made in any order. Calling a method
 * twice sends two requests, and whichever block runs last sets the field.
 */
package com.valneria.sell.activity.orderDetail

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.SurchargeLogBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class BuyerRecordViewModel : BaseViewModel() {
    //补差价记录
    val surchargeLogValue = MutableLiveData<SurchargeLogBean>()
    //支付方式
    val payTypeValue = MutableLiveData<ArrayList<PayTypeBean>>()
    /**
     * Set only by createSurchargeOrder.
     */
    val payOrderInfoValue = MutableLiveData<PayOrderInfo>()
    val miniAppConfigValue = MutableLiveData<MiniAppConfigBean>()
    val orderStatusValue = MutableLiveData<OrderStatusBean>()
    /**
     * Kept apart from orderStatusValue so observers of the plain order status and of the surcharge
     * payment status never get each other's OrderStatusBean.
     */
    val surchargeOrderStatusValue = MutableLiveData<OrderStatusBean>()

    /**
     * The body is empty, so nothing is fetched until one of the methods below is called.
     */
    override fun start() {}

    /**
     * 创建补差价支付订单
     */
    fun createSurchargeOrder(
        kind: String?,
        order_no: String?,
        amount: String?,
        remark: String?,
        msg_uid: String?,
        pay_type: String?,
        pay_cate: String?,
    ) {
        launch {
            // All seven arguments are nullable and are forwarded unchanged, so checking them is
            // left to the repository.
            val result = DataRepository().createSurchargeOrder(kind, order_no, amount, remark, msg_uid, pay_type, pay_cate)
            handleRequest(result) {
                // Assigning value calls LiveData.setValue, which must run on the main thread.
                payOrderInfoValue.value = result.data
            }
        }
    }

    /**
     * 获取小程序配置
     */
    fun getMiniAppServiceConfig(type: String) {
        launch {
            val result = DataRepository().getMiniAppServiceConfig(type)
            handleRequest(result) {
                miniAppConfigValue.value = result.data
            }
        }
    }

    /**
     *查询订单状态
     */
    fun getOrderStatus(orderNo: String) {
        launch {
            val result = DataRepository().getOrderStatus(orderNo)
            handleRequest(result) {
                orderStatusValue.value = result.data
            }
        }
    }

    /**
     * 查询支付方式
     */
    fun getPayType() {
        launch {
            val result = DataRepository().getPayType()
            handleRequest(result) {
                payTypeValue.value = result.data
            }
        }
    }

    /**
     * 获取补差价记录
     */
    fun surchargeLogList(order_no: String) {
        launch {
            val surchargeLogResult = DataRepository().surchargeLogList(order_no)
            handleRequest(surchargeLogResult) {
                surchargeLogValue.value = surchargeLogResult.data
            }
        }
    }

    /**
     * 查询补差价支付状态
     */
    fun surchargeOrderStatus(orderNo: String, msg_uid: String?) {
        launch {
            // msg_uid may be null and is forwarded as is.
            val result = DataRepository().surchargeOrderStatus(orderNo, msg_uid)
            handleRequest(result) {
                surchargeOrderStatusValue.value = result.data
            }
        }
    }

}

/*
 * Backs an order detail and repayment screen, one network call per method. Each public method
 * starts a coroutine with launch, calls one DataRepository endpoint, and hands the result to
 * handleRequest. The block it passes writes the response data, or a true flag, into a dedicated
 * MutableLiveData that the screen observes. No state is shared between methods apart from these
 * fields, so calls can be made in any order and values appear as each request finishes.
 */
package com.valneria.sell.activity.orderDetail

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CreateGroupChatInfoBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayAgainParams
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.AppUtil

/**
 * The class and getConfig are open, so a subclass can override how config responses are routed.
 */
open class OrderRepayViewModel : BaseViewModel() {
    val payOrderInfo = MutableLiveData<PayOrderInfo>()
    val orderStatus = MutableLiveData<OrderStatusBean>()
    val configValue = MutableLiveData<ConfigBean>()
    val miniAppConfigValue = MutableLiveData<MiniAppConfigBean>()
    val payTypeValue = MutableLiveData<ArrayList<PayTypeBean>>()

    /**
     * Filled only by getLibertyConfigData.
     */
    val safeguardConfigList = MutableLiveData<List<LibertyConfigBean>>()
    val buyAgreementValue = MutableLiveData<ConfigBean>()
    val orderDetailValue = MutableLiveData<OrderBuyDetailBean>()
    /**
     * Only ever set to true, inside orderOperation's handleRequest block, so observers treat any
     * emission as that operation finishing.
     */
    val operationValue = MutableLiveData<Boolean>()
    val payAgainValue = MutableLiveData<PayOrderInfo>()
    val groupChatValue = MutableLiveData<CreateGroupChatInfoBean>()
    /**
     * Declared var, unlike the other fields: if it is reassigned, observers attached to the old
     * instance stop receiving getWaiter results.
     */
    var waiterValue = MutableLiveData<String>()
    /**
     * orderEdit sets this to true whatever isOpen was, so the value does not say which edit state
     * was applied.
     */
    val changeEditValue = MutableLiveData<Boolean>()
    val sellServiceConfigValue = MutableLiveData<ConfigBean>()
    val protectionIntroValue = MutableLiveData<ConfigBean>()
    val protectionListValue = MutableLiveData<MutableList<ProtectionListBean>>()
    val supplementOrderValue = MutableLiveData<PayOrderInfo>()

    /**
     * Overrides BaseViewModel's hook with no initial loading; the screen must call the fetch
     * methods itself.
     */
    override fun start() {
    }

    fun createGroupChat(orderNo: String) {
        launch {
            // Each method builds a new DataRepository per call instead of keeping one on the
            // ViewModel.
            val result = DataRepository().createGroupChat(orderNo)
            handleRequest(
                result, block = {
                    groupChatValue.value = result.data
                })
        }
    }

    /**
     * pay_cate defaults to null and is passed to the repository unchanged; the result lands in
     * supplementOrderValue, apart from payAgainValue.
     */
    fun createSupplementOrder(
        order_no: String,
        type: String,
        pay_type: String,
        pay_cate: String? = null
    ) {
        launch {
            val result = DataRepository().createSupplementOrder(order_no, type, pay_type, pay_cate)
            handleRequest(
                result, block = {
                    supplementOrderValue.value = result.data
                })
        }
    }

    /**
     * Routes one endpoint to two fields: type "protection_introduce_new" updates
     * protectionIntroValue, and every other type updates configValue. Two overlapping calls with
     * different non-intro types therefore share configValue, and whichever response arrives last
     * wins.
     */
    open fun getConfig(type: String) {
        launch {
            val result = DataRepository().getConfig(type)
            handleRequest(
                result, block = {
                    if (type == "protection_introduce_new") protectionIntroValue.value = result.data else configValue.value = result.data
                })
        }
    }

    fun getLibertyConfigData(type: String) {
        launch {
            val result = DataRepository().getLibertyConfigData(type)
            handleRequest(
                result, block = {
                    safeguardConfigList.value = result.data
                })
        }
    }

    fun getMiniAppServiceConfig(type: String) {
        launch {
            val result = DataRepository().getMiniAppServiceConfig(type)
            handleRequest(
                result, block = {
                    miniAppConfigValue.value = result.data
                })
        }
    }


    fun getOrderDetail(orderNo: String) {
        launch {
            val result = DataRepository().getOrderDetail(orderNo)
            handleRequest(
                result, block = {
                    orderDetailValue.value = result.data
                })
        }
    }

    fun getPayType() {
        launch {
            val result = DataRepository().getPayType()
            handleRequest(
                result, block = {
                    payTypeValue.value = result.data
                })
        }
    }

    fun getWaiter(game_id: String) {
        launch {
            val result = DataRepository().getWaiter(game_id)
            handleRequest(
                result, block = {
                    waiterValue.value = result.data
                })
        }
    }


    fun orderEdit(orderNo: String, isOpen: Int) {
        launch {
            val result = DataRepository().orderEdit(orderNo, isOpen)
            handleRequest(
                result, block = {
                    changeEditValue.value = true
                })
        }
    }

    fun orderOperation(orderNo: String, action: String) {
        launch {
            val result = DataRepository().orderOperation(orderNo, action)
            handleRequest(
                result, block = {
                    operationValue.value = true
                })
        }
    }

    /**
     * protectionType and pay_cate go into the request body as given, with pay_cate defaulting to
     * null.
     */
    fun payOrderAgain(payType: String, orderNo: String, protectionType:String ,pay_cate: String? = null) {
        launch {
            // The arguments are positional, so their order must follow PayAgainParams'
            // constructor; "android" fills two slots and the channel comes from
            // AppUtil.getWalleChannel().
            val data = PayAgainParams(
                payType,
                "android",
                AppUtil.getWalleChannel(),
                orderNo,
                "android",
                protectionType,
                pay_cate
            )
            val result = DataRepository().payAgain(data)
            handleRequest(
                result, block = {
                    payAgainValue.value = result.data
                })
        }
    }

    fun protectionList(orderNo: String) {
        launch {
            // uid is passed explicitly as null, so the list is looked up by order number alone.
            val result = DataRepository().protectionList(uid = null, order_no = orderNo)
            handleRequest(
                result, block = {
                    protectionListValue.value = result.data
                })
        }
    }


    /**
     * Each call replaces orderStatus with the latest response, so repeated calls for one order
     * show only the most recent status.
     */
    fun getOrderStatus(orderNo: String) {
        launch {
            val result = DataRepository().getOrderStatus(orderNo)
            handleRequest(
                result, block = {
                    orderStatus.value = result.data
                })
        }
    }

}

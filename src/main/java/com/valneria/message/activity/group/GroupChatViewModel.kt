/*
 * Backs a group chat screen by turning each request into a coroutine that calls the repository and
 * publishes the response into its own LiveData field for the screen to observe. Every public
 * method follows the same path. It builds a new DataRepository and awaits one call inside launch.
 * It then passes the result to handleRequest with a callback that assigns the response to its
 * field. The fields share no state, and the methods may be called in any order. Each field holds
 * whatever was last assigned to it. Parameters are forwarded unchanged, with no checks here.
 */
package com.valneria.message.activity.group

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.BulletDetailBean
import com.valneria.base.bean.BulletListBean
import com.valneria.base.bean.ButtonCanClickBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupStatusBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.PushMessageParams
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.RetrieveGroupBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.bean.WriterLeaveBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.message.common.ChatViewModel

/**
 * start is overridden with an empty body, so loading here depends on the screen calling the
 * methods below.
 */
class GroupChatViewModel : ChatViewModel() {

    /**
     * These fields are declared var, so the reference itself can be replaced. An observer stays
     * attached to the MutableLiveData instance it subscribed to, not to the property.
     */
    var retrieveGroupValue: MutableLiveData<RetrieveGroupBean> = MutableLiveData()
    var groupDetailValue: MutableLiveData<GroupChatDetailInfo> = MutableLiveData()
    var remindMessageValue: MutableLiveData<String> = MutableLiveData()
    /**
     * contentValue, businessRuleValue and safeguardConfigValue all carry ConfigBean. They are
     * filled by getDialogContent, getBusinessRules and getConfig respectively, so an observer must
     * watch the field that matches the call it made.
     */
    var contentValue: MutableLiveData<ConfigBean> = MutableLiveData()
    var businessRuleValue: MutableLiveData<ConfigBean> = MutableLiveData()
    var groupStatusValue: MutableLiveData<GroupStatusBean> = MutableLiveData()
    var bulletListValue: MutableLiveData<ArrayList<BulletListBean>> = MutableLiveData()
    var bulletDetailValue: MutableLiveData<BulletDetailBean> = MutableLiveData()
    var buttonCanClickValue: MutableLiveData<ButtonCanClickBean> = MutableLiveData()
    var getWaiterInfoValue: MutableLiveData<ServiceInfoBean> = MutableLiveData()
    var treatyUrlValue: MutableLiveData<String> = MutableLiveData()
    var writerLeaveValue: MutableLiveData<WriterLeaveBean> = MutableLiveData()

    val safeguardConfigValue: MutableLiveData<ConfigBean> = MutableLiveData()

    val payTypeValue: MutableLiveData<ArrayList<PayTypeBean>> = MutableLiveData()

    val payOrderInfoValue: MutableLiveData<PayOrderInfo> = MutableLiveData()

    val miniAppConfigValue: MutableLiveData<MiniAppConfigBean> = MutableLiveData()

    /**
     * Filled by getOrderStatus. Surcharge results go to the separate field below, so the two
     * status queries never overwrite each other.
     */
    val orderStatusValue: MutableLiveData<OrderStatusBean> = MutableLiveData()

    val surchargeOrderStatusValue: MutableLiveData<OrderStatusBean> = MutableLiveData()

    val realNameValue: MutableLiveData<RealNameBean> = MutableLiveData()

    val libertyConfigList: MutableLiveData<MutableList<LibertyConfigBean>> = MutableLiveData()

    /**
     * Typed Any: whatever the response carries is stored as is, with no interpretation in this
     * class.
     */
    val complaintRetrieveValue: MutableLiveData<Any> = MutableLiveData()
    val retrieveOrderRefundValue: MutableLiveData<Any> = MutableLiveData()

    fun getConfig(key: String) {
        // Each call starts an independent request, with no dedup or caching. If two calls overlap,
        // the callback that runs last decides the stored value. Assigning .value rather than
        // postValue follows the LiveData rule that this must happen on the main thread.
        launch({
            val result = DataRepository().getConfig(key)
            handleRequest(result, { safeguardConfigValue.value = result.data })
        })
    }

    fun getGroupDetail(groupID: String) {
        launch({
            val result = DataRepository().getGroupDetail(groupID)
            handleRequest(result, { groupDetailValue.value = result.data })
        })
    }

    fun groupRetrieveDetail(groupID: String) {
        launch({
            val result = DataRepository().groupRetrieveDetail(groupID)
            handleRequest(result, { retrieveGroupValue.value = result.data })
        })
    }

    fun complaintRetrieve(retrieve_user_id: String, content: String, img: String, group_id: String) {
        launch({
            val result = DataRepository().complaintRetrieve(retrieve_user_id, content, img, group_id)
            handleRequest(result, { complaintRetrieveValue.value = result.data })
        })
    }

    fun retrieveOrderRefund(refund_order_id: String) {
        launch({
            val result = DataRepository().retrieveOrderRefund(refund_order_id)
            handleRequest(result, { retrieveOrderRefundValue.value = result.data })
        })
    }

    /**
     * phone and img default to null, so callers that have no such data can omit them.
     */
    fun sendRemindMessage(groupID: String, button: String, account: String?, password: String?, phone: String? = null, img: String? = null) {
        val body = PushMessageParams(groupID, button, account, password, phone, img)
        launch({
            val result = DataRepository().sendRemindMessage(body)
            // Publishes the button argument rather than result.data, so observers learn which
            // button the reminder was sent for; the response body is not stored.
            handleRequest(result, { remindMessageValue.value = button })
        })
    }

    override fun start() {

    }

    //获取商业+交易规则
    fun getBusinessRules(key: String) {
        launch({
            val result = DataRepository().getBusinessRules(key)
            handleRequest(result, { businessRuleValue.value = result.data })
        })
    }

    //获取弹幕列表
    fun getBulletList() {
        launch({
            // Holding the repository in a local behaves the same as the inline DataRepository()
            // used by the other methods.
            val repository = DataRepository()
            val result = repository.bulletList()
            handleRequest(result, { bulletListValue.value = result.data })
        })
    }

    // 获取群订单状态详情
    fun getGroupStatus(groupID: String) {
        launch({
            val result = DataRepository().getGroupStatus(groupID)
            handleRequest(result, { groupStatusValue.value = result.data })
        })
    }

    // 获取订单状态
    fun getOrderStatus(orderNo: String) {
        launch({
            val result = DataRepository().getOrderStatus(orderNo)
            handleRequest(result, { orderStatusValue.value = result.data })
        })
    }

    //获取弹幕详情
    fun getBulletDetail(gameId: String, id: Int) {
        // gameId is a String while id is an Int; both go straight to the repository in that order.
        launch({
            val result = DataRepository().getBulletDetail(gameId, id)
            handleRequest(result, { bulletDetailValue.value = result.data })
        })
    }

    //获取群聊各按钮是否可点击的状态
    fun getButtonCant(groupID: String) {
        launch({
            val result = DataRepository().getButtonCant(groupID)
            handleRequest(result, { buttonCanClickValue.value = result.data })
        })
    }

    fun getWaiterInfo(id: String) {
        launch({
            val result = DataRepository().getWaiterInfo(id)
            handleRequest(result, { getWaiterInfoValue.value = result.data })
        })
    }

    fun getDialogContent(key: String) {
        launch({
            val result = DataRepository().getDialogContent(key)
            handleRequest(result, { contentValue.value = result.data })
        })
    }

    // 创建加价订单
    fun createSurchargeOrder(
        kind: String?,
        order_no: String?,
        amount: String?,
        remark: String?,
        msg_uid: String?,
        pay_type: String?,
        pay_cate: String?
    ) {
        launch({
            // All seven arguments are nullable and forwarded in this order. The resulting
            // PayOrderInfo lands in payOrderInfoValue, and the matching payment result is queried
            // through surchargeOrderStatus.
            val result = DataRepository().createSurchargeOrder(
                kind,
                order_no,
                amount,
                remark,
                msg_uid,
                pay_type,
                pay_cate
            )
            handleRequest(result, { payOrderInfoValue.value = result.data })
        })
    }


    // 获取支付方式
    fun getPayType() {
        launch({
            val repository = DataRepository()
            val result = repository.getPayType()
            handleRequest(result, { payTypeValue.value = result.data })
        })
    }

    //小程序模块配置项
    fun getMiniAppServiceConfig(type: String) {
        launch({
            val result = DataRepository().getMiniAppServiceConfig(type)
            handleRequest(result, { miniAppConfigValue.value = result.data })
        })
    }

    //获取加价订单支付结果
    fun surchargeOrderStatus(orderNo: String, msg_uid: String?) {
        launch({
            // msg_uid may be null and is passed through as is; the status goes to
            // surchargeOrderStatusValue, not orderStatusValue.
            val result = DataRepository().surchargeOrderStatus(orderNo, msg_uid)
            handleRequest(result, { surchargeOrderStatusValue.value = result.data })
        })
    }

    fun getWaiterLeave(waiter_id: String?, group_id: String?) {
        launch({
            val result = DataRepository().getWaiterLeave(waiter_id, group_id)
            // Results of getWaiterLeave are stored in writerLeaveValue, whose name differs from
            // the method's.
            handleRequest(result, { writerLeaveValue.value = result.data })
        })
    }

    fun getUserIDCardInfo() {
        launch({
            val repository = DataRepository()
            val result = repository.getUserIDCardInfo()
            handleRequest(result, { realNameValue.value = result.data })
        })
    }

    fun getLibertyConfig(type: String) {
        launch({
            val result = DataRepository().getLibertyConfig(type)
            // The list is assigned as the repository returned it, so observers receive that same
            // MutableList.
            handleRequest(result, { libertyConfigList.value = result.data })
        })
    }
}

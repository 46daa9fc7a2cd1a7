package com.valneria.message.activity.peer

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.BusinessInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsInfoCardBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.PeerChatDetail
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.bean.RelatedIssuesBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.message.common.ChatViewModel

class PeerChatViewModel : ChatViewModel() {
    val goodsDetailValue = MutableLiveData<GoodsDetailBean>()
    val orderDetailValue = MutableLiveData<OrderBuyDetailBean>()
    val goodsNumValue = MutableLiveData<GoodsInfoCardBean>()
    val evaluateConfigValue = MutableLiveData<ConfigBean>()
    val serviceInfoValue = MutableLiveData<ServiceInfoBean?>()
    val hurryUpValue = MutableLiveData<String>()
    val businessInfoValue = MutableLiveData<BusinessInfoBean>()
    val issueListValue = MutableLiveData<List<RelatedIssuesBean>>()
    val contentValue = MutableLiveData<ConfigBean>()
    val chatPushMessageValue = MutableLiveData<Any?>()
    val peerChatDetailValue = MutableLiveData<PeerChatDetail>()
    val browseListValue = MutableLiveData<MutableList<ReducePriceBuy>>()
    val collectListValue = MutableLiveData<MutableList<ReducePriceBuy>>()

    private fun <T> request(call: suspend DataRepository.() -> com.valneria.base.http.ApiResult<T>, to: MutableLiveData<in T>) {
        launch { handleRequest(DataRepository().call()) { to.value = it.data } }
    }

    fun getIssueList() = request({ getRelatedIssuesList() }, issueListValue)
    fun getIssueContent(key: String?) = request({ getConfig(key.orEmpty()) }, contentValue)
    fun getConfig(key: String) = request({ getConfig(key) }, evaluateConfigValue)
    fun getServiceInfo(targetId: String) = request({ getServiceInfo(targetId) }, serviceInfoValue)
    fun getBusinessInfo(targetId: String, userId: String?) = request({ getBusinessInfo(userId.orEmpty(), targetId) }, businessInfoValue)
    fun hurryUp(targetId: String) = request({ hurryUp(targetId) }, hurryUpValue)
    fun hurryUpClick(targetId: String) = request({ hurryUpClick(targetId) }, hurryUpValue)
    fun peerChatDetail(targetId: String, userId: String?) = request({ peerChatDetail(targetId, userId.orEmpty()) }, peerChatDetailValue)
    fun getGoodsDetail(goodsId: String) = request({ getGoodsDetail(goodsId, null) }, goodsDetailValue)
    fun getOrderDetail(orderNo: String) = request({ getOrderDetail(orderNo) }, orderDetailValue)
    fun chatPushMessage(targetId: String, button: String) = request({ chatPushMessage(targetId, button) }, chatPushMessageValue)
    fun againShareSales(gameId: String, targetId: String, type: String) = request({ againShareSales(gameId, targetId, type) }, shareSalesWaiterValue)
    fun userBrowseList(page: Int) = request({ userBrowseList(page) }, browseListValue)
    fun getCollectList(page: Int) = request({ chatCollectList(page, 10) }, collectListValue)

    /** The goods card goes out with the goods count the server gives for this sender (fromUserId) and receiver (toUserId, the waiter). */
    fun getSendGoodsNum(targetId: String, userId: String?, goods: GoodsInfoCardBean) {
        launch { handleRequest(DataRepository().getSendGoodsNum(targetId, userId.orEmpty())) { goodsNumValue.value = goods.apply { goodsNum = it.data?.number } } }
    }
}

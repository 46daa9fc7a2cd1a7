/*
 * Holds the LiveData the sold-orders fragment observes and fills it from network calls. Each
 * public method launches one DataRepository request. On success, handleRequest's callback puts the
 * response data into the matching LiveData, and the fragment's observer then acts on it.
 */
package com.valneria.sell.activity.sell.fragment

import androidx.lifecycle.MutableLiveData

import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.CreateGroupChatInfoBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SellRecordViewModel: BaseViewModel() {

    override fun start() {

    }

    val userSellListValue = MutableLiveData<ArrayList<OrderBuyBean>>()

    fun getUserSellList(
        status: String?,
        page: Int,
        orderNo: String?,
        is_retrieve: String
    ) {
        launch({
            // Always asks for 20 items per page. The search text arrives as orderNo, and
            // is_retrieve is passed through unchanged.
            val result = DataRepository().userSellList(status, page, 20, orderNo, is_retrieve)
            handleRequest(result, {
                userSellListValue.value = result.data
            })
        })
    }

    var waiterValue = MutableLiveData<String>()

    fun getWaiter(game_id: String) {
        launch({
            val result = DataRepository().getWaiter(game_id)
            handleRequest(result, {
                // The posted string is handed to openPeerChatActivity by the fragment.
                waiterValue.value = result.data
            })
        })
    }

    /**
     * Receives the chat created for an order; the fragment opens the group chat using its id.
     */
    val groupChatValue = MutableLiveData<CreateGroupChatInfoBean>()

    //创建群聊
    fun createGroupChat(orderNo: String) {
        launch({
            val result = DataRepository().createGroupChat(orderNo)
            handleRequest(result, {
                groupChatValue.value = result.data
            })
        })
    }
}

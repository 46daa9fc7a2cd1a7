/*
 * Queries an order's status by order number through a new DataRepository, then passes the response
 * to handleOrderStatus inside handleRequest's block.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

//查询订单状态
internal suspend fun GroupChatViewModel.requestOrderStatus(orderNo: String) {
    val response = DataRepository().getOrderStatus(orderNo)
    handleRequest(response) {
        handleOrderStatus(response)
    }
}

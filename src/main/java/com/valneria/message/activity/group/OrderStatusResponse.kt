/*
 * Stores the order status data carried by a response in the view model's orderStatusValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.http.ApiResult

//查询订单状态
internal fun GroupChatViewModel.handleOrderStatus(response: ApiResult<OrderStatusBean>) {
    orderStatusValue.value = response.data
}

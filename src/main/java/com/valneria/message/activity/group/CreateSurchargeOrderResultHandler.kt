/*
 * Publishes the PayOrderInfo from a surcharge-order response through the view model's
 * payOrderInfoValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.http.ApiResult

class CreateSurchargeOrderResultHandler(private val model: GroupChatViewModel, private val response: ApiResult<PayOrderInfo>) {
    fun execute() {
        model.payOrderInfoValue.value = response.data
    }
}

/*
 * Creates a surcharge order on the server and routes the pay-order response to
 * CreateSurchargeOrderResultHandler by way of the view model.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class CreateSurchargeOrderRequest(
    private val kind: String,
    private val orderNo: String,
    private val amount: String,
    private val remark: String,
    private val msgUid: String,
    private val payType: String,
    private val payCate: String,
    private val model: GroupChatViewModel
) {
    /**
     * The fields go to createSurchargeOrder by position in constructor order, and the handler is
     * built only if handleRequest invokes the callback.
     */
    suspend fun execute() {
        (DataRepository().createSurchargeOrder(kind, orderNo, amount, remark, msgUid, payType,payCate))
            .let { response -> model.handleRequest(response, { CreateSurchargeOrderResultHandler(model, response).execute() }) }
    }
}

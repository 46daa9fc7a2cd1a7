/*
 * Suspending GroupChatViewModel extension that fetches a refund order by its id and publishes the
 * returned data through retrieveOrderRefundValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

suspend fun GroupChatViewModel.retrieveOrderRefund(refund_order_id: String) {
        val repository = DataRepository()
        val result = repository.retrieveOrderRefund(refund_order_id)
        // This lambda, which stores result.data, is handed to handleRequest, so whether and when
        // the value is set depends on that helper.
        handleRequest(result, {
                retrieveOrderRefundValue.value = result.data
            })
    }

package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

suspend fun GroupChatViewModel.surchargeOrderStatus(orderNo: String, msg_uid: String) {
        // A new DataRepository is created on each call rather than being held by the view model.
        val repository = DataRepository()
        val result = repository.surchargeOrderStatus(orderNo, msg_uid)
        handleRequest(result, {
                surchargeOrderStatusValue.value = result.data
            })
    }

/*
 * Sends a waiter-leave request for one waiter in one group, with waiterId before groupId, and
 * routes the response to handleWaiterLeave inside handleRequest's block.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

//服务员离职
internal suspend fun GroupChatViewModel.requestWaiterLeave(waiterId: String, groupId: String) {
    val response = DataRepository().getWaiterLeave(waiterId, groupId)
    handleRequest(response) {
        handleWaiterLeave(response)
    }
}

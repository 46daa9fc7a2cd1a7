/*
 * Fetches a group's detail by group id through a new DataRepository, then passes the response to
 * handleRetrieveGroup inside handleRequest's block.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

internal suspend fun GroupChatViewModel.requestGroupRetrieveDetail(groupId: String) {
    val response = DataRepository().groupRetrieveDetail(groupId)
    handleRequest(response) {
        handleRetrieveGroup(response)
    }
}

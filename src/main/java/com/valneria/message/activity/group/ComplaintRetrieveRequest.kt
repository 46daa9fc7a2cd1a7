/*
 * Sends a complaint-retrieve call through a new DataRepository and passes the response to the view
 * model's handleRequest, along with a callback that runs ComplaintRetrieveResultHandler.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class ComplaintRetrieveRequest(private val retrieveUserId: String, private val content: String, private val img: String, private val groupId: String, private val model: GroupChatViewModel) {
    suspend fun execute() {
        (DataRepository().complaintRetrieve(retrieveUserId, content, img, groupId))
            .let { response -> model.handleRequest(response, { ComplaintRetrieveResultHandler(model, response).execute() }) }
    }
}

/*
 * Loads the liberty config list for a given type and passes the response to
 * GetLibertyConfigResultHandler through the view model's handleRequest.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GetLibertyConfigRequest(
    private val type: String,
    private val model: GroupChatViewModel
) {
    suspend fun execute() {
        (DataRepository().getLibertyConfig(type))
            .let { response -> model.handleRequest(response, { GetLibertyConfigResultHandler(model, response).execute() }) }
    }
}

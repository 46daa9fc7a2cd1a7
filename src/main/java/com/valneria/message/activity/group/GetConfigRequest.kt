/*
 * Fetches the config entry for one key and, through handleRequest's callback, hands the response
 * to GetConfigResultHandler.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GetConfigRequest(private val key:String,  private val model: GroupChatViewModel) {
    suspend fun execute() {
        (DataRepository().getConfig(key)).let { response -> model.handleRequest(response, { GetConfigResultHandler(model, response).execute() }) }
    }
}

/*
 * Copies the data of a complaint-retrieve response into the view model's complaintRetrieveValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.http.ApiResult

class ComplaintRetrieveResultHandler(private val model: GroupChatViewModel, private val response: ApiResult<Any>) {
    fun execute() {
        model.complaintRetrieveValue.value = response.data
    }
}

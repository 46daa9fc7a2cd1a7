/*
 * Replaces the view model's libertyConfigList with the list from the response, so results for
 * different types overwrite one another.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.http.ApiResult

import java.util.ArrayList

class GetLibertyConfigResultHandler(private val model: GroupChatViewModel, private val response: ApiResult<ArrayList<LibertyConfigBean>>) {
    fun execute() {
        model.libertyConfigList.value = response.data
    }
}

/*
 * Stores the ConfigBean from a config response in safeguardConfigValue, so every requested key
 * lands in that one field.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.ConfigBean
import com.valneria.base.http.ApiResult

class GetConfigResultHandler(private val model: GroupChatViewModel, private val response: ApiResult<ConfigBean>) {
    fun execute() {
        model.safeguardConfigValue.value = response.data
    }
}

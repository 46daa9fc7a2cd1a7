/*
 * Puts the MiniAppConfigBean from a mini-app service config response into the view model's
 * miniAppConfigValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.http.ApiResult

class GetMiniAppServiceConfigResultHandler(private val model: GroupChatViewModel, private val response: ApiResult<MiniAppConfigBean>) {
    fun execute() {
        model.miniAppConfigValue.value = response.data
    }

}

/*
 * Fetches the mini-program service configuration for the given type and, inside handleRequest's
 * block, hands the response to GetMiniAppServiceConfigResultHandler to process.
 */
package com.valneria.message.activity.group

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

//获取小程序服务配置
internal suspend fun GroupChatViewModel.requestMiniAppServiceConfig(type: String) {
    val response = DataRepository().getMiniAppServiceConfig(type)
    handleRequest(response) {
        GetMiniAppServiceConfigResultHandler(this@requestMiniAppServiceConfig, response).execute()
    }
}

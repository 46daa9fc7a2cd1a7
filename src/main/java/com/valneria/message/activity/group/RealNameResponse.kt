/*
 * Stores the real-name status data from a response in the view model's realNameValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.RealNameBean
import com.valneria.base.http.ApiResult

//是否实名
internal fun GroupChatViewModel.handleRealName(response: ApiResult<RealNameBean>) {
    realNameValue.value = response.data
}

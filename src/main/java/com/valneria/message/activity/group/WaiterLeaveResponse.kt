/*
 * Stores the waiter-leave data from a response in the view model's writerLeaveValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.WriterLeaveBean
import com.valneria.base.http.ApiResult

//服务员离职
internal fun GroupChatViewModel.handleWaiterLeave(response: ApiResult<WriterLeaveBean>) {
    writerLeaveValue.value = response.data
}

/*
 * Stores the group detail data from a response in the view model's retrieveGroupValue.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.RetrieveGroupBean
import com.valneria.base.http.ApiResult

//群详情
internal fun GroupChatViewModel.handleRetrieveGroup(response: ApiResult<RetrieveGroupBean>) {
    retrieveGroupValue.value = response.data
}

/*
 * Stores the payment method list from a response in payTypeValue, replacing whatever value it held
 * before.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.PayTypeBean
import com.valneria.base.http.ApiResult

import java.util.ArrayList

//获取支付方式列表
internal fun GroupChatViewModel.handlePayType(response: ApiResult<ArrayList<PayTypeBean>>) {
    payTypeValue.value = response.data
}

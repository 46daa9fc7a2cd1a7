/*
 * Receives the goods card built when the send button on a listed item is tapped.
 */
package com.valneria.message.widgets

import com.valneria.base.bean.GoodsInfoCardBean

interface GoodsSendCallback {
    fun onSendClick(data: GoodsInfoCardBean)
}

package com.valneria.message.activity.group

import io.rong.imlib.RongIMClient

/**
 *Describe: 发送消息已读回调
 */
class SendReadReceiptCallback: RongIMClient.OperationCallback() {
    /**
     * Both outcomes are ignored; sending the receipt changes no local state.
     */
    override fun onSuccess() {

    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {

    }
}

package com.valneria.message.activity.group

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 *Describe: 回执操作回调
 */
class ReceiptOperationCallback(private val activity: GroupChatActivity,
    private val msg: Message): RongIMClient.OperationCallback() {
    override fun onSuccess() {
        // The pending list and the responded flag change only on success; on error both stay as
        // they were.
        activity.mUnReadMessageList.clear()
        msg.readReceiptInfo.setHasRespond(true)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {

    }
}

package com.valneria.message.activity.group

import android.util.Log

import io.rong.imlib.RongIMClient

/**
 *Describe: 已读回执回调
 */
class ReadReceiptResponseCallback: RongIMClient.OperationCallback() {
    /**
     * Success is only logged; errors are ignored and change no state.
     */
    override fun onSuccess() {
        Log.i("wusir", "success")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {

    }
}

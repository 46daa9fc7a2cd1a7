/*
 * Read-receipt operation callback that logs "success" under tag devtag; onError has an empty body.
 */
package com.valneria.message.activity.group

import android.util.Log
import io.rong.imlib.RongIMClient

class ReadReceiptResponseCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {

        Log.i("devtag","success")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
    }
}

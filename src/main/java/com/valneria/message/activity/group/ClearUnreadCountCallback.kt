package com.valneria.message.activity.group

import android.util.Log

import io.rong.imlib.RongIMClient

/**
 *Describe: 清除未读消息回调
 */
class ClearUnreadCountCallback : RongIMClient.OperationCallback() {

    /**
     * Only logs; no state here depends on whether the clear succeeded.
     */
    override fun onSuccess() {
        Log.d("qqqq", "清除成功")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {

    }
}

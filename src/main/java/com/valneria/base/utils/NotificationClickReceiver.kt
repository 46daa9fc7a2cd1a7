/*
 * Handles taps on the notifications built by NotificationUtil, whose broadcast carries a JSON
 * "extra", a "targetId" and a "messageType". If the main activity is still on the activity stack,
 * type 1 opens a group chat and type 2 a peer chat for the target, while other types or a null
 * target do nothing. Otherwise the main activity is opened with 0, the target and the type, so the
 * routing continues from there.
 */
package com.valneria.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.help.router.RouterManager
import com.google.gson.Gson
import app.base.common.ui.manager.ActivityStackManager

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast without an action is ignored before any extras are read.
        if (context == null || intent == null || intent.action == null) {
            return
        }
        val action = intent.action
        if (action == noticeClick) {
            val pushData =
                Gson().fromJson(intent.getStringExtra("extra"), PeerMessageExtra::class.java)
            val targetId = intent.getStringExtra("targetId")
            val messageType = intent.getIntExtra("messageType", 0)
            if (ActivityStackManager.getInstance().isActivityExist("mainactivity")) {
                if (targetId != null) {
                    if (messageType == 1) {
                        RouterManager.getInstance().openGroupChatActivity(targetId)
                    } else if (messageType == 2) {
                        RouterManager.getInstance()
                            .openPeerChatActivity(targetId, IMConstant.SourceFromChat)
                    }
                }
            } else {
                RouterManager.getInstance().openMainActivity(0, targetId, messageType)
            }
        }
    }

    companion object {
        const val noticeClick = "android.intent.action.noticeClick"
    }
}

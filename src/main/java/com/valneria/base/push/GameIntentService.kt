/*
 * Handles callbacks from the GTIntentService push SDK. It caches the client id, forwards vendor
 * device tokens to the io.rong PushManager, and reacts to notifications. When a notification
 * arrives, its JSON payload is parsed into PushMessageInfo and sticky red-point events are posted
 * on EventBus. When a notification is clicked, the payload's jump type becomes a route opened
 * through SchemaUtil. Posting sticky events lets subscribers that register later still receive the
 * red-point flag.
 */
package com.valneria.base.push

import android.content.Context
import android.os.Build
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.PushMessageInfo
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.SchemaUtil
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.google.gson.Gson
import io.rong.push.PushManager
import io.rong.push.PushType
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class GameIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context?, pid: Int) {

    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        // The client id is stored in CacheManager so other code can read it; a null id is passed
        // along unchanged.
        CacheManager.setPushId(clientId)
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {

    }

    override fun onReceiveDeviceToken(context: Context?, token: String?) {
        // Huawei and Honor devices match when the manufacturer contains HUAWEI in any case, or the
        // brand is exactly Huawei or HONOR. replace strips every occurrence of the marker, so
        // "HW_abc" becomes "abc". A null token, or one with neither marker, sends an empty string.
        if (Build.MANUFACTURER.uppercase(Locale.getDefault()).contains("HUAWEI")
            || Build.BRAND == "Huawei" || Build.BRAND == "HONOR"
        ) {
            var pushToken = ""
            if (token != null) {
                if (token.contains("HW_")) {
                    pushToken = token.replace("HW_", "")
                } else if (token.contains("HO_"))
                    pushToken = token.replace("HO_", "")
            }
            PushManager.getInstance().onReceiveToken(context, PushType.HUAWEI, pushToken)
        } else if (Build.MANUFACTURER.equals("vivo", true)) {
            // The other vendors compare the manufacturer ignoring case and strip their marker the
            // same way, but a null token is passed through as null. Any other manufacturer leaves
            // the token unused.
            PushManager.getInstance()
                .onReceiveToken(context, PushType.VIVO, token?.replace("VV_", ""))
        } else if (Build.MANUFACTURER.equals("oppo", true)) {
            PushManager.getInstance()
                .onReceiveToken(context, PushType.OPPO, token?.replace("OP_", ""))
        } else if (Build.MANUFACTURER.equals("xiaomi", true)) {
            PushManager.getInstance()
                .onReceiveToken(context, PushType.XIAOMI, token?.replace("XM_", ""))
        }
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        if (msg != null) {
            val extras: String = msg.payload
            val taskId: String = msg.taskId
            val messageId: String = msg.messageId
            try {
                var info: PushMessageInfo = Gson().fromJson<PushMessageInfo>(
                    extras,
                    PushMessageInfo::class.java
                )
                // Only these two jump types raise a red-point flag; any other type posts nothing.
                if (info.jump_info.type == "systemMsg") {
                    EventBus.getDefault().postSticky(EventBean("update_msg_red_point", true))
                } else if (info.jump_info.type == "minePublish") {
                    EventBus.getDefault().postSticky(EventBean("update_mine_red_point", true))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        if (msg != null) {
            val extras: String = msg.payload
            val taskId: String = msg.taskId
            val messageId: String = msg.messageId
            try {
                var info: PushMessageInfo = Gson().fromJson<PushMessageInfo>(
                    extras,
                    PushMessageInfo::class.java
                )
                if (context != null) {
                    var route = info.jump_info.type
                    // Private chat routes get is_read=0 appended, so "peerChat?id=7" becomes
                    // "peerChat?id=7&is_read=0". A route is opened only when context is non-null.
                    if (route.contains("peerChat?")) {
                        route += "&is_read=0"
                    }
                    SchemaUtil().startIntent(context, route)
                }

            } catch (e: Exception) {
                // A malformed payload or a failing route start is printed and swallowed, so the
                // click opens nothing.
                e.printStackTrace()
            }

        }
    }


}

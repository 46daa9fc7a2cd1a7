/*
 * Sets up the IM client and manages its connection. initIMSDK initializes RongIMClient, enables
 * vendor offline push with credentials from string resources, registers the sight and custom
 * message types, and installs one receive listener. That listener builds the notification text,
 * posts sticky refresh events by conversation type and raises a local notification through
 * NotificationUtil. connectIMServer connects with the stored IM token unless the client is already
 * connected or connecting, and disconnectIMConnect closes the link.
 */
package com.valneria.base.push

import com.valneria.base.BaseApplication
import com.valneria.base.R
import com.valneria.base.help.UserManager
import com.valneria.base.help.im.IMAppKey
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.utils.NotificationUtil
import com.valneria.base.widgets.BuyerReaddMessage
import com.valneria.base.widgets.BuyerRefundMessage
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.ESignFinishMessage
import com.valneria.base.widgets.ESignMessage
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.widgets.GoodsOrderMessage
import com.valneria.base.widgets.RetrieveRefundMessage
import com.valneria.base.widgets.SaleCardMessage
import com.tencent.mm.opensdk.utils.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.push.PushEventListener
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import org.greenrobot.eventbus.EventBus

object UMInitUtil {

    /**
     * Set to true at the start of initIMSDK and never reset here; callers can read it to tell
     * whether init has run.
     */
    var isInit = false

    fun initIMSDK() {
        isInit = true
        //初始化IM
        RongIMClient.init(BaseApplication.app, IMAppKey.getIMKey(), true)
        // Xiaomi and Oppo push need credentials, which are read from string resources; Huawei and
        // Vivo push are enabled by a flag only.
        val xiaomiAppId = BaseApplication.app.resources.getString(R.string.xiaomi_app_id)
        val xiaomiAppKey = BaseApplication.app.resources.getString(R.string.xiaomi_app_key)
        val oppoAppKey = BaseApplication.app.resources.getString(R.string.oppo_app_key)
        val oppoAppSecret = BaseApplication.app.resources.getString(R.string.oppo_app_secret)
        //开启离线多端推送
        RongPushClient.setPushConfig(
            PushConfig.Builder()
                .enableRongPush(true)
                .enableHWPush(true)
                .enableMiPush(xiaomiAppId, xiaomiAppKey)
                .enableOppoPush(oppoAppKey, oppoAppSecret)
                .enableVivoPush(true)
                .build()
        )
        // Custom message classes must be registered so the SDK can decode incoming messages of
        // those types.
        RongIMClient.registerMessageType(SightMessage::class.java)
        val list:MutableList<Class<out MessageContent>> = ArrayList()
        list.add(ESignFinishMessage::class.java)
        list.add(ESignMessage::class.java)
        list.add(RetrieveRefundMessage::class.java)
        list.add(BuyerReaddMessage::class.java)
        list.add(BuyerRefundMessage::class.java)
        list.add(GoodsInfoMessage::class.java)
        list.add(GoodsOrderMessage::class.java)
        list.add(CustomNormalMessage::class.java)
        list.add(EvaluateMessage::class.java)
        list.add(SaleCardMessage::class.java)
        RongIMClient.registerMessageType(list)
        //消息监听
        RongCoreClient.addOnReceiveMessageListener(object: OnReceiveMessageWrapperListener(){
            // Runs for every received message; a null message is ignored.
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                message?.let {
                    val lightingParams = HashMap<String, String>()
                    // The channel and title are fixed; only the content text depends on the
                    // message type.
                    lightingParams["channel"] = "1"
                    lightingParams["title"] = "聊天消息"
                    var messageStr = ""
                    // For text messages, the extra JSON names the sender: fromNick "Ann" and text
                    // "hi" give "Ann:hi", and a null userInfo gives "null:hi". An empty extra or
                    // invalid JSON leaves messageStr empty, so the generic text is used.
                    if("RC:TxtMsg" == message.objectName) {
                        val content = message.content?.extra
                        if(!content.isNullOrEmpty()) {
                            // Only JsonParseException is caught; any other exception from the
                            // parse propagates out of the listener.
                            val responseMsg = try {
                                Gson().fromJson<PeerMessageExtra>(
                                    message.content.extra,
                                    PeerMessageExtra::class.java
                                )
                            } catch (e: JsonParseException) {
                                null
                            }
                            if (responseMsg != null) {
                                messageStr = "${responseMsg.userInfo?.fromNick}:${(message.content as TextMessage).content}"
                            }
                        }
                    }
                    when (message.objectName) {
                        "RC:TxtMsg" -> {
                            lightingParams["content"] =
                                messageStr.ifEmpty { "您收到一条信息" }
                        }
                        "RC:ImgMsg" -> {
                            lightingParams["content"] = "您收到一张图片"
                        }
                        "RC:SightMsg" -> {
                            lightingParams["content"] = "您收到一条视频"
                        }
                        "CUS:EvaluateMsg" -> {
                            // Because let is inline, this return leaves onReceivedMessage
                            // entirely, so evaluation and info-notice messages post no refresh
                            // event and raise no notification.
                            return
                        }
                        "RC:InfoNtf"->{
                            return
                        }
                        else -> lightingParams["content"] = "您收到一条信息"
                    }
                    //刷新会话列表
                    val channel = when (message.conversationType) {
                        Conversation.ConversationType.GROUP -> {
                            EventBus.getDefault().postSticky(EventBean("refresh_message"))
                            1
                        }
                        Conversation.ConversationType.PRIVATE -> {
                            EventBus.getDefault().postSticky(EventBean("refresh_peer_message"))
                            2
                        }
                        else -> {
                            0
                        }
                    }
                    // Notifies only for messages from someone other than the logged-in user that
                    // were sent at or after BaseApplication.startTime. With startTime 1000, a
                    // message sent at 999 is skipped and one sent at 1000 notifies.
                    if (message.senderUserId != UserManager.getUser()?.id && message.sentTime >= BaseApplication.startTime) {
                        NotificationUtil.sendNotification(
                            BaseApplication.app,
                            lightingParams,
                            message.content.extra,
                            channel,
                            message.targetId
                        )
                    }
                }
            }
        })
        // The listener overrides nothing, so every push event keeps the interface's default
        // behaviour.
        RongPushClient.setPushEventListener(pushEventListener())
    }

    private fun pushEventListener() = object : PushEventListener {}

    /**
     * 连接IM
     */
    fun connectIMServer(listener: ConnectSuccessListener? = null) {
        // Connects only when the status is neither CONNECTED nor CONNECTING; otherwise it just
        // logs, and the listener passed to that call is never invoked.
        if (RongIMClient.getInstance()
                .currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
            && RongIMClient.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
        ) {
            RongIMClient.connect(
                UserManager.getImToken(),
                5,
                object : RongIMClient.ConnectCallback() {
                    // A failure is logged and, when the error code is non-null, reported with its
                    // value; the listener is not called.
                    override fun onError(e: RongIMClient.ConnectionErrorCode?) {
                        Log.i("rongyun", "连接失败" + e?.value)
                        if (e != null) {
                            BaseApplication.appViewModel.reportError("连接失败", "rongyun", e.value)
                        }
                    }

                    // Posts a non-sticky event, so only subscribers registered at that moment see
                    // it, then calls the listener.
                    override fun onSuccess(t: String?) {
                        Log.i("rongyun", "连接成功" + t)
                        EventBus.getDefault().post(EventBean("rong_connect_success", true))
                        listener?.connectSuccess()
                    }

                    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                        Log.i("rongyun", "数据库打开" + code?.name)
                    }

                })
        } else {
            Log.i("rongyun", "im已连接")
        }
    }

    /**
     * 断开im链接
     */
    fun disconnectIMConnect() {
        // Only disconnects; isInit and the registered receive listener stay as they are.
        RongIMClient.getInstance().disconnect()
    }

    /**
     * Implemented by callers of connectIMServer that need to act after a successful connection; it
     * is not called on error or when the client is already connected.
     */
    interface ConnectSuccessListener {
        fun connectSuccess()
    }
}

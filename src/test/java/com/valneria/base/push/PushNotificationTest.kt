package com.valneria.base.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.base.common.ui.manager.ActivityStackManager
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.valneria.base.R
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.help.CacheManager
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.web.WebViewActivity
import com.valneria.gamemarker.AppDriver
import com.valneria.gamemarker.activity.main.MainActivity
import io.rong.imlib.ImTokens
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @get:Rule
    val server = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun background() {
        CacheManager.saveFirstUse(false)
        CacheManager.saveIsAgreePrivacy(true)
        ActivityStackManager.getInstance().finishActivity(MainActivity::class.java)
    }

    /** The screens started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun screen(cls: String) = started().last { it.component?.className?.endsWith(cls) == true }

    @Test
    fun imMessageNotificationClickOpensTheChat() {
        val me = server.login("13600000007").id!!
        RongIMClient.getInstance().disconnect()
        UMInitUtil.initIMSDK()
        var up = false
        UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener { override fun connectSuccess() { up = true } })
        awaitUi("IM connected") { up }
        ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, TextMessage.obtain("你好").apply {
            extra = Gson().toJson(PeerMessageExtra(UserExtraBean(fromUid = "9001", fromNick = "客服小安", toUid = me)))
        })
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("chat", posted.channelId)
        assertEquals("客服小安:你好", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        posted.contentIntent.send()
        ShadowLooper.idleMainLooper()
        AppDriver.open(screen("MainActivity"))
        assertEquals("9001", screen("PeerChatActivity").getStringExtra("targetId"))
        RongIMClient.getInstance().disconnect()
    }

    @Test
    fun conversationListLinkWithoutOptionsKeepsMainOpen() {
        server.login("13600000009")
        RongIMClient.getInstance().disconnect()
        UMInitUtil.initIMSDK()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.valneria.gamemarker/conversationlist?isFromPush=true"))
        val main = AppDriver.open(link.setClass(app, MainActivity::class.java))
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().currentConnectionStatus)
        assertTrue(!main.isFinishing)
        RongIMClient.getInstance().disconnect()
    }

    @Test
    fun pushNotificationMarksAndOpensItsSchemaScreen() {
        PushManager.getInstance().deliverNotification(app, "系统通知", "有新通知", """{"jump_info":{"type":"systemMsg"}}""", false)
        assertEquals("update_msg_red_point", EventBus.getDefault().getStickyEvent(EventBean::class.java).type)
        PushManager.getInstance().deliverNotification(app, "订单消息", "买家已付款", """{"jump_info":{"type":"peerChat?waiter_id=9001&order_no=D100"}}""", true)
        val chat = screen("PeerChatActivity")
        assertEquals("9001" to "D100", chat.getStringExtra("targetId") to chat.getStringExtra("goodsOrder"))
    }

    @Test
    fun noticeSchemaOpensGroupChatThroughMessageTab() {
        server.login("13600000008")
        SchemaUtil().startIntent(app, "groupChat?groupId=g300")
        AppDriver.open(screen("MainActivity"))
        assertEquals("g300", screen("GroupChatActivity").getStringExtra("groupId"))
    }

    @Test
    fun linkOpensWebPageWhoseBridgeGoesBack() {
        SchemaUtil().startIntent(app, "${server.url}/h5/privacy_policy")
        val page = AppDriver.open(screen("WebViewActivity")) as WebViewActivity
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals("${server.url}/h5/privacy_policy", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("jsBridge") as WebViewActivity.JsBridge
        shadowOf(web).pushEntryToHistory("${server.url}/h5/privacy_policy")
        shadowOf(web).pushEntryToHistory("${server.url}/h5/user_agreement")
        bridge.goBack()
        AppDriver.settle(200)
        assertEquals("${server.url}/h5/privacy_policy", web.url)
        bridge.goBack()
        AppDriver.settle(200)
        assertTrue(page.isFinishing)
    }
}

/*
 * Base class for chat screens that share RongIM messaging behaviour. Each send helper first checks
 * the connection and asks `UMInitUtil` to connect when it is neither connected nor connecting,
 * then sends through `RongIMClient`. A counter lets subclasses tell when every image of a
 * multi-image send has finished. A tap on a sales-card message reads `sales_id` from its JSON,
 * logs an analytics event, opens a peer chat and closes this screen. Other helpers open image and
 * video viewers, and every pause posts an EventBus event so listeners can refresh the chat count.
 */
package com.valneria.message.activity

import androidx.databinding.ViewDataBinding
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.SaleCardMessageBean
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.SaleCardMessage
import com.valneria.message.common.DialogUtils
import com.umeng.analytics.MobclickAgent
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.SightMessage
import org.greenrobot.eventbus.EventBus

abstract class BaseChatActivity<VM : BaseViewModel, B : ViewDataBinding>(contentViewResId: Int) : BaseVMBActivity<VM, B>(contentViewResId) {

    /**
     * Shared by all batches and reset only when a batch completes, so only one batch should be
     * counted at a time.
     */
    private var finishedImages = 0 // images of the current batch that were sent, failed or cancelled

    /** Counts one image of a batch of [totalNum] as finished; true once the whole batch has. */
    protected fun imageBatchFinished(totalNum: Int): Boolean {
        // With totalNum 3, the first two calls return false and the third returns true and resets
        // the count to 0; with totalNum 0 or 1, the first call already returns true.
        if (++finishedImages < totalNum) return false
        finishedImages = 0
        return true
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, not only when the screen closes.
        EventBus.getDefault().post(EventBean("update_im_chat_num", true))
    }

    /**
     * 点击聊天页销售名片
     */
    fun saleCardMessageClick(it: Message) {
        // Messages of type "RC:IWNormalMsg" must carry `CustomNormalMessage` content; every other
        // message must carry `SaleCardMessage` content, or the cast throws.
        if (it.objectName == "RC:IWNormalMsg") {
            val zdContent = (it.content as CustomNormalMessage).msgFields
            if (zdContent != null) {
                val salesId =
                    Gson().fromJson(zdContent.content, SaleCardMessageBean::class.java).sales_id
                if (salesId != null) {
                    saleCardClickEvent()
                    RouterManager.instance.openPeerChatActivity(
                        salesId,
                        "chat"
                    )
                    // The peer chat is opened before this screen finishes, so the new chat
                    // replaces the current one.
                    finish()
                }
            }
        } else {
            val content = (it.content as SaleCardMessage).content
            if (content != null) {
                val salesId = Gson().fromJson(content, SaleCardMessageBean::class.java).sales_id
                if (salesId != null) {
                    //点击聊天页权益-销售名片
                    saleCardClickEvent()
                    RouterManager.instance.openPeerChatActivity(
                        salesId,
                        "chat"
                    )
                    finish()
                }
            }
        }
    }

    private fun saleCardClickEvent() {
        //点击聊天页权益-销售名片
        val map = HashMap<String, String>()
        // `user_id` is added only when a user with a non-null id exists, while `click_time` is
        // always sent.
        UserManager.getUser()?.run {
            id?.run {
                map["user_id"] = this
            }
        }
        map["click_time"] = System.currentTimeMillis().toString()
        MobclickAgent.onEvent(mContext, "Sales_Card_click", map)
    }


    /**
     * 发送图片类消息
     */
    fun postMediaMessage(
        message: Message,
        mediaMessageCallback: IRongCallback.ISendMediaMessageCallback
    ) {
        // The send is issued right after the status check, with no wait here for a connection
        // attempt to complete.
        reConnectIM()
        RongIMClient.getInstance().sendMediaMessage(message, null, null, mediaMessageCallback)
    }

    /**
     * 发送文字类消息
     */
    fun postNormalMessage(
        message: Message,
        messageCallback: IRongCallback.ISendMessageCallback
    ) {
        reConnectIM()
        RongIMClient.getInstance().sendMessage(message, null, null, messageCallback)
    }

    /**
     * 检查融云连接状态, 并连接IM服务器
     */
    fun reConnectIM() {
        // Both checks read the status again, so it may change between the two reads.
        if (RongIMClient.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
            RongIMClient.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            //尝试连接IM服务器
            UMInitUtil.connectIMServer()
        }
    }

    /**
     * 加载查看IM图片消息
     */
    fun showImageDialog(url: String) {
        // No source view is passed, so the viewer opens the single url without linking to a
        // thumbnail on screen.
        XPopup.Builder(this)
            .asImageViewer(null, url, SmartGlideImageLoader())
            .show()
    }

    /**
     * 查看视频信息
     */
    fun showVideoDialog(it: Message) {
        val content = (it.content as SightMessage)
        // The remote url is used when present; otherwise the locally stored file path is used.
        val url: String = if (content.mediaUrl != null) {
            content.mediaUrl.toString()
        } else {
            content.localPath.toString()
        }
        // The callback is empty, so nothing reported back from the video dialog is acted on.
        DialogUtils.showVideoDialog(mContext, url, object : DialogUtils.StringCallBack {
            override fun onCallBack(s: String?, pos: Int) {}
        })
    }
}

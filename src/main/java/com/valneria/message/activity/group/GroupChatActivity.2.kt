package com.valneria.message.activity.group

import android.graphics.Color
import android.util.Log
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.BuyerAddMessageBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.ext.ChatItemType
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.databinding.ActivityGroupChatBinding
import h.o.c.f_2
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.SightMessage

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {

    private lateinit var mGroupChatAdapter: GroupChatContentAdapter

    private var mDetail: GroupChatDetailInfo? = null
    private var mPayTypeList: List<PayTypeBean>? = null

    private var isSeller = false

    private var isToHome = false

    @JvmField
    var targetId: String? = null

    private var lastSendTime: Long = 0

    private var buyerAddMessageBean : BuyerAddMessageBean?=null

    private var currentMsg: Message? = null

    private var weChatPath: String? = null

    private fun addMessage(info: GroupChatMessageContent) {
        runOnUiThread {
            try {
                // Items are matched on messageId alone. A message already in the list is swapped
                // in at the same position instead of being appended again.
                val oldMessage = mGroupChatAdapter.data.find { it.message?.messageId == info.message?.messageId }
                if (oldMessage != null) {
                    // replace the existing item at its position so the list shows the updated message
                    val i = mGroupChatAdapter.data.indexOf(oldMessage)
                    mGroupChatAdapter.removeAt(i)
                    mGroupChatAdapter.addData(i, info)
                } else {
                    mGroupChatAdapter.addData(info)
                    // sellerId and buyerId are copied from mDetail, not from the sender. So this
                    // scrolls for every newly appended item when the current user holds that role
                    // in the group. Other new items are appended without moving the list.
                    if (isSeller){
                        if (info.sellerId == UserManager.user?.id){
                            scrollToPositionBottom()
                        }
                    }else{
                        if (info.buyerId == UserManager.user?.id){
                            scrollToPositionBottom()
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for msgTypes other than the two below, and for an evaluate message whose
     * evaluate_user_id is not the current user. It also returns null on any exception, including a
     * content that is not a CustomNormalMessage or a missing logged-in user at the `!!` below.
     */
    private fun buildCustomNormalMessage(message: Message): GroupChatMessageContent? {
        try {
            val customNormalMessage = message.content as CustomNormalMessage
            when (customNormalMessage.msgType) {
                "CUS:SaleCardMsg" -> {
                    return builderSaleCardMessage(message)
                }
                "CUS:EvaluateMsg" -> {
                    if (customNormalMessage.msgFields != null) {
                        val obj = f_2().n(customNormalMessage.msgFields?.extra, PeerMessageExtra::class.java)
                        obj?.run {
                            if (obj.evaluate_user_id == UserManager.user!!.id) {
                                return builderEvaluateMessage(message)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun builderAppendCardMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_BUYER_READD
        return groupChatMessageContent
    }

    private fun builderEvaluateMessage(message: Message): GroupChatMessageContent {
        val info = GroupChatMessageContent()
        info.message = message
        info.message?.content?.extra = message.content?.extra
        info.sendStatus = message.sentStatus
        info.sentTime = message.sentTime
        info.receivedTime = message.receivedTime
        info.type = ChatItemType.CHAT_ITEM_TYPE_EVALUATE_CUSTOMER
        return info
    }

    private fun builderGraySystemMessage(message: Message): GroupChatMessageContent {
        val info = convertGroupDetail2ChatContent(message)
        info.type = ChatItemType.CHAT_ITEM_TYPE_SYSTEM
        return info
    }

    private fun builderImageMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (message.senderUserId == UserManager.user?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_LEFT
        }
        return groupChatMessageContent
    }

    private fun builderRefundCardMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_BUYER_RETURN
        return groupChatMessageContent
    }

    private fun builderRetrieveRefundMessage(message: Message): GroupChatMessageContent{
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_RETRIEVE_REFUND
        return groupChatMessageContent
    }

    private fun builderSaleCardMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_SALE_CARD_LEFT
        return groupChatMessageContent
    }

    private fun builderTextMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (message.senderUserId == UserManager.user?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_TEXT_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_TEXT_LEFT
        }
        return groupChatMessageContent
    }

    private fun builderVideoMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (message.senderUserId == UserManager.user?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_LEFT
        }
        // This cast is not caught here. A non-SightMessage content throws to the caller.
        val sightMessage = message.content as SightMessage
        // The remote URL is preferred, then the local path, then an empty string, so videoUrl is
        // never null after this block. videoThumbUrl stays unset when thumbUri is null.
        if (sightMessage.mediaUrl != null) {
            groupChatMessageContent.videoUrl = sightMessage.mediaUrl?.toString()
        } else {
            if (sightMessage.localPath != null) {
                groupChatMessageContent.videoUrl = sightMessage.localPath.toString()
            } else {
                groupChatMessageContent.videoUrl = ""
            }
        }
        if (sightMessage.thumbUri != null) {
            groupChatMessageContent.videoThumbUrl = sightMessage.thumbUri.toString()
        }
        return groupChatMessageContent
    }

    private fun back() {
        // When isToHome is set, openMainActivity(0) is called before finishing, so leaving the
        // chat lands on the main screen rather than whatever was below.
        if (isToHome) {
            RouterManager.getInstance().openMainActivity(0)
            finish()
        } else {
            finish()
        }
    }

    private fun buttonIsCanClick(isCanClick: Boolean, view: TextView) {
        if (isCanClick) {
            view.setTextColor(Color.parseColor("#444444"))
            view.setBackgroundResource(R.drawable.shape_8_round_ff_bg)
        } else {
            view.setTextColor(Color.parseColor("#AAAAAA"))
            view.setBackgroundResource(R.drawable.shape_8_round_f2_bg)
        }
    }

    /**
     * Marks messages up to lastSendTime as read. lastSendTime starts at 0. Both callbacks are
     * empty, so a failure here is silent.
     */
    private fun clearCurrentUnreadCount() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, targetId, lastSendTime,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    /**
     * If mDetail has not been loaded yet, only the message fields are filled and all participant
     * fields stay null.
     */
    private fun convertGroupDetail2ChatContent(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = GroupChatMessageContent()
        groupChatMessageContent.message = message
        groupChatMessageContent.message?.content?.extra = message.content.extra
        groupChatMessageContent.sendStatus = message.sentStatus
        groupChatMessageContent.sentTime = message.sentTime
        groupChatMessageContent.receivedTime = message.receivedTime
        if (mDetail != null) {
            groupChatMessageContent.buyerId = mDetail?.user?.id
            groupChatMessageContent.sellerId = mDetail?.seller?.id
            groupChatMessageContent.saleID = mDetail?.waiter_sales_list?.sales_id
            groupChatMessageContent.waiterID = mDetail?.waiter
            // The isNotEmpty check keeps [0] off an empty list, and only the first waiter's status
            // is used. The `!!` throws if mDetail is set but waiter is null.
            if (mDetail?.waiter!!.isNotEmpty()){
                groupChatMessageContent.waiterOnlineState = mDetail?.waiter!![0].online_status
            }
            // As seller, roleID is the buyer's id and sellerOnlineState holds the buyer's status,
            // so it always carries the other party's status.
            if (isSeller){
                groupChatMessageContent.roleID = mDetail?.user?.id!!
                groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
            }else{
                groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
            }

        }

        return groupChatMessageContent
    }

    private fun handleOrderStatusUpdate(it: OrderStatusBean) {
        updateOrderStatus(it)
    }

    private fun handleOrderStatusRefresh(it: OrderStatusBean) {
        updateOrderStatus(it)
    }

    /**
     * Only Alipay and WeChat are handled, and WeChat further depends on weChatPath. Any other
     * pay_type, or a null or unknown weChatPath, does nothing and skips the status refresh. The
     * refresh runs right after the payment is launched, not after it completes.
     */
    private fun handlePayOrder(it: PayOrderInfo) {
        when (it.pay_type) {
            PayType.Alipay.types -> {
                PayUtils.startAliPay(mContext, it.pay_txt)
                refreshOrderStatus()
            }
            PayType.WeChat.types -> when (weChatPath) {
                WeChatType.QrCode.types -> {
                    showQrcodeWechatDialog(mContext, it.amount, it.pay_txt)
                    refreshOrderStatus()
                }
                WeChatType.H5.types -> {
                    SchemaUtil().openUrl2Browser(mContext, it.pay_txt)
                    refreshOrderStatus()
                }
            }
        }
    }

    /**
     * Does nothing until mDetail carries an order_no. currentMsg and buyerAddMessageBean may be
     * null, in which case null values are passed through. Exceptions are only printed.
     */
    private fun handleMiniAppConfig(it: MiniAppConfigBean) {
        try {
            mDetail?.order_no?.let { order_no ->
                val id= "3="+currentMsg?.uId
                Log.i("msgId",id)
                PayUtils.gotoWxMini(
                    mContext,
                    it.original_id,
                    it.path,
                    order_no,
                   "",
                    2,
                    buyerAddMessageBean?.kind,
                    buyerAddMessageBean?.amount,
                    buyerAddMessageBean?.remark,
                    currentMsg?.uId
                )
                refreshOrderStatus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces any earlier list rather than merging with it.
     */
    private fun handlePayTypeList(it: ArrayList<PayTypeBean>) {
        mPayTypeList = it
    }


}

/*
 * Runs one group chat screen on the RongCloud IM client, showing a list of
 * `GroupChatMessageContent` items built from `Message` objects. `initView` reads the group id and
 * asks the view model for the group detail. The `retrieveGroupValue` observer stores that detail
 * in `mDetail`, decides `isSeller` and then loads the first history page. Live messages come
 * through the receive listener, and local sends go through the post helpers. Both paths map each
 * message's `objectName` or content class to a builder that picks an item type and reads
 * `mDetail`/`isSeller`, then go through `addMessage`, which updates the adapter on the UI thread.
 * Read receipts are requested for the user's own messages and answered for other people's
 * messages, and every IM and EventBus listener registered in `initView` is released in
 * `onDestroy`.
 */
package com.valneria.message.activity.group

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valneria.base.BaseApplication
import com.valneria.base.bean.ButtonType
import com.valneria.base.bean.CustomMessageContent
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.RetrieveGroupBean
import com.valneria.base.bean.RetrieveRefundBean
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.showIdentifyAuthDialog
import com.valneria.base.dialog.showRetrieveRefundDialog
import com.valneria.base.dialog.showRetryStepPop
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.ChatItemType
import com.valneria.base.ext._smoothScrollToPosition
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.SensitiveWordCheckUtil
import com.valneria.base.utils.SoftKeyBoardListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.base.widgets.ESignFinishMessage
import com.valneria.base.widgets.ESignMessage
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.RetrieveRefundMessage
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.ChatContentAdapter
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.common.showGroupChatInfoDialog
import com.valneria.message.common.showRemindMemberBottomPop
import com.valneria.message.databinding.ActivityRetrieveGroupChatBinding
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.core.BasePopupView

import com.valneria.base.help.glide.ImageEngineFactory
import com.lxj.xpopup.XPopup

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReadReceiptInfo
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routed by ARouter under this path; the base class is given the `activity_retrieve_group_chat`
 * layout and provides `mBinding`, `mViewModel` and `mContext` as they are used throughout.
 */
@Route(path = "/ModuleMessage/RetrieveGroupChatActivity")
class RetrieveGroupChatActivity :
    BaseChatActivity<GroupChatViewModel, ActivityRetrieveGroupChatBinding>(R.layout.activity_retrieve_group_chat) {

    /**
     * 点击选中tv
     */
    private var tv_retrieve_refund: ShapeTextView? = null

    /**
     * 最早一条的消息id
     */
    private var oldestMessageId = -1

    /**
     * 消息集合
     */
    private var mMessageList = ArrayList<GroupChatMessageContent>()

    /**
     * 未读消息集合
     */
    var mUnReadMessageList = ArrayList<Message>()

    /**
     * 第一页消息中，对指定消息回执
     */
    private val mFirstReadList = ArrayList<Message>()

    /**
     * 第一页消息中，对指定消息回执
     */
    private val mMineUnreadList = ArrayList<Message>()

    /**
     *获取目标会话@列表   的userId
     */
    val mMentionedList = ArrayList<String>()


    /**
     * Page size passed to `getHistoryMessages`; the pull-to-refresh handler also compares
     * `lastPageSize` against it to decide whether older pages may still exist.
     */
    private val REQUEST_MSG_COUNT = 50

    /**
     * Number of messages returned by the last history page.
     */
    private var lastPageSize = 0

    /**
     * 会话ID
     */
    private var targetId: String? = null

    /**
     * 点击的消息实体，并保存用于上传
     */
    var currMsg: Message? = null


    /**
     * Group detail delivered by the `retrieveGroupValue` observer and null until then; builders
     * copy buyer and seller ids and online states from it, so items built before it arrives carry
     * none of these.
     */
    var mDetail: RetrieveGroupBean?= null
    /**
     * Created in `initRecyclerView`, which `initView` calls before any listener that touches the
     * adapter is registered; using it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter

    /**
     * Read from the `isToHome` intent extra; when true, `back()` opens the main activity before
     * finishing.
     */
    private var isToHome = false    //是否跳到主页
    /**
     * Set by the detail observer: true when the current user id equals the detail's seller id,
     * false when it equals the buyer's. It also gates the wallet, refund and contract taps, the
     * sale-card tap and which e-sign finish cards are shown.
     */
    private var isSeller = false   //是否是卖家
    /**
     * Upper time bound passed to `clearMessagesUnreadStatus`; the receive listener and the first
     * history page both update it.
     */
    private var lastSendTime: Long = 0
    /**
     * Latest `sentTime` among evaluate cards addressed to someone else and therefore left out of
     * the list; on the first page it is folded into `lastSendTime` so those hidden cards are still
     * marked read.
     */
    private var evaluateSendTime: Long = 0
    /**
     * Same idea as `evaluateSendTime`, but for e-sign finish cards a non-seller does not see.
     */
    private var eSignFinishSendTime: Long = 0

    /**
     * True while the group is muted, taken from `group_is_close == 1` in the detail or from
     * `closeGroup`/`closeOverGroup` notifications; while true, picking pictures or videos is
     * ignored.
     */
    private var groupIsClose = false    //是否禁言
    /**
     * Toggled by the `iv_select` tap and passed straight to `showSelect`.
     */
    private var isSelect = false
    /**
     * Candidates for the @ popup; the detail observer clears it on each delivery and then adds at
     * most one entry for the other party.
     */
    private var remindMemberList: MutableList<GroupChatWaiterBean> = ArrayList()

    /**
     * The first access builds the popup and also shows it, because `show()` is part of the lazy
     * initializer; later `show()`/`dismiss()` calls reuse the same instance, and touches outside
     * do not close it.
     */
    val mLoading: BasePopupView by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false).asLoading().show()
    }

    /**
     * Registered in `receiveGroupChatMessage` and removed in `onDestroy`; it sees messages for
     * every conversation, so every step below is guarded by the group id.
     */
    private val receiveMessageWrapperListener: OnReceiveMessageWrapperListener =
        object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                if (message != null) {
                    try {
                        // Only GROUP messages whose target is this activity's `targetId` are
                        // acknowledged or shown.
                        if (message.targetId == targetId && message.conversationType === Conversation.ConversationType.GROUP) {
                            when {
                                // When the content carries a generic extra, a read receipt is sent
                                // only if that extra asks for one. Custom cards keep their JSON in
                                // their own `extras` field instead, and any other message without
                                // an extra is acknowledged unconditionally.
                                message.content?.extra != null -> {
                                    message.content?.extra?.let { setMsgRead(it,message) }
                                }
                                else -> {
                                    when (message.objectName) {
                                        "CUS:ESignCard" -> {
                                            val eSignExtra = (message.content as ESignMessage).extras
                                            setMsgRead(eSignExtra,message)
                                        }
                                        "CUS:EvaluateMsg" -> {
                                            val evaluateExtra = (message.content as EvaluateMessage).extras
                                            setMsgRead(evaluateExtra,message)
                                        }
                                        "CUS:RetrieveRefundCard" -> {
                                            val refundExtra = (message.content as RetrieveRefundMessage).extras
                                            setMsgRead(refundExtra,message)
                                        }
                                        "CUS:RetrieveOver" -> {
                                            val eSignFinishExtra = (message.content as ESignFinishMessage).extras
                                            setMsgRead(eSignFinishExtra,message)
                                        }
                                        else -> {
                                            // For example, a plain `TextMessage` whose extra is
                                            // null reaches this branch and gets a read receipt
                                            // response straight away.
                                            sendReadReceiptResponse(message)
                                        }
                                    }
                                }
                            }
                            // Second pass: renders the message by its object name, and any name
                            // not listed here is acknowledged above but never added to the list.
                            when (message.objectName) {
                                "RC:IWNormalMsg" -> {
                                    val customNormal = buildCustomNormalMessage(message)
                                    customNormal?.let { addMessage(it) }
                                }

                                "CUS:ESignCard" -> {
                                    addMessage(builderEsignMessage(message))    //电子签卡片
                                }

                                "CUS:EvaluateMsg" -> {    //评价user
                                    val evaluateMessage = (message.content as EvaluateMessage)
                                    val messageExtra = Gson().fromJson(
                                        evaluateMessage.extras,
                                        PeerMessageExtra::class.java
                                    )
                                    // An evaluate card is shown only to the user named in its
                                    // `evaluate_user_id`; if no user is logged in, `!!` throws and
                                    // the catch below drops the message.
                                    if (messageExtra.evaluate_user_id == UserManager.getUser()!!.id) {
                                        addMessage(builderEvaluateMessage(message))
                                    }
                                }

                                "RC:ImgMsg" -> {
                                    addMessage(builderImageMessage(message))    //图片
                                }

                                "CUS:RetrieveRefundCard" -> {
                                    addMessage(builderRetrieveRefundMessage(message))
                                }

                                "RC:TxtMsg" -> {                  //文本消息
                                    addMessage(builderTextMessage(message))
                                }

                                "RC:SightMsg" -> {
                                    addMessage(builderVideoMessage(message))
                                }

                                "CUS:RetrieveOver" -> {    //电子签完成
                                    addMessage(builderEsignFinishMessage(message))
                                }

                                "RC:InfoNtf" -> {             //灰色通知消息
                                    // The gray notice is always added first; its extra's `msgType`
                                    // then drives the group state changes below.
                                    addMessage(builderGraySystemMessage(message))
                                    message.content?.extra?.let {
                                        val extra = Gson().fromJson(it, PeerMessageExtra::class.java)
                                        when (extra.msgType) {
                                            //禁言
                                            "closeGroup" -> {
                                                groupIsClose = true
                                                // View changes go through `runOnUiThread` so they
                                                // run on the main thread whatever thread delivers
                                                // the message; this disables `c` and `i`, clears
                                                // `c`'s text, centres its hint and halves `i`'s
                                                // alpha.
                                                runOnUiThread {
                                                    mBinding.c.isEnabled = false
                                                    mBinding.c.text = null
                                                    mBinding.c.gravity = Gravity.CENTER
                                                    mBinding.c.hint = "群禁言中"
                                                    mBinding.i.isEnabled = false
                                                    mBinding.i.alpha = 0.5f     //禁言后不可点击
                                                }
                                            }
                                            //禁言解除
                                            "closeOverGroup" -> {
                                                groupIsClose = false
                                                // Reverses the muted state: re-enables `c` and `i`,
                                                // restores the hint text and start gravity, and
                                                // returns `i` to full alpha; text cleared earlier is
                                                // not restored.
                                                runOnUiThread {
                                                    mBinding.c.isEnabled = true
                                                    mBinding.c.hint = "请输入问题"
                                                    mBinding.c.gravity = Gravity.START
                                                    mBinding.i.isEnabled = true
                                                    mBinding.i.alpha = 1f     //禁言后可点击
                                                }
                                            }

                                            //解散
                                            "deleteGroup" -> {
                                                // The group was disbanded, so the screen closes.
                                                finish()
                                            }

                                            //下单
                                            "trade" -> {
                                                // Re-fetches the detail, which makes the observer
                                                // rebuild `remindMemberList` and call
                                                // `getGroupChatMessageList` again. Since
                                                // `oldestMessageId` is no longer -1 by then, that
                                                // call prepends the next older page instead of
                                                // replacing the list.
                                                targetId?.let {
                                                    mViewModel.groupRetrieveDetail(
                                                        it
                                                    )
                                                }
                                            }

                                            //添加销售先生
                                            "salesGroup" -> {
                                                // Handled the same way as `trade`: the detail is
                                                // re-fetched with the same side effects on history
                                                // loading.
                                                targetId?.let {
                                                    mViewModel.groupRetrieveDetail(
                                                        it
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                "CUS:SaleCardMsg" -> {
                                    addMessage(builderSaleCardMessage(message))
                                }
                            }
                        }
                        // Runs for every received message, including those of other conversations,
                        // so this group's unread status is cleared up to the latest `sentTime` the
                        // listener has seen.
                        lastSendTime = message.sentTime
                        clearCurrentUnreadCount()
                    } catch (e: Exception) {
                        // A failed cast or Gson parse only prints the stack trace; the message is
                        // neither shown nor further acknowledged.
                        e.printStackTrace()
                    }
                }
            }
        }


    /**
     * 自定义的普通消息（评价、名片）
     */
    private fun buildCustomNormalMessage(message: Message): GroupChatMessageContent? {
        // Returns an evaluate item only when the card names the current user, returns a sale-card
        // item for `CUS:SaleCardMsg`, and returns null for any other `msgType`, a missing
        // `msgFields`, or an exception; callers skip null.
        try {
            val customNormalMessage = message.content as CustomNormalMessage
            when (customNormalMessage.msgType) {
                "CUS:EvaluateMsg" -> {
                    val msgFields: CustomMessageContent? = customNormalMessage.msgFields
                    if (msgFields != null) {
                        val messageExtra = Gson().fromJson(msgFields.extra, PeerMessageExtra::class.java)
                        if (messageExtra.evaluate_user_id == UserManager.getUser()?.id) {
                            return builderEvaluateMessage(message)
                        }
                    }
                }
                "CUS:SaleCardMsg" -> {
                    return builderSaleCardMessage(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 自定义的某条消息（系统大通知）
     */
    private fun builderGraySystemMessage(message: Message): GroupChatMessageContent {
        // Built directly rather than through `convertGroupDetail2ChatContent`, so system items
        // carry no `buyerId` or `sellerId`, and `addMessage`'s scroll check does not match them
        // while a user is logged in.
        val groupChatMessageContent = GroupChatMessageContent()
        groupChatMessageContent.message = message
        groupChatMessageContent.sendStatus = message.sentStatus
        groupChatMessageContent.sentTime = message.sentTime
        groupChatMessageContent.receivedTime = message.receivedTime
        groupChatMessageContent.message?.content?.extra = message.content.extra
        // A seller also gets `roleID` set to the buyer's id and sees the buyer's online state; a
        // buyer only gets the seller's online state.
        if (isSeller) {
            //卖家角色(头像、上下线等)
            groupChatMessageContent.roleID = mDetail?.user?.id
            groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
        } else {
            groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
        }
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_SYSTEM
        return groupChatMessageContent
    }

    /**
     * 自定义的某条消息（图片）
     */
    private fun builderImageMessage(message: Message): GroupChatMessageContent {
        // Starts from the common fields, then picks the right-hand image layout when the current
        // user sent the message and the left-hand one otherwise.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (isSeller) {
            //卖家角色(头像、上下线等)
            groupChatMessageContent.roleID = mDetail?.user?.id
            groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
        } else {
            groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
        }
        if (message.senderUserId == UserManager.getUser()?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_LEFT
        }
        return groupChatMessageContent
    }

    /**
     * 自定义的某条消息（电子签）
     */
    private fun builderEsignMessage(message: Message): GroupChatMessageContent {
        // E-sign cards use a single layout whoever sent them.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_ESIGN_CARD
        return groupChatMessageContent
    }


    /**
     * 自定义的某条消息（添加评价（客户））
     */
    private fun builderEvaluateMessage(message: Message): GroupChatMessageContent {
        // Callers have already checked that the card is addressed to the current user.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_EVALUATE_CUSTOMER
        return groupChatMessageContent
    }

    /**
     * 自定义的某条消息（添加运单号认定/运单状态认定）
     */
    private fun builderRetrieveRefundMessage(message: Message): GroupChatMessageContent {
        // The refund button inside this card is later enabled or disabled by `updateRefundButton`
        // through the adapter callback.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_RETRIEVE_REFUND
        return groupChatMessageContent
    }


    /**
     * 自定义的某条消息（电子签完成，客户发的验电卡片）
     */
    private fun builderEsignFinishMessage(message: Message): GroupChatMessageContent {
        // From history, only sellers get this item; live messages are added for every role.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_ESIGN_FINISH
        return groupChatMessageContent
    }


    /**
     * 自定义的某条消息（文本消息）
     */
    private fun builderTextMessage(message: Message): GroupChatMessageContent {
        // Same role and side logic as the image builder; the sensitive-word and send paths also
        // render through this builder, including failed sends.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (isSeller) {
            //卖家角色(头像、上下线等)
            groupChatMessageContent.roleID = mDetail?.user?.id
            groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
        } else {
            groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
        }
        if (message.senderUserId == UserManager.getUser()?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_TEXT_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_TEXT_LEFT
        }
        return groupChatMessageContent
    }

    /**
     * 自定义的某条消息（视频消息）
     */
    private fun builderVideoMessage(message: Message): GroupChatMessageContent {
        // The cast to `SightMessage` throws `ClassCastException` for any other content, and
        // `requireNonNull` throws if the content is null.
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        if (isSeller) {
            //卖家角色(头像、上下线等)
            groupChatMessageContent.roleID = mDetail?.user?.id
            groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
        } else {
            groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
        }
        if (message.senderUserId == UserManager.getUser()?.id) {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_RIGHT
        } else {
            groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_LEFT
        }
        // Prefers the remote `mediaUrl`, then the local path, and otherwise stores an empty
        // string, so `videoUrl` is never left null.
        if ((Objects.requireNonNull(message.content) as SightMessage).mediaUrl != null) {
            groupChatMessageContent.videoUrl =
                (Objects.requireNonNull(message.content) as SightMessage).mediaUrl?.toString()
        } else if ((Objects.requireNonNull(message.content) as SightMessage).localPath != null) {
            groupChatMessageContent.videoUrl =
                (Objects.requireNonNull(message.content) as SightMessage).localPath.toString()
        } else {
            groupChatMessageContent.videoUrl = ""
        }
        // The thumbnail URL is set only when a thumb URI exists, otherwise the field keeps its
        // default.
        if ((Objects.requireNonNull(message.content) as SightMessage).thumbUri != null) {
            groupChatMessageContent.videoThumbUrl =
                (Objects.requireNonNull(message.content) as SightMessage).thumbUri.toString()
        }
        return groupChatMessageContent
    }

    /**
     * 自定义的某条消息（用户->销售先生的名片信息）
     */
    private fun builderSaleCardMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        // Always uses the left-hand sale-card layout, whoever the sender is.
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_SALE_CARD_LEFT
        return groupChatMessageContent
    }

    /**
     * 删除未读状态
     */
    private fun clearCurrentUnreadCount() {
        // Marks messages up to `lastSendTime` as read for this group; success and errors are both
        // ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.GROUP, targetId, lastSendTime,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {}
                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            }
        )
    }

    /**
     * Shared base for most builders: copies the message and its timestamps, fixes `buyerType` to
     * 1, and fills buyer and seller ids only once `mDetail` exists.
     */
    private fun convertGroupDetail2ChatContent(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = GroupChatMessageContent()
        groupChatMessageContent.message = message
        groupChatMessageContent.sendStatus = message.sentStatus
        groupChatMessageContent.sentTime = message.sentTime
        groupChatMessageContent.receivedTime = message.receivedTime
        groupChatMessageContent.message?.content?.extra = message.content?.extra
        groupChatMessageContent.buyerType = 1
        mDetail?.let {
            groupChatMessageContent.buyerId = it.user.id
            groupChatMessageContent.sellerId = it.seller.id
        }
        return groupChatMessageContent
    }

    /**
     * Loads one page of up to `REQUEST_MSG_COUNT` messages older than `oldestMessageId`; -1 marks
     * the first load in this code.
     */
    private fun getGroupChatMessageList() {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP,
            targetId, oldestMessageId, REQUEST_MSG_COUNT, object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    // The three buffers hold only the page being processed, so they are cleared on
                    // every call.
                    mFirstReadList.clear()
                    mMessageList.clear()
                    mMineUnreadList.clear()
                    // Stored before any filtering; an empty or short page stops later
                    // pull-to-refresh requests.
                    lastPageSize = messages.size
                    mBinding.n.finishRefresh()
                    var messageId: Int
                    if (messages.isNotEmpty()) {
                        val selfId: String? = UserManager.getUser()?.id
                        for (message in messages) {  //区分消息
                            // Other people's messages are collected for one batched read response,
                            // while the user's own messages not yet flagged as receipt messages
                            // get a receipt request each.
                            if (message.senderUserId != selfId) {
                                mFirstReadList.add(message) //别人
                            }
                            if (message.senderUserId == selfId && !message.readReceiptInfo.isReadReceiptMessage) {
                                mMineUnreadList.add(message)//自己
                            }
                            // The mapping mirrors the live listener, except that hidden evaluate
                            // and e-sign finish cards record their times instead of being dropped
                            // silently.
                            when (message.objectName) {
                                "RC:IWNormalMsg" -> {
                                    val customNormal = buildCustomNormalMessage(message)
                                    customNormal?.let { mMessageList.add(it) }
                                }
                                "CUS:ESignCard" -> {   //电子签发送的卡片
                                    mMessageList.add(builderEsignMessage(message))
                                }
                                "CUS:EvaluateMsg" -> {   //添加评价（客户发的评价卡片）
                                    val evaluateMessage =
                                        message.content as EvaluateMessage
                                    val evaluateExtra: PeerMessageExtra =
                                        Gson().fromJson(
                                            evaluateMessage.extras,
                                            PeerMessageExtra::class.java
                                        )
                                    // Hidden cards still count toward the unread clear time, e.g.
                                    // a hidden card sent at 1000 lifts `lastSendTime` from 900 to
                                    // 1000 on the first page.
                                    if (evaluateExtra.evaluate_user_id == selfId) {
                                        mMessageList.add(builderEvaluateMessage(message))
                                    } else {
                                        evaluateSendTime = max(evaluateSendTime, message.sentTime)
                                    }
                                }
                                "RC:ImgMsg" -> {    //图片
                                    mMessageList.add(builderImageMessage(message))
                                }
                                "CUS:RetrieveRefundCard" -> {   //添加运单号申请退款
                                    mMessageList.add(builderRetrieveRefundMessage(message))
                                }
                                "RC:TxtMsg" -> {       //文字聊天
                                    mMessageList.add(builderTextMessage(message))
                                }
                                "RC:SightMsg" -> {     //视频
                                    mMessageList.add(builderVideoMessage(message))
                                }
                                "CUS:RetrieveOver" -> {   //电子签完成
                                    // Non-sellers do not see e-sign finish cards from history,
                                    // only their time is kept.
                                    if (isSeller) {
                                        mMessageList.add(builderEsignFinishMessage(message))
                                    } else {
                                        eSignFinishSendTime = max(eSignFinishSendTime, message.sentTime)
                                    }
                                }
                                "RC:InfoNtf" -> {         //灰色聊天
                                    mMessageList.add(builderGraySystemMessage(message))
                                }
                                "CUS:SaleCardMsg" -> {
                                    mMessageList.add(builderSaleCardMessage(message))
                                }
                            }
                        }
                        // Receipts are sent for the whole page, including messages that were
                        // filtered out of the list.
                        sendReadReceiptResponses(mFirstReadList)
                        for (message in mMineUnreadList) {
                            sendReadReceiptRequest(message)
                        }

                        with(mGroupChatAdapter) {
                            // The code reverses the page before display and takes
                            // `messages.last()` as the next `oldestMessageId`, so it treats each
                            // page as newest first.
                            if (oldestMessageId == -1) {
                                setNewInstance(mMessageList.reversed().toMutableList())
                                if (data.size != 0) {
                                    // The clear time becomes the newest of the hidden cards' times
                                    // and the newest displayed item, which after reversal is the
                                    // last adapter item; if nothing is displayed, it is left
                                    // unchanged.
                                    lastSendTime = max(evaluateSendTime, eSignFinishSendTime)
                                    lastSendTime =
                                        max(
                                            lastSendTime,
                                            data[itemCount - 1].sentTime
                                        )
                                }
                                messageId = messages.last().messageId
                            } else {
                                // Later pages go in at index 0, reversed, so older messages appear
                                // above the ones already shown.
                                addData(0, mMessageList.reversed())
                                messageId = messages.last().messageId
                            }
                        }
                        oldestMessageId = messageId
                        clearCurrentUnreadCount()
                    }
                    // Posted after every successful load, even an empty page, for any EventBus
                    // subscriber listening for `retry_group_msg_read`.
                    EventBus.getDefault().post(EventBean("retry_group_msg_read"))
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    // `oldestMessageId` is unchanged on error, so the next refresh asks for the
                    // same page again.
                    mBinding.n.finishRefresh(false)
                }
            })
    }

    /**
     * Builds the JSON attached to each outgoing text, image and video: sender id, nickname and
     * avatar with three empty fields, plus the group title and image. Receivers parse it back as
     * `PeerMessageExtra`, for example to get `fromNick` on long press.
     */
    private fun getMessageExtra(): String {
        val userExtra = UserExtraBean(
            UserManager.getUser()?.id,
            UserManager.getUser()?.nickname,
            UserManager.getUser()?.avatar,
            "",
            "",
            ""
        )
        val groupExtra = GroupExtraBean(
            mDetail?.title,
            mDetail?.img
        )
        return Gson().toJson(
            PeerMessageExtra(
                userExtra,
                groupExtra
            )
        )
    }

    /**
     * Binds the eight clickable views to one `OnMultiClickListener`, wires sending and @ mentions
     * on `c`, and registers the adapter's child click and long-click handlers.
     */
    private fun initListener() {
        mBinding.run {
            f.setOnClickListener(clickListener)
            i.setOnClickListener(clickListener)
            d.setOnClickListener(clickListener)
            g.setOnClickListener(clickListener)
            j.setOnClickListener(clickListener)
            e.setOnClickListener(clickListener)
            h.setOnClickListener(clickListener)
            o.setOnClickListener(clickListener)
            //回车发送消息
            c.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == 4) {
                    // With mentions present and text that passes the word check, a mention message
                    // is sent with no debounce. Otherwise a plain send goes through at most once
                    // per `MIN_CLICK_DELAY_TIME`, e.g. a second press 300 ms after the first is
                    // ignored.
                    if (c.text.toString().isNotEmpty()) {
                        if (mMentionedList.isNotEmpty() && SensitiveWordCheckUtil.checkWord(c.text.toString())) {
                            sendMentionedMessage(6)
                        } else {
                            val curClickTime = System.currentTimeMillis()
                            if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                                lastClickTime = curClickTime
                                sendTextMessage()
                            }
                        }
                    }
                }
                // Returning true consumes the editor action whether or not anything was sent.
                true
            }
            c.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(editable: Editable?) {
                    editable?.let {
                        // Deleting every @ from the text also forgets all collected mention ids.
                        if (editable.isEmpty() || !editable.contains("@")) {
                            mMentionedList.clear()
                        }
                        val s = editable.toString().trim()
                        if (s.isNotBlank()) {
                            // A trailing @ opens the member popup; the chosen nickname is appended
                            // and its id recorded, and unlike the long-press path this does not
                            // skip ids already in the list.
                            if (s.endsWith("@")) {
                                showRemindMemberBottomPop(  //显示提示框
                                    mContext, remindMemberList
                                ) { member ->
                                    mBinding.c.append(member.waiter_nickname)
                                    member.id?.let { id -> mMentionedList.add(id) }
                                }
                            }
                        }
                    }
                }
            })
            SoftKeyBoardListener.setListener(mContext, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Keeps the newest message visible when the keyboard takes screen space.
                    scrollToPositionBottom()
                }

                override fun keyBoardHide(height: Int) {}
            })
        }

        // Only these child view ids reach the click and long-click listeners below.
        mGroupChatAdapter.addChildClickViewIds(
            R.id.iv_my_img, R.id.iv_image, R.id.cv_video, R.id.iv_message_repeat, R.id.cl_sale,
            R.id.tv_esign_contract, R.id.tv_retrieve_refund, R.id.tv_to_wallet
        )
        mGroupChatAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The adapter item is cast to `GroupChatMessageContent`, and an item without a
                // message is ignored by `message?.run`.
                val mMsg =
                    Objects.requireNonNull(
                        adapter.data[position],
                        "null cannot be cast to non-null type com.valneria.base.bean.GroupChatMessageContent"
                    ) as GroupChatMessageContent?
                val message = mMsg!!.message
                message?.run {
                    when (view.id) {
                        R.id.tv_to_wallet -> {  //前往钱包
                            // Wallet, refund and contract taps do nothing for buyers; the
                            // sale-card tap below works only for buyers.
                            if (isSeller) {
                                RouterManager.getInstance().openWalletActivity()
                            }
                        }

                        R.id.tv_retrieve_refund -> {
                            if (isSeller) {
                                // The message and tapped view are kept so the
                                // `retrieveOrderRefundValue` observer can update the message
                                // expansion and grey out this exact button.
                                currMsg = this
                                tv_retrieve_refund = view as ShapeTextView?
                                val retrieveMessage =
                                    Objects.requireNonNull(content, "null cannot be cast to non-null type com.valneria.base.widgets.RetrieveRefundMessage") as RetrieveRefundMessage?
                                val retrieveRefundBean: RetrieveRefundBean =
                                    Gson().fromJson(
                                        retrieveMessage!!.content,
                                        RetrieveRefundBean::class.java
                                    )
                                // The refund dialog opens only when the card's order number
                                // matches the current detail's `order_no`; otherwise a toast is
                                // shown.
                                if (mDetail?.order_no == retrieveRefundBean.order_no) {
                                    showRetrieveRefundDialog(mContext, RetrieveRefundCallback(retrieveRefundBean, this@RetrieveGroupChatActivity))
                                } else {
                                    ToastUtil.showTips("已退款")
                                }
                            }
                        }
                        R.id.tv_esign_contract -> {  //点击发起合同
                            if (isSeller){
                                currMsg = this
                                // The ID card result arrives through `realNameValue`, whose
                                // observer opens the identity auth dialog; `currMsg` keeps the
                                // tapped card for that flow.
                                mViewModel.getUserIDCardInfo()
                            }
                        }
                        R.id.iv_image -> {          //图片查看
                            val imageMessage =
                                Objects.requireNonNull(content, "null cannot be cast to non-null type io.rong.message.ImageMessage") as ImageMessage?
                            imageMessage!!.mediaUrl?.let { showImageDialog(it.toString()) }
                        }
                        R.id.cv_video -> {          //视频查看
                            showVideoDialog(this)  //视频播放
                        }

                        R.id.iv_message_repeat -> {   //重发
                            val failedMessage = this
                            CommonIosDialog.Builder(mContext)
                                .setTitle("重发该消息？")
                                .setCancel("取消", null)
                                .setConfirm("重发") {
                                    // The resend is dispatched by content class, and an image
                                    // resend counts as a batch of one; since `addMessage` replaces
                                    // by `messageId`, the resent item takes the old item's place.
                                    when (failedMessage.content) {
                                        is TextMessage -> postTextMessage(failedMessage)
                                        is ImageMessage -> postImageMessage(failedMessage, 1, 1)
                                        is SightMessage -> postVideoMessage(failedMessage)
                                    }
                                }
                                .create().show()
                        }
                        R.id.cl_sale -> {  //查看用户名片
                            if (!isSeller) saleCardMessageClick(this)
                        }
                    }
                }
            }
        })
        //长按头像@用户
        mGroupChatAdapter.setOnItemChildLongClickListener { _, view, position ->
            when (view.id) {
                // Long-pressing the avatar of someone else's message inserts @nickname from that
                // message's extra and records their uid once; with an empty input the old mention
                // ids are dropped first, and the cursor then moves to the end.
                R.id.iv_my_img -> {
                    val message = mGroupChatAdapter.getItem(position).message
                    message?.run {
                        if (senderUserId != UserManager.getUser()?.id) {
                            val s = content.extra
                            val messageExtra: PeerMessageExtra? =
                                Gson().fromJson(s, PeerMessageExtra::class.java)
                            if (mBinding.c.text.toString().isNotEmpty()) {
                                mBinding.c.append("@" + messageExtra?.userInfo?.fromNick)
                            } else {
                                mMentionedList.clear()
                                mBinding.c.setText("@" + messageExtra?.userInfo?.fromNick)
                            }
                            if (!mMentionedList.contains(messageExtra?.userInfo?.fromUid)) {
                                messageExtra?.userInfo?.fromUid?.let {
                                    mMentionedList.add(it)
                                }
                            }
                            mBinding.c.setSelection(mBinding.c.text.toString().length)  //光标开始于末尾
                        }
                    }
                }
            }
            true
        }

    }

    /**
     * Inserts or replaces by `messageId` on the UI thread: an existing item is swapped at the same
     * index, and a new one is appended.
     */
    private fun addMessage(info: GroupChatMessageContent) {
        runOnUiThread {
            try {
                val tempMessage = mGroupChatAdapter.data.find {
                    it.message?.messageId == info.message?.messageId
                }
                if (tempMessage != null) {
                    val index = mGroupChatAdapter.data.indexOf(tempMessage)
                    mGroupChatAdapter.removeAt(index)
                    mGroupChatAdapter.addData(index, info)
                } else {
                    mGroupChatAdapter.addData(info)
                    // `sellerId` and `buyerId` come from `mDetail`, not from the sender. Once the
                    // detail is loaded, every appended item built by
                    // `convertGroupDetail2ChatContent` therefore scrolls to the bottom for
                    // whichever side the user is, while gray system items do not.
                    if (isSeller) {
                        if (info.sellerId == UserManager.getUser()?.id) {
                            scrollToPositionBottom()  //只有是自己才会滚动
                        }
                    } else {
                        if (info.buyerId == UserManager.getUser()?.id) {
                            scrollToPositionBottom()  //只有是自己才会滚动
                        }
                    }
                }
            } catch (e: Exception) {
                // Any adapter exception is printed and the item is lost.
                e.printStackTrace()
            }
        }
    }

    /**
     * Used only by the editor send action's debounce, not by `clickListener`.
     */
    private val MIN_CLICK_DELAY_TIME = 500 // 两次点击按钮之间的间隔，单位为毫秒
    private var lastClickTime: Long = 0

    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_more -> {
                    // Opens the group detail screen with the group id and the buyer's id and
                    // nickname.
                    RetrieveGroupDetailActivity.launch(
                        mContext, targetId, mDetail?.user?.id, mDetail?.user?.nickname
                    )
                }
                R.id.iv_retrieve_step -> {
                    val animation =
                        AnimationUtils.loadAnimation(mContext, R.anim.popup_right_in)
                    // `h` becomes invisible at once, while `m` becomes visible when the slide-in
                    // starts.
                    mBinding.m.startAnimation(animation)
                    mBinding.h.visibility = View.INVISIBLE
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(anim: Animation?) {
                            mBinding.m.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(anim: Animation?) {}

                        override fun onAnimationRepeat(anim: Animation?) {}
                    })
                }
                R.id.iv_close_retrieve_step -> {
                    val animation =
                        AnimationUtils.loadAnimation(mContext, R.anim.popup_right_out)
                    // Here `m` is hidden and `h` shown again only when the slide-out animation
                    // ends.
                    mBinding.m.startAnimation(animation)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(anim: Animation?) {}

                        override fun onAnimationEnd(anim: Animation?) {
                            mBinding.m.visibility = View.GONE
                            mBinding.h.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(anim: Animation?) {}
                    })
                }

                R.id.tv_detail_desc -> {    //回收流程
                    // The configuration list comes back through `libertyConfigList` and is shown
                    // by `showRetryStepPop`.
                    mViewModel.getLibertyConfig("8")
                }


                R.id.iv_back -> {
                    back()
                }
                R.id.iv_select -> {
                    isSelect = !isSelect
                    showSelect(isSelect)
                }
                R.id.iv_more -> {
                    showGroupChatInfoDialog(
                        mContext, Gson().toJson(mDetail)
                    )
                }
                R.id.iv_pic -> {
                    // Media picking is ignored while the group is muted; text input is disabled
                    // separately by the notification handler.
                    if (!groupIsClose)
                        selectPicOrVideo(1)
                }
                R.id.iv_video -> {
                    if (!groupIsClose)
                        selectPicOrVideo(2)
                }
            }
        }
    }

    /**
     * 选择相册或拍照
     */
    private fun selectPicOrVideo(type: Int) {
        // Type 1 sends every picked item as an image, and any other type sends only the first item
        // as a video; the limits are at most 5 items and 1 video.
        PictureSelector.create(this)
            .openGallery(type)
            .setSelectionMode(if (type == 1) 2 else 1)
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(5)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    if (type == 1) {
                        // The loading popup stays up until `onImageFinished` reports the whole
                        // batch done.
                        mLoading.show()
                        result.forEachIndexed { index, media ->
                            sendImageMessage(media.realPath, index + 1, result.size)
                        }
                    } else {
                        // The picker duration is divided by 1000, e.g. 12500 becomes 12, before
                        // being sent as the clip length.
                        sendVideoMessage(result[0].realPath, result[0].duration / 1000)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun back() {
        // Both branches finish; the only difference is whether the main activity is opened first.
        if (isToHome) {
            RouterManager.getInstance().openMainActivity(0)
            finish()
        } else {
            finish()
        }
    }


    fun sendImageMessage(
        path: String, num: Int, totalNum: Int
    ) {
        val content: MessageContent = ImageMessage.obtain(
            Uri.parse("file://$path"), true
        )
        content.extra = getMessageExtra()
        val message = Message.obtain(
            targetId, Conversation.ConversationType.GROUP, content
        )
        val pushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent("图片")
            .setForceShowDetailContent(true).build()
        message.messagePushConfig = pushConfig
        postImageMessage(message, num, totalNum)
    }

    /**
     * Successful images of the current batch are held here until `onImageFinished` renders them
     * together.
     */
    var tempImages: MutableList<Message> = ArrayList()

    // Successful images are shown once all totalNum images of the batch have finished.
    private fun onImageFinished(totalNum: Int) {
        if (!imageBatchFinished(totalNum)) return
        // Successful images are rendered in completion order, each with its own receipt request;
        // failed ones were already rendered by `onError`.
        for (tempImage in tempImages) {
            addMessage(builderImageMessage(tempImage))
            sendReadReceiptRequest(tempImage)
        }
        tempImages.clear()
        mLoading.dismiss()
    }

    /**
     * @param num      第几张进入的
     * @param totalNum 总共进入几张
     */
    fun postImageMessage(message: Message, num: Int, totalNum: Int) {
        // Each ending callback (success, error or cancel) calls `onImageFinished`, so one failed
        // image does not leave the batch or the loading popup hanging.
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback {
            override fun onAttached(message: Message) {
                Log.i("uploadImg", "onAttached")
            }

            override fun onSuccess(message: Message) {
                Log.i("uploadImg", "onSuccess")
                tempImages.add(message)
                onImageFinished(totalNum)
            }

            override fun onProgress(message: Message, i: Int) {
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                Log.i("uploadImg", "onError")
                ToastUtil.showShort(mContext, "发送失败")
                // The failed message is still shown, so it can be retried through the resend tap.
                addMessage(builderImageMessage(message))
                sendReportError(message.targetId, errorCode.value)
                onImageFinished(totalNum)
            }

            override fun onCanceled(message: Message) {
                onImageFinished(totalNum)
            }
        })
    }

    /**
     * `checkWord` returning false is treated as the text containing sensitive words; that message
     * is never posted and is only shown locally as a failed item.
     */
    private fun sendTextMessage() {
        val text: TextMessage =
            TextMessage.obtain(mBinding.c.text.toString())
        text.extra = getMessageExtra()
        val message = Message.obtain(
            targetId, Conversation.ConversationType.GROUP, text
        )
        val pushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent(text.content)
            .setForceShowDetailContent(true).build()
        message.messagePushConfig = pushConfig
        if (SensitiveWordCheckUtil.checkWord(mBinding.c.text.toString())) {
            postTextMessage(message)
        } else {
            ToastUtil.showShort(mContext, "内容包含敏感词，发送失败")
            mBinding.c.setText("")
            // The locally built failed message needs a time, a status, a sender and an id; the id
            // is the clock value truncated to `Int` and is only used as `addMessage`'s key.
            message.sentTime = System.currentTimeMillis()
            message.sentStatus = Message.SentStatus.FAILED
            message.senderUserId = UserManager.getUser()?.id
            message.messageId =
                System.currentTimeMillis().toInt()
            addMessage(builderTextMessage(message))
        }
    }

    /**
     * Both outcomes clear `c`, which also clears `mMentionedList` through the text watcher, and
     * render the message; failures are also reported with their error code.
     */
    fun postTextMessage(message: Message) {
        postNormalMessage(
            message,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {
                    mBinding.c.setText("")
                    addMessage(builderTextMessage(message))
                    sendReadReceiptRequest(message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    ToastUtil.showShort(mContext, "发送失败")
                    mBinding.c.setText("")
                    addMessage(builderTextMessage(message))
                    sendReportError(message.targetId, errorCode.value)
                }
            })
    }


    private fun receiveGroupChatMessage() {
        // Registered with `RongCoreClient`; `onDestroy` removes it through `RongIMClient`.
        RongCoreClient.addOnReceiveMessageListener(receiveMessageWrapperListener)
    }

    private fun scrollToPositionBottom() {
        // Scrolls to `itemCount`, one past the last index.
        mBinding.l._smoothScrollToPosition(mGroupChatAdapter.itemCount)
    }


    fun sendVideoMessage(path: String, duration: Long) {
        // The duration is narrowed to `Int` seconds for `SightMessage.obtain`.
        val content: MessageContent = SightMessage.obtain(
            Uri.parse("file://$path"), duration.toInt()
        )
        content.extra = getMessageExtra()
        val message = Message.obtain(
            targetId, Conversation.ConversationType.GROUP, content
        )
        val pushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent("视频")
            .setForceShowDetailContent(true).build()
        message.messagePushConfig = pushConfig
        postVideoMessage(message)
    }

    fun postVideoMessage(message: Message) {
        // The loading popup shows when the message is attached and is dismissed on success, error
        // and cancel.
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback {
            override fun onAttached(message: Message) {
                mLoading.show()
            }

            override fun onSuccess(message: Message) {
                mLoading.dismiss()
                addMessage(builderVideoMessage(message))
                sendReadReceiptRequest(message)
            }

            override fun onProgress(message: Message, i: Int) {
                Log.d("pppp", i.toString())
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                ToastUtil.showShort(mContext, "发送失败")
                mLoading.dismiss()
                addMessage(builderVideoMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }

            override fun onCanceled(message: Message) {
                mLoading.dismiss()
            }
        })
    }

    /**
     * Type 6 from the editor reaches the `else` branch, which requires at least one collected
     * mention; types 1, 3, 4 and 5 add one party's id to `mMentionedList` and choose preset text.
     * When `mDetail` is null, types 1, 4 and 5 send empty text.
     */
    private fun sendMentionedMessage(type: Int) {
        val mentionedId: String
        val autoText: String
        when (type) {
            1 -> {
                val detail = mDetail
                if (detail != null) {
                    mentionedId = detail.seller.id
                    mMentionedList.add(detail.seller.id)
                    targetId?.let {
                        mViewModel.sendRemindMessage(
                            it,
                            ButtonType.remindSellerOnline.types, null, null
                        )
                    }
                    autoText = ""
                } else {
                    mentionedId = ""
                    autoText = ""
                }
            }
            // Unlike type 1, this remind request is sent even when `mDetail` is null.
            3 -> {
                val detail = mDetail
                if (detail != null) {
                    mentionedId = detail.user.id
                    mMentionedList.add(detail.user.id)
                    autoText = detail.user.nickname + "我已收到您的下单信息，现在可以协助您上线验号。"
                } else {
                    mentionedId = ""
                    autoText = ""
                }
                targetId?.let {
                    mViewModel.sendRemindMessage(
                        it,
                        ButtonType.remindBuyOnline.types, null, null
                    )
                }
            }
            4 -> {
                val detail = mDetail
                if (detail != null) {
                    mentionedId = detail.seller.id
                    mMentionedList.add(detail.seller.id)
                    autoText = "@" + detail.seller.nickname + " 我已下单购买您的账号，麻烦您协助我进行在线验号。"
                } else {
                    mentionedId = ""
                    autoText = ""
                }
            }
            5 -> {
                val detail = mDetail
                if (detail != null) {
                    mentionedId = detail.seller.id
                    mMentionedList.add(detail.seller.id)
                    autoText = "@" + detail.seller.nickname + " 我已完成验号，麻烦您提供相关资料并协助我换绑账号。"
                } else {
                    mentionedId = ""
                    autoText = ""
                }
            }
            else -> {
                // Throws `IndexOutOfBoundsException` when no ids were collected; the editor path
                // checks for that before calling.
                mentionedId = mMentionedList[0]
                autoText = mBinding.c.text.toString()
            }
        }
        // Every id in `mMentionedList` is mentioned, not only `mentionedId`, so ids gathered
        // earlier are included too.
        val text: MessageContent =
            TextMessage.obtain(autoText)
        (text as TextMessage).setMentionedInfo(
            MentionedInfo(
                MentionedInfo.MentionedType.PART, mMentionedList, null
            )
        )
        val userExtra = UserExtraBean(
            UserManager.getUser()?.id,
            UserManager.getUser()?.nickname,
            UserManager.getUser()?.avatar,
            "",
            if (mentionedId.isEmpty()) "" else mentionedId,
            ""
        )
        val groupExtra = GroupExtraBean(
            mDetail?.title,
            mDetail?.img
        )
        text.setExtra(
            Gson().toJson(
                PeerMessageExtra(userExtra, groupExtra)
            )
        )
        val message = Message.obtain(
            targetId, Conversation.ConversationType.GROUP, text
        )
        // No push config is set on this message. On success, clearing the input triggers the
        // watcher, which empties `mMentionedList`; on error the text and ids are kept.
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {}
            override fun onSuccess(message: Message?) {
                mBinding.c.setText("")
                if (message != null) {
                    addMessage(builderTextMessage(message))
                    sendReadReceiptRequest(message)
                }
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                if (errorCode != null && message != null) {
                    sendReportError(message.targetId, errorCode.value)
                }
            }
        })
    }

    private fun initRecallMessageListener() {
        // Removes the recalled message from the list; the loop returns right after removing, so
        // the list is never changed while it is still being iterated.
        RongIMClient.setOnRecallMessageListener { message: Message?, recallNotificationMessage: RecallNotificationMessage? ->
            try {
                if (message?.targetId == targetId) {
                    val data =
                        mGroupChatAdapter.data
                    for (messageContent in data) {
                        if (messageContent.message?.messageId == message?.messageId) {
                            data.remove(messageContent)
                            mGroupChatAdapter.notifyDataSetChanged()
                            return@setOnRecallMessageListener true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
    }


   /**
    * Asks the other members to report when they read this message; the result is ignored.
    */
   private fun sendReadReceiptRequest(message: Message) {
        RongIMClient.getInstance().sendReadReceiptRequest(
            message, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {}
                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            }
        )
    }

    /**
     * Wraps one message for the batch response call.
     */
    private fun sendReadReceiptResponse(message: Message) {
        val readList = ArrayList<Message>()
        readList.add(message)
        sendReadReceiptResponses(readList)
    }



    private fun sendReadReceiptResponses(
        readList: List<Message>
    ) {
        // Tells the sender that these messages were read in this group; the outcome is ignored.
        RongIMClient.getInstance().sendReadReceiptResponse(
            Conversation.ConversationType.GROUP, targetId, readList,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {}
                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            }
        )
    }

    /**
     * The first parameter receives a target id at every call site here, and the error is reported
     * with the fixed channel name "rongyun".
     */
    private fun sendReportError(message: String, code: Int) {
        BaseApplication.appViewModel.reportError(message, "rongyun", code)
    }

    /**
     * 发送灰色系统通知消息
     */
    private fun sendSystemMessage(text: String, msgType: String, trade: String = "") {
        // Mentions this side's own id: the seller's when the user is the seller, otherwise the
        // buyer's, and empty without a detail.
        val mentionedId = mDetail?.let { if (isSeller) it.seller.id else it.user.id } ?: ""
        val content: MessageContent = InformationNotificationMessage.obtain(text)
        content.mentionedInfo = MentionedInfo(MentionedInfo.MentionedType.PART, mMentionedList, null)
        val userExtra = UserExtraBean(
            UserManager.getUser()?.id,
            UserManager.getUser()?.nickname,
            UserManager.getUser()?.avatar,
            "",
            if (mentionedId.isEmpty()) "" else mentionedId,
            ""
        )
        val groupExtra = GroupExtraBean(
            mDetail?.title,
            mDetail?.img,
            trade
        )
        // `msgType` is the third `PeerMessageExtra` argument and `trade` the third
        // `GroupExtraBean` argument; the gray notice itself carries the text.
        content.extra = Gson().toJson(PeerMessageExtra(userExtra, groupExtra, msgType))
        val message = Message.obtain(
            targetId, Conversation.ConversationType.GROUP, content
        )
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {}
            override fun onSuccess(message: Message?) {
                if (message != null) {
                    addMessage(builderGraySystemMessage(message))
                    sendReadReceiptRequest(message)
                    // After a successful notice, the button state is refreshed from the view
                    // model.
                    targetId?.let { mViewModel.getButtonCant(it) }
                }
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                if (errorCode != null && message != null) {
                    sendReportError(message.targetId, errorCode.value)
                }
            }
        })
    }


    private fun initRecyclerView() {
        // The adapter is built before `initListener` and `setTouchMsgListNullPlaceHideSoftBoard`,
        // because both register listeners on it.
        mGroupChatAdapter = GroupChatContentAdapter(this)
        mGroupChatAdapter.setOnChatContentClickListener(object : ChatContentAdapter.OnChatContentClickListener {
            override fun onChatContentClick(tv: ShapeTextView) {
                mDetail?.status
            }


            override fun onRetrieveRefundClick(tv: ShapeTextView, orderno: String?) {
                // The refund button in a refund card is enabled only for the current order, as
                // decided in `updateRefundButton`.
                updateRefundButton(tv, orderno)
            }
        })
        val manager = LinearLayoutManager(mContext)
        // Stacking from the end keeps a short conversation against the bottom, next to the input
        // area.
        manager.stackFromEnd = true
        mBinding.l.run {
            layoutManager = manager
            adapter = mGroupChatAdapter
            (getItemAnimator() as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)
            // Change animations are turned off and the animator removed, so the many
            // `notifyDataSetChanged` and replace calls redraw without animating.
            itemAnimator = null
        }
        with(mBinding.n) {
            setOnRefreshListener {
                // Older history is requested only when the last page returned at least
                // REQUEST_MSG_COUNT messages. Example: 50 messages requests more; 30 stops.
                if (lastPageSize >= REQUEST_MSG_COUNT) {
                    getGroupChatMessageList()
                } else {
                    mBinding.n.finishRefresh()
                }
            }
            // Load-more has an empty handler; older history comes only from pull-to-refresh.
            setOnLoadMoreListener { }
        }
    }

    /**
     * 监听消息是否被读取了
     */
    private fun monitorMessageReadState() {
        // Handles receipt requests from others and receipt responses for the user's own messages,
        // matching items by message UID while scanning from the newest item.
        RongIMClient.setReadReceiptListener(object : RongIMClient.ReadReceiptListener {

            override fun onMessageReceiptRequest(
                type: Conversation.ConversationType,
                targetId: String,
                messageUID: String
            ) {
                Log.d("qqqq", "回执$targetId")
                try {
                    if (targetId == this@RetrieveGroupChatActivity.targetId) {
                        for (i in mGroupChatAdapter.itemCount - 1 downTo 0) {
                            val message =
                                mGroupChatAdapter.getItem(i).message
                            if (messageUID.contentEquals(message?.uId)) {
                                val site = mGroupChatAdapter.getItem(i).message
                                    ?: continue
                                var readReceiptInfo = site.readReceiptInfo
                                if (readReceiptInfo == null) {
                                    readReceiptInfo = ReadReceiptInfo()
                                    site.readReceiptInfo = readReceiptInfo
                                }
                                // A message already flagged and answered is not answered again.
                                if (readReceiptInfo.isReadReceiptMessage && readReceiptInfo.hasRespond()) {
                                    return
                                }
                                readReceiptInfo.setIsReadReceiptMessage(true)
                                readReceiptInfo.setHasRespond(false)
                                // Any earlier messages whose response failed are still in
                                // `mUnReadMessageList` and are sent again with this one; a success
                                // removes only the current message.
                                mUnReadMessageList.add(site)
                                RongIMClient.getInstance().sendReadReceiptResponse(
                                    Conversation.ConversationType.GROUP,
                                    this@RetrieveGroupChatActivity.targetId,
                                    mUnReadMessageList,
                                    object : RongIMClient.OperationCallback() {
                                        override fun onSuccess() {
                                            site.readReceiptInfo?.setHasRespond(true)
                                            mUnReadMessageList.remove(site)
                                        }

                                        override fun onError(errorCode: RongIMClient.ErrorCode?) {}
                                    }
                                )
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onMessageReceiptResponse(
                type: Conversation.ConversationType?,
                targetId: String?,
                messageUID: String?,
                respondUserIdList: HashMap<String, Long>?
            ) {
                try {
                    if (targetId == this@RetrieveGroupChatActivity.targetId) {
                        for (i in mGroupChatAdapter.itemCount - 1 downTo 0) {
                            val message =
                                mGroupChatAdapter.getItem(i).message

                            if (messageUID == message?.uId) {
                                val info = mGroupChatAdapter.getItem(i).message
                                // Stores who has read the message, then redraws on the main
                                // looper, since this callback does not post itself.
                                info?.readReceiptInfo?.setRespondUserIdList(respondUserIdList)
                                Handler(Looper.getMainLooper()).post { mGroupChatAdapter.notifyDataSetChanged() }
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReadReceiptReceived(message: Message) {}
        })
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            retrieveOrderRefundValue.observe(mContext) {  //更改状态运单号认定
                // Runs only when a refund card was tapped and it has an expansion map: it sets
                // `order_refund` to "1", syncs the expansion, then greys out and disables the
                // tapped button.
                if (currMsg?.expansion != null) {
                    val expansion = currMsg!!.expansion
                    expansion["order_refund"] = "1"
                    //更新扩展字段
                    RongIMClient.getInstance().updateMessageExpansion(
                        currMsg!!.expansion, currMsg!!.uId,
                        object : RongIMClient.OperationCallback() {
                            override fun onSuccess() {
                                Log.i("onSuccess", "成功")
                            }
                            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
                        }
                    )
                    if (tv_retrieve_refund != null) {
                        tv_retrieve_refund!!.shapeDrawableBuilder
                            .setSolidColor(
                                mContext.resources.getColor(
                                    R.color.color_f2
                                )
                            )
                            .intoBackground()
                        tv_retrieve_refund!!.isEnabled = false
                    }
                }
            }
            libertyConfigList.observe(mContext) {
                showRetryStepPop(mContext, it, "回收流程详细说明")
            }
            shareSalesWaiterValue.observe(mContext) {
                if (it != null)
                    RouterManager.getInstance().openPeerChatActivity(it, "chat")
            }
            realNameValue.observe(mContext){
                // The auth callback is given this activity so the contract flow can continue for
                // `currMsg`.
                showIdentifyAuthDialog(mContext, it, RetrieveGroupIdentifyAuthCallback(this@RetrieveGroupChatActivity))
            }

            retrieveGroupValue.observe(mContext) {
                // Each delivery rebuilds the mention candidates, so duplicates do not build up
                // across repeated detail fetches.
                remindMemberList.clear()
                mDetail=it
                // `finish()` does not stop this block, so the remaining lines still run for a
                // deleted group.
                if (it.group_is_deleted == 1) {
                    ToastUtil.showShortInCenter(mContext, "群已解散")
                    finish()
                }
                groupIsClose = it.group_is_close == 1
                mBinding.p.text = it.title
                hideLoading()
                // History loads before the role is decided here; the page builders read `isSeller`
                // when the page arrives.
                getGroupChatMessageList()
                if (UserManager.getUser()?.id == it.user.id) {  //是用户
                    isSeller = false
                    // The buyer's @ candidate is the seller, with the online flag inverted and a
                    // trailing role code; the seller's candidate below is the buyer, with code 2.
                    val waiter = GroupChatWaiterBean(
                        it.seller.nickname, it.seller.avatar, "", it.seller.id,
                        "", "", if (it.seller.online_status == 1) 0 else 1, false, 3
                    )
                    remindMemberList.add(waiter)
                } else if (UserManager.getUser()?.id == it.seller.id) {  //是卖家
                    isSeller = true
                    val waiter = GroupChatWaiterBean(
                        it.user.nickname, it.user.avatar, "", it.user.id,
                        "", "", if (it.user.online_status == 1) 0 else 1, false, 2
                    )
                    remindMemberList.add(waiter)
                }
            }
            businessRuleValue.observe(mContext) {
                // Only a non-null content is shown, through the image dialog.
                it.content?.let { it1 -> showImageDialog(it1) }
            }
            treatyUrlValue.observe(mContext) {
                if (it != null) {
                    // A non-null treaty URL opens the e-sign web page titled "协议签订".
                    ESignWebViewActivity.launch(mContext, it, "协议签订")
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchMsgListNullPlaceHideSoftBoard() {
        // `onDown` hides the keyboard on any touch in the list without consuming it, so scrolling
        // and item clicks still work.
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                AppUtil.hideKeyboard(mContext)
                return super.onDown(e)
            }
        })
        mBinding.l.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                // Returning false lets the RecyclerView and its items handle the touch as usual.
                return false
            }
        })
        mBinding.n.setOnTouchListener { _, _ ->
            AppUtil.hideKeyboard(mContext)
            // Returning false leaves the refresh gesture working after the keyboard is hidden.
            false
        }
        mGroupChatAdapter.setOnItemClickListener { _, _, _ -> AppUtil.hideKeyboard(mContext) }
        // Returning false means long presses on whole items are not consumed.
        mGroupChatAdapter.setOnItemLongClickListener { _, _, _ -> false }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: EventBean) {
        // Only `get_treaty_url` is handled: the detail is re-fetched, and the observer reloads the
        // state derived from it. The subscription runs on the main thread.
        if (event.type == "get_treaty_url") {
            targetId?.let { mViewModel.groupRetrieveDetail(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a `groupId` extra, no detail or history is ever requested, and the target checks
        // in the listeners compare against null.
        targetId = intent.getStringExtra("groupId")
        targetId?.apply {
            this@RetrieveGroupChatActivity.showLoading()
            mViewModel.groupRetrieveDetail(this)
        }
        isToHome = intent.getBooleanExtra("isToHome", false)
        reConnectIM()
        // Paired with `unregister` in `onDestroy`; registering twice would make EventBus throw.
        EventBus.getDefault().register(this)
        initRecyclerView()
        initListener()
        // Listeners are registered after the adapter exists, because the receipt, receive and
        // recall handlers all read it.
        monitorMessageReadState()
        receiveGroupChatMessage()
        initRecallMessageListener()
        setTouchMsgListNullPlaceHideSoftBoard()
    }

    private fun setMsgRead(extras: String, message: Message) {
        // Acknowledges the message only when the extra's `readReceipt` field equals "readReceipt";
        // null or empty JSON gives a null extra and no response.
        val extra: PeerMessageExtra? = Gson().fromJson(extras, PeerMessageExtra::class.java)
        extra?.readReceipt?.let {
            if (it == "readReceipt") {
                sendReadReceiptResponse(message)
            }
        }
    }


    private fun updateContractButton(tv_esign_contract: ShapeTextView?, status: Int) {
        // Statuses 1, 2 and 3 enable the button in the main color; every other status greys it out
        // and disables it.
        if (status != 1 && status != 2 && status != 3) {
            tv_esign_contract?.shapeDrawableBuilder
                ?.setSolidColor(
                    mContext.resources.getColor(
                        R.color.black_d8
                    )
                )
                ?.intoBackground()
            tv_esign_contract?.isEnabled = false
        } else {
            tv_esign_contract?.shapeDrawableBuilder
                ?.setSolidColor(
                    mContext.resources.getColor(
                        R.color.main_color
                    )
                )
                ?.intoBackground()
            tv_esign_contract?.isEnabled = true
        }
    }

    private fun updateRefundButton(tv_refund: ShapeTextView, orderno: String?) {
        // Compares with `==`, so when both order numbers are null the button is enabled.
        if (mDetail?.order_no == orderno) {
            tv_refund.shapeDrawableBuilder
                .setSolidColor(
                    mContext.resources.getColor(
                        R.color.main_color
                    )
                )
                .intoBackground()
            tv_refund.isEnabled = true
        } else {
            tv_refund.shapeDrawableBuilder
                .setSolidColor(
                    mContext.resources.getColor(
                        R.color.black_d8
                    )
                )
                .intoBackground()
            tv_refund.isEnabled = false
        }
    }

    private fun showSelect(isShow: Boolean) {
        if (isShow) {
            // Showing the panel also scrolls to the newest message.
            mBinding.k.visibility = View.VISIBLE
            scrollToPositionBottom()
        } else {
            mBinding.k.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        back()
    }

    override fun onDestroy() {
        // The recall and read-receipt listeners are process-wide setters, so setting them to null
        // clears whatever listener was set last.
        RongIMClient.removeOnReceiveMessageListener(receiveMessageWrapperListener)
        RongIMClient.setOnRecallMessageListener(null)
        RongIMClient.setReadReceiptListener(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

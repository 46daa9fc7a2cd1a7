/*
 * Runs a one-to-one customer-service chat screen on the Rong IM SDK. It loads history one page at
 * a time, listens for incoming, recalled and read-receipt events, and sends text, image, video,
 * goods and order messages. Each message of a handled type, whether received or loaded, is turned
 * by one of the builder methods into a ChatMessageContent whose type picks a left or right layout,
 * then handed to PeerChatContentAdapter. initView starts the chain: requireData asks the view
 * model for service, business and chat details, and the peerChatDetail observer sets peerChatType
 * and isAiServer before it requests the source card and the first history page. The three SDK
 * listeners registered in initView are cleared in onDestroy.
 */
package com.valneria.message.activity.peer

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.intentExtras
import com.dylanc.longan.makeCall
import com.valneria.base.BaseApplication
import com.valneria.base.bean.BusinessInfoBean
import com.valneria.base.bean.ChatMessageContent
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsInfoCardBean
import com.valneria.base.bean.GoodsOrderCardBean
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.RelatedIssuesBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.ext.ChatItemType
import com.valneria.base.ext._smoothScrollToPosition
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.showStoragePermission
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OnPermissionListener
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.SoftKeyBoardListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.FixedLinearLayoutManager
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.widgets.GoodsOrderMessage
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.PeerChatContentAdapter
import com.valneria.message.common.ServiceCardDialog
import com.valneria.message.common.showInfoDialog
import com.valneria.message.common.showRelatedIssuesDialog
import com.valneria.message.databinding.ActivityPeerChatBinding
import com.valneria.message.widgets.GoodsSendCallback
import com.valneria.message.widgets.showConsultGoodsBottomPop
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.valneria.base.help.glide.ImageEngineFactory
import com.yanzhenjie.permission.AndPermission
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.ImageMessage
import io.rong.message.ReadReceiptMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

/**
 * Registered as an ARouter route. The extras below are read from the launching intent through
 * longan's intentExtras delegate, so any of them can be null when the caller did not set it.
 */
@Route(path = "/ModuleMessage/PeerChatActivity")
class PeerChatActivity : BaseChatActivity<PeerChatViewModel, ActivityPeerChatBinding>(R.layout.activity_peer_chat),
    View.OnClickListener {

    /**
     * Pinned state of the conversation. getTopStatus fills it, setToppingMessage updates it, and
     * it is passed to the business info dialog so the switch opens in the right position.
     */
    private var currentTopState = false
    /**
     * Set to 1 when the current user sends a message (see addMessage). With evaluate_waiter it
     * decides when the evaluate button turns on, and both are reset to 0 by chatPushMessageValue.
     */
    private var evaluate_user = 0
    /**
     * Set to 1 when any non-evaluation message from the peer arrives in onReceivedMessage.
     */
    private var evaluate_waiter = 0
    /**
     * True only while hurryUpValue last delivered "1" and the urge button has not been tapped
     * since.
     */
    private var isCanUrge = false
    private var isSelect = false
    private var isShowKeyboard = false
    /**
     * Time of the last accepted send-key press, compared against MIN_CLICK_DELAY_TIME.
     */
    private var lastClickTime: Long = 0L
    /**
     * Sent time of the newest message known here. clearUnreadMessageCount uses it as the cutoff,
     * so it is updated before each clear.
     */
    private var lastSendTime = 0L
    private var mBusinessInfo: BusinessInfoBean? = null
    private var mGoodsInfoBean: GoodsInfoCardBean? = null
    private var mGoodsOrderBean: GoodsOrderCardBean? = null
    private lateinit var mPeerChatAdapter: PeerChatContentAdapter
    private var mServiceInfoBean: ServiceInfoBean? = null
    /**
     * Game id taken from the goods or order detail and passed to againShareSales. It is forced to
     * "" there if null.
     */
    private var gameId: String? = ""
    /**
     * "1" marks an AI service conversation. It comes from peerChatDetail and changes how unread
     * history messages are handled.
     */
    var isAiServer = ""

    /**
     * JSON of a PeerMessageExtra. When present, the title is taken from whichever side of it is
     * not the current user.
     */
    private val mPeerInfo : String? by intentExtras("peerInfo")
    private val mTargetId : String? by intentExtras("targetId")
    /**
     * Selects what getSourceData fetches: "goodsInfo", "goodsOrder" or "chat". "sysMsgGoodsOrder"
     * is handled after each history page instead.
     */
    private val mSource : String? by intentExtras("source")
    private val mGoodsInfo : String? by intentExtras("goodsInfo")
    private val mGoodsOrder : String? by intentExtras("goodsOrder")

    private val mMessageList = arrayListOf<ChatMessageContent>()
    /**
     * -1 means no page has been loaded yet. After each page it holds the messageId of the oldest
     * message returned, and getHistoryMessages starts the next older page from it.
     */
    private var oldestMessageId = -1                                            // 最老消息ID,接口请求后根据返回值获取
    private val REQUEST_MSG_COUNT = 10                                               // 每次拉取消息条数
    /**
     * A page shorter than REQUEST_MSG_COUNT, for example 7 of 10, means no older messages remain,
     * so pulling to refresh just ends the refresh.
     */
    private var lastPageSize = 0

    private val mIssuesList = arrayListOf<RelatedIssuesBean>()                       // 热门问题list

    /**
     * Refilled on every history page with the messages not yet marked READ, except in AI
     * conversations.
     */
    private val mMineUnreadMessage = arrayListOf<Message>()                          // 未读消息集合
    private val mIssuesTextList = arrayListOf<String>()                              // 热门问题列表Content
    private val evaluateConfig = "evaluate_config"
    /**
     * 1 by default and replaced by the chat detail's type. Value 2 makes a fetched goods card go
     * out at once and keeps the evaluate button hidden.
     */
    private var peerChatType = 1

    /**
     * Created on first use. Because the builder chain ends in show(), that first access also
     * displays the popup, and later show or dismiss calls act on this same instance.
     */
    private val mLoading: BasePopupView by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false).asLoading().show()
    }

    /**
     * 点击间隔
     */
    private val MIN_CLICK_DELAY_TIME = 500

    /**
     * 在页面中注册接收消息的监听器
     */
    private val receiveMessageWrapperListener = object : OnReceiveMessageWrapperListener(){
        // The SDK calls this for every incoming message. Only private messages from mTargetId are
        // added to the list, but lastSendTime and the unread clear are updated for any message
        // received.
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            if (message != null) {
                if (message.targetId == mTargetId && (message.conversationType == Conversation.ConversationType.PRIVATE)){
                    // Any peer message other than an evaluation counts as the waiter having
                    // replied. If the user has already spoken, the button is enabled, which is
                    // done on the UI thread because it touches views.
                    if (message.objectName != "CUS:EvaluateMsg"){
                        evaluate_waiter = 1
                        if (evaluate_user == 1){
                            runOnUiThread { changeEvaluateStatus(true) }
                        }
                    }
                    // Object names not listed are not shown. RC:IWNormalMsg is unwrapped by
                    // buildCustomNormalMessage and skipped when that returns null.
                    when(message.objectName){
                        "RC:IWNormalMsg" -> {
                            val content = buildCustomNormalMessage(message)
                            content?.let {
                                addMessage(it)
                            }
                        }
                        "CUS:GoodsMsg" -> addMessage(builderGoodsInfoMessage(message))
                        "CUS:EvaluateMsg" -> addMessage(builderEvaluateMessage(message))
                        "RC:ImgMsg" -> addMessage(builderImageMessage(message))
                        "RC:TxtMsg" -> addMessage(builderTextMessage(message))
                        "RC:SightMsg" -> addMessage(builderVideoMessage(message))
                        "RC:InfoNtf" -> addMessage(builderGraySystemMessage(message))
                        "CUS:SaleCardMsg"->addMessage(builderSaleCardMessage(message))
                    }
                    // The receipt carries this message's sentTime, so the peer can treat
                    // everything up to it as read.
                    sendReadReceiptRequest(message)
                }
                // Runs for messages from any conversation, before the unread status is cleared up
                // to this time.
                lastSendTime = message.sentTime

                clearUnreadMessageCount()
            }
        }
    }

    /**
     * singChat 事件驱动
     */
    fun addMessage(info: ChatMessageContent) {
        // Called from SDK and send callbacks, so the adapter change and scroll are posted to the
        // UI thread. A message from the current user sets evaluate_user, and the button turns on
        // only if evaluate_waiter is already 1.
        if (info.message?.senderUserId == UserManager.user?.id){
            evaluate_user = 1
            if (evaluate_waiter == 1){
                changeEvaluateStatus(true)
            }
        }
        runOnUiThread {
            mPeerChatAdapter.addData(info)
            scrollToPositionBottom()
        }
    }

    /**
     * Picks a builder by the inner msgType of a wrapped message. A content that is not a
     * CustomNormalMessage throws a ClassCastException, which is caught, so the result is null
     * then, as it is for any msgType not listed.
     */
    private fun buildCustomNormalMessage(message: Message) : ChatMessageContent?{
        var info : ChatMessageContent? = null
        try {
            val messageInfo = (message.content as CustomNormalMessage).msgType
            when(messageInfo){
                "CUS:OrderMsg" -> info = builderGoodsOrderMessage(message)
                "CUS:GoodsMsg" -> info = builderGoodsInfoMessage(message)
                "CUS:EvaluateMsg" -> info = builderEvaluateMessage(message)
                "CUS:SaleCardMsg"->info = builderSaleCardMessage(message)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        return info
    }

    /**
     * Evaluation messages always use the customer-evaluation layout, whoever sent them.
     */
    private fun builderEvaluateMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            type = ChatItemType.CHAT_ITEM_TYPE_EVALUATE_CUSTOMER
        }
        return customMessage
    }

    /**
     * Shows the pending goods card above the input. The title goes through HtmlTagUtil.replaceSpan
     * and is parsed as HTML with a handler for a tag named newSpan, and the trailing newline is
     * trimmed. A parse failure leaves the title as it was but still fills the rest of the card.
     */
    private fun builderGoodsInfoCard(goodsInfo: GoodsInfoCardBean) = mBinding.apply {
        cvGoodsInfo.visibility = View.VISIBLE
        try {
            tvTitleInfo.text = HtmlCompat.fromHtml(
                HtmlTagUtil.replaceSpan(goodsInfo.showTitle),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                HtmlTagHandler("newSpan", mContext)
            ).removeSuffix("\n")
        }catch (e : Exception){
            e.printStackTrace()
        }

        tvGoodsSku.text = "商品编号：${goodsInfo.goods_sn}"
        tvPrice.text = goodsInfo.price.toString()
        ImageUtils.loadImageWithCenterCropAndRound(mContext, goodsInfo.avatar, 8, ivGameIconInfo)
    }

    /**
     * The side is chosen by sender. A senderUserId equal to the logged-in user's id gives
     * GOODS_INFO_RIGHT, and any other id, or no logged-in user, gives GOODS_INFO_LEFT. The image,
     * text and video builders use the same rule.
     */
    private fun builderGoodsInfoMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            if (message.senderUserId == UserManager.user?.id) {
                type = ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_RIGHT
            }else {
                type = ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_LEFT
            }
        }
        return customMessage
    }

    /**
     * Fills the pending order card. It stays visible until the user sends it or closes it in
     * onClick.
     */
    private fun builderGoodsOrderCard(orderInfo: GoodsOrderCardBean) = mBinding.apply {
        cvGoodsOrder.visibility = View.VISIBLE
        tvOrderTitle.text = "游戏名称：${orderInfo.game_name}"
        tvOrderSn.text = "订单编号：${orderInfo.order_no}"
        tvGoodsSn.text = "商品编号：${orderInfo.goods_sn}"
        tvOrderPrice.text = "订单价格：${orderInfo.pay_amount}"
        ImageUtils.loadImageWithCenterCropAndRound(this@PeerChatActivity, orderInfo.icon, 8, ivGameIcon)
    }

    /**
     * Assigns the right-side order layout when the current user sent the message.
     */
    private fun builderGoodsOrderMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            if (message.senderUserId == UserManager.user!!.id) {
                type = ChatItemType.CHAT_ITEM_TYPE_GOODS_ORDER_RIGHT
            }
        }
        return customMessage
    }

    /**
     * Info notifications get the system layout regardless of sender. The send status is copied
     * along with the times.
     */
    private fun builderGraySystemMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sendStatus = message.sentStatus
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            type = ChatItemType.CHAT_ITEM_TYPE_SYSTEM
        }
        return customMessage
    }

    private fun builderImageMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            if (message.senderUserId == UserManager.user?.id) {
                type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_RIGHT
            } else {
                type = ChatItemType.CHAT_ITEM_TYPE_IMAGE_LEFT
            }
        }
        return customMessage
    }

    /**
     * Sale cards always use the left layout.
     */
    private fun builderSaleCardMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sendStatus = message.sentStatus
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            type = ChatItemType.CHAT_ITEM_TYPE_SALE_CARD_LEFT
        }
        return customMessage
    }

    fun builderTextMessage(message: Message) : ChatMessageContent{
        val customMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            if (message.senderUserId == UserManager.user?.id) {
                type = ChatItemType.CHAT_ITEM_TYPE_TEXT_RIGHT
            } else {
                type = ChatItemType.CHAT_ITEM_TYPE_TEXT_LEFT
            }
        }
        return customMessage
    }

    /**
     * videoUrl prefers mediaUrl, falls back to localPath, and is an empty string when neither is
     * set. The thumbnail is set only when thumbUri exists. The content must be a SightMessage or
     * the casts throw.
     */
    private fun builderVideoMessage(message: Message) : ChatMessageContent{
        val videoMessage = ChatMessageContent().apply {
            this.message = message
            sentTime = message.sentTime
            receivedTime = message.receivedTime
            this.message?.content?.extra = message.content?.extra
            if (message.senderUserId == UserManager.user!!.id) {
                type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_RIGHT
            } else {
                type = ChatItemType.CHAT_ITEM_TYPE_VIDEO_LEFT
            }
            videoUrl = if ((message.content as SightMessage).mediaUrl != null) {
                (message.content as SightMessage).mediaUrl?.toString()
            }else {
                if ((message.content as SightMessage).localPath != null) {
                    (message.content as SightMessage).localPath?.toString()
                }else{
                    ""
                }
            }

            if ((message.content as SightMessage).thumbUri != null) {
                videoThumbUrl = (message.content as SightMessage).thumbUri?.toString()
            }
        }
        return videoMessage
    }

    /**
     * Enables the evaluate button with the active look, or disables and greys it. It uses the same
     * two backgrounds as changeUrgeButton.
     */
    private fun changeEvaluateStatus(isUse: Boolean) {
        mBinding.tvEvaluateCustomer.apply {
            if (isUse) {
                isEnabled = true
                setTextColor(resources.getColor(R.color.color_444))
                background =
                    resources.getDrawable(R.drawable.shape_8_round_ff_bg)
            } else {
                isEnabled = false
                setTextColor(resources.getColor(R.color.color_A))
                background =
                    resources.getDrawable(R.drawable.shape_8_round_f2_bg)
            }

        }
    }

    /**
     * 0 gives the active look and any other value the greyed look. Only the appearance changes,
     * while isCanUrge decides whether a tap does anything.
     */
    private fun changeUrgeButton(state: Int) {
        if (state == 0) {
            mBinding.tvHurryUp.setTextColor(Color.parseColor("#444444"))
            mBinding.tvHurryUp.setBackgroundResource(R.drawable.shape_8_round_ff_bg)
        } else {
            mBinding.tvHurryUp.setTextColor(Color.parseColor("#AAAAAA"))
            mBinding.tvHurryUp.setBackgroundResource(R.drawable.shape_8_round_f2_bg)
        }
    }

    /**
     * Clears unread status in this private conversation up to lastSendTime. Success and error are
     * both ignored.
     */
    private fun clearUnreadMessageCount() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mTargetId
            , lastSendTime, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {

                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {

                }
            })
    }

    /**
     * Requests REQUEST_MSG_COUNT messages older than oldestMessageId. The code treats the result
     * as newest first: it reverses each page for display and takes its last item as the next
     * oldestMessageId.
     */
    private fun getPeerChatMessageList() {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId
            , oldestMessageId, REQUEST_MSG_COUNT, object : RongIMClient.ResultCallback<MutableList<Message>>(){
                override fun onSuccess(message: MutableList<Message>?) {
                    // mMessageList only ever holds the page just loaded, never the whole history.
                    // The refresh check in initRecyclerView relies on lastPageSize, the raw page size.
                    mMessageList.clear()
                    mMineUnreadMessage.clear()
                    lastPageSize = message?.size ?: 0

                    mBinding.smartLayout.finishRefresh()
                    if (!message.isNullOrEmpty()) {
                        for (messages in message){
                            // In an AI conversation, unread messages are marked READ locally and
                            // not collected. Otherwise they are kept in mMineUnreadMessage.
                            if (messages.sentStatus != Message.SentStatus.READ){
                                if (isAiServer == "1") {
                                    messages.sentStatus = Message.SentStatus.READ
                                }else {
                                    mMineUnreadMessage.add(messages)
                                }
                            }
                            // Same dispatch as live messages, plus top-level CUS:OrderMsg.
                            when(messages.objectName){
                                "RC:IWNormalMsg" -> {
                                    val content = buildCustomNormalMessage(messages)
                                    content?.let {
                                        mMessageList.add(it)
                                    }
                                }
                                "CUS:OrderMsg" -> mMessageList.add(builderGoodsOrderMessage(messages))
                                "CUS:GoodsMsg" -> mMessageList.add(builderGoodsInfoMessage(messages))
                                "CUS:EvaluateMsg" -> mMessageList.add(builderEvaluateMessage(messages))
                                "RC:ImgMsg" -> mMessageList.add(builderImageMessage(messages))
                                "RC:TxtMsg" -> mMessageList.add(builderTextMessage(messages))
                                "RC:SightMsg" -> mMessageList.add(builderVideoMessage(messages))
                                "RC:InfoNtf" -> mMessageList.add(builderGraySystemMessage(messages))
                                "CUS:SaleCardMsg"->mMessageList.add(builderSaleCardMessage(messages))
                            }
                        }

                        // One receipt stamped with the current time covers the whole page.
                        sendAllReadReceiptRequest()

                        // On the first page the adapter data is replaced. On later pages the
                        // reversed page is inserted at position 0, above what is shown. For
                        // example, a first page with ids 50 down to 41 displays 41 to 50 and saves
                        // 41 for the next refresh.
                        if (oldestMessageId == -1) {
                            mPeerChatAdapter.setNewInstance(mMessageList.reversed().toMutableList())

                            if (mPeerChatAdapter.data.isNotEmpty()) {
                                // After reversal the last adapter item is the newest message.
                                lastSendTime = mPeerChatAdapter.data[mPeerChatAdapter.itemCount - 1].sentTime
                            }
                            oldestMessageId = message[message.size - 1].messageId
                        }else{
                            mPeerChatAdapter.addData(0, mMessageList.reversed())
                            oldestMessageId = message[message.size - 1].messageId
                        }
                        clearUnreadMessageCount()

                    }

                    // Runs after every successful page, including refreshes and empty pages, so
                    // the order card is filled in only after history has come back.
                    if (mSource.toString() == "sysMsgGoodsOrder"){
                        if (!mGoodsOrder.isNullOrEmpty()){
                            mViewModel.getOrderDetail(mGoodsOrder!!)
                        }
                    }

                }

                // On failure the refresh indicator stops and nothing else changes.
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    mBinding.smartLayout.finishRefresh()

                }
            })
    }

    /**
     * Builds the JSON extra attached to outgoing messages. Sender fields come from the logged-in
     * user, receiver fields from mServiceInfoBean, and the group fields are empty. Before
     * serviceInfoValue arrives, the receiver avatar and nick are null, which default Gson leaves
     * out of the JSON.
     */
    private fun getMessageExtra() : String{
        val userExtraBean = UserExtraBean(fromAvatar = UserManager.user?.avatar, fromNick = UserManager.user?.nickname,
            fromUid = UserManager.user?.id, toAvatar = mServiceInfoBean?.avatar, toNick = mServiceInfoBean?.waiter_nickname,
            toUid = mTargetId)
        val groupExtraBean = GroupExtraBean(groupName = "", groupAvatar = "")
        val messageExtra = PeerMessageExtra(userExtraBean, groupExtraBean)
        return Gson().toJson(messageExtra)
    }

    /**
     * Fetches the card for the launch source, and the results arrive in goodsDetailValue or
     * orderDetailValue. It is called from the peerChatDetail observer after peerChatType is set,
     * and the goods observer reads that value.
     */
    private fun getSourceData() {
        when (mSource.toString()) {
            "goodsInfo" -> {
                if (mGoodsInfo != null) {
                    mViewModel.getGoodsDetail(mGoodsInfo!!)
                }
            }
            "goodsOrder" -> {
                if (mGoodsOrder != null) {
                    mViewModel.getOrderDetail(mGoodsOrder!!)
                }
            }
            "chat" -> {

            }
        }

    }

    /**
     * Reads the pinned state asynchronously. Until it answers, currentTopState stays false, and
     * errors leave it false.
     */
    private fun getTopStatus() {
        RongCoreClient.getInstance().getConversationTopStatus(
            mTargetId, Conversation.ConversationType.PRIVATE, object : IRongCoreCallback.ResultCallback<Boolean>() {
                override fun onSuccess(topState: Boolean?) {
                    currentTopState = topState ?: false
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {

                }
            }
        )
    }

    /**
     * Must run after initRecyclerView, because it registers child clicks on the lateinit
     * mPeerChatAdapter.
     */
    private fun initListener() = mBinding.apply {
        ivBack.setOnClickListener(this@PeerChatActivity)
        ivSelect.setOnClickListener(this@PeerChatActivity)
        ivPic.setOnClickListener(this@PeerChatActivity)
        ivVideo.setOnClickListener(this@PeerChatActivity)
        ivGoods.setOnClickListener(this@PeerChatActivity)
        ivMore.setOnClickListener(this@PeerChatActivity)
        ivClose.setOnClickListener(this@PeerChatActivity)
        ivCloseInfo.setOnClickListener(this@PeerChatActivity)
        tvRelatedIssues.setOnClickListener(this@PeerChatActivity)
        tvEvaluateCustomer.setOnClickListener(this@PeerChatActivity)
        tvServiceVisitingCard.setOnClickListener(this@PeerChatActivity)
        tvHurryUp.setOnClickListener(this@PeerChatActivity)
        tvSendOrderInfo.setOnClickListener(this@PeerChatActivity)
        tvSendLine.setOnClickListener(this@PeerChatActivity)

        // Empty text is ignored. The handler returns true in every case, which consumes the editor
        // action. Example: presses at 1000 and 1300 ms send once, and a press at 1600 ms sends
        // again because 600 is at least 500.
        etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && etContent.text.toString().isNotEmpty()) {
                val currentClickTime: Long = System.currentTimeMillis()
                if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentClickTime
                    sendTextMessage(0)
                }
            }
            true
        }


        // When the keyboard opens, the list scrolls to the end so the newest messages stay
        // visible.
        SoftKeyBoardListener.setListener(mContext, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
                isShowKeyboard = false
            }

            override fun keyBoardShow(height: Int) {
                isShowKeyboard = true
                scrollToPositionBottom()
            }
        })

        // Only these child view ids raise item-child clicks. A new clickable view in an item
        // layout has to be added here and handled below.
        mPeerChatAdapter.addChildClickViewIds(R.id.iv_image, R.id.iv_video_image, R.id.cv_goods_order
            , R.id.cv_goods_info, R.id.iv_message_repeat, R.id.tv_commit, R.id.iv_my_img, R.id.cl_sale)
        mPeerChatAdapter.setOnItemChildClickListener { _, view, position ->
            val messageData = (mPeerChatAdapter.data[position])
            val message = messageData.message
            if (message != null){
                when(view.id){
                    R.id.cl_sale->saleCardMessageClick(message)
                    R.id.iv_my_img->{
                        // Only the peer's avatar opens the service card.
                        if (message.senderUserId == mTargetId) {
                            showServiceCardDialog()
                        }
                    }
                    // Resends the same Message object after confirmation. An image is sent as a
                    // batch of one (num 1, totalNum 1), and types not listed do nothing.
                    R.id.iv_message_repeat->{
                        CommonIosDialog.Builder(this@PeerChatActivity)
                            .setTitle("重发该消息？")
                            .setCancel("取消", null)
                            .setConfirm("重发") {
                                when (message.objectName) {
                                    "RC:TxtMsg" -> postTextMessage(message, 0)
                                    "RC:ImgMsg" -> postImageMessage(message, 1, 1)
                                    "RC:SightMsg" -> postVideoMessage(message)
                                }
                            }
                            .create()
                            .show()
                    }
                    // Opens the remote image only. An image without a mediaUrl opens nothing.
                    R.id.iv_image->{
                        val imageMessage = message.content as ImageMessage
                        val imageUrl = imageMessage.mediaUrl?.toString()
                        imageUrl?.let { showImageDialog(it) }
                    }
                    R.id.iv_video_image->{
                        showVideoDialog(message)
                    }
                    // Order cards come either wrapped in an RC:IWNormalMsg, with their JSON in
                    // msgFields.content, or as a GoodsOrderMessage with the JSON in content. Both
                    // parse to GoodsOrderCardBean and open the order detail by order_no.
                    R.id.cv_goods_order->{
                        if (message.objectName == "RC:IWNormalMsg"){
                            val msgFields = (message.content as CustomNormalMessage).msgFields
                            msgFields?.let {
                                val orderDetail = Gson().fromJson(it.content, GoodsOrderCardBean::class.java)
                                RouterManager.getInstance().openOrderBuyDetailActivity(orderDetail.order_no, false, false)
                            }
                        }else {
                            val goodsOrderMessage = (message.content as GoodsOrderMessage)
                            if (!goodsOrderMessage.content.isNullOrEmpty()) {
                                val orderDetail =
                                    Gson().fromJson(goodsOrderMessage.content, GoodsOrderCardBean::class.java)
                                RouterManager.getInstance().openOrderBuyDetailActivity(orderDetail.order_no, false, false)
                            }
                        }

                    }
                    // Goods cards follow the same two shapes and open the goods detail with
                    // goods_id and saleId.
                    R.id.cv_goods_info->{
                        if (message.objectName == "RC:IWNormalMsg"){
                            val msgFields = (message.content as CustomNormalMessage).msgFields
                            msgFields?.let {
                                val goodsDetail = Gson().fromJson(it.content, GoodsInfoCardBean::class.java)
                                RouterManager.getInstance().openGoodsDetailActivity(
                                    goodsDetail.goods_id, waiter_sales_id = goodsDetail.saleId
                                )
                            }
                        }else {
                            val goodsInfoMessage = (message.content as GoodsInfoMessage)
                            if (!goodsInfoMessage.content.isNullOrEmpty()) {
                                val goodsDetail = Gson().fromJson(goodsInfoMessage.content, GoodsInfoCardBean::class.java)
                                RouterManager.getInstance().openGoodsDetailActivity(
                                    goodsDetail.goods_id, waiter_sales_id = goodsDetail.saleId
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Removes a recalled message of this peer by messageId. The labelled run returns right after
     * the first removal, so forEach stops instead of continuing over the list it just changed.
     */
    private fun initRecallMessageListener() {
        RongIMClient.setOnRecallMessageListener { message, _ ->
            if (message?.targetId == mTargetId) {
                val data = mPeerChatAdapter.data
                run breaks@{
                    data.forEach {
                        if (it.message?.messageId == message?.messageId) {
                            data.remove(it)
                            mPeerChatAdapter.notifyDataSetChanged()
                            return@breaks
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * stackFromEnd keeps a short list anchored at the bottom. The cast to SimpleItemAnimator has
     * to happen before the animator is set to null, or it would fail on null.
     */
    private fun initRecyclerView() {
        mPeerChatAdapter = PeerChatContentAdapter(this)
        if (mTargetId != null) {
            mPeerChatAdapter.setViewModel(mViewModel)
        }
        val mLinearLayoutManager = FixedLinearLayoutManager(this)
        mLinearLayoutManager.stackFromEnd = true
        mBinding.rvContent.layoutManager = mLinearLayoutManager
        mBinding.rvContent.adapter = mPeerChatAdapter
        (mBinding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mBinding.rvContent.itemAnimator = null
        mBinding.smartLayout.apply {
            setOnRefreshListener {
                // Fetches an older page only if the last page was full. Otherwise it just closes
                // the refresh.
                if (lastPageSize >= REQUEST_MSG_COUNT){
                    getPeerChatMessageList()
                }else {
                    finishRefresh()
                }
            }

            setOnLoadMoreListener {

            }
        }
    }

    /**
     * Only onReadReceiptReceived acts. When the peer reports reading up to lastMessageSendTime,
     * each of our messages still in SENT with a sentTime at or before it becomes READ. For
     * example, a receipt at 2000 marks messages sent at 1500 and 2000 but not one sent at 2500.
     */
    private fun monitorMessageReadState() {
        RongIMClient.setReadReceiptListener(object : RongIMClient.ReadReceiptListener{
            override fun onMessageReceiptRequest(
                type: Conversation.ConversationType?, targetId: String?, messageUId: String?
            ) {

            }

            override fun onMessageReceiptResponse(
                type: Conversation.ConversationType?,
                targetId: String?,
                messageUId: String?,
                respondUserIdList: HashMap<String, Long>?
            ) {

            }

            override fun onReadReceiptReceived(message: Message) {
                Log.d("qqqq", "收到回执")
                if (message.targetId == mTargetId && message.messageDirection == Message.MessageDirection.RECEIVE) {
                    val profile = message.content as ReadReceiptMessage
                    val lastReadTime = profile.lastMessageSendTime
                    // Walks the adapter from the newest item to the oldest.
                    for (i in mPeerChatAdapter.itemCount - 1 downTo 0) {
                        val content = mPeerChatAdapter.getItem(i)
                        val mMessage = content.message
                        if (mMessage != null && Message.MessageDirection.SEND == mMessage.messageDirection && Message.SentStatus.SENT == mMessage.sentStatus) {
                            if (lastReadTime >= mMessage.sentTime) {
                                mMessage.sentStatus = Message.SentStatus.READ
                                // The refresh is posted to the main looper because it touches the
                                // RecyclerView. One post is made for each message changed.
                                Handler(Looper.getMainLooper()).post {
                                    mPeerChatAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Images chosen together are sent one by one. Successful ones collect in tempImages and are
     * shown once all totalNum calls have finished. Example: with 3 images, the list is flushed and
     * the loading popup dismissed when the third callback arrives, whichever image it belongs to.
     */
    fun postImageMessage(message: Message, num: Int, totalNum: Int){
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback{
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {
                Log.i("uploadImg", "onSuccess")
                tempImages.add(message)
                onImageFinished(totalNum)
            }

            // A failed image is added to the list at once instead of waiting for the batch. It
            // still counts as one of totalNum finished calls.
            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                Log.i("uploadImg", "onError")
                ToastUtil.showShort(mContext, "发送失败")
                onImageFinished(totalNum)
                addMessage(builderImageMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }

            // A cancelled image also counts toward totalNum.
            override fun onCanceled(message: Message) {
                onImageFinished(totalNum)
            }

            override fun onProgress(message: Message, progress: Int) {

            }
        })
    }

    /**
     * Type 0 is typed text, so the input is cleared only then, and the urge text (type 1) leaves
     * it alone. A failed send is still added to the list and reported.
     */
    fun postTextMessage(message: Message, type: Int){
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {
                if (type == 0) {
                    mBinding.etContent.setText("")
                }
                addMessage(builderTextMessage(message))
                sendReadReceiptRequest(message)
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                addMessage(builderTextMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }
        })
    }

    /**
     * Loading shows on attach and is dismissed on success, error or cancel. A failed video, unlike
     * a failed text or image, is not added to the list.
     */
    fun postVideoMessage(message: Message){
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback{
            override fun onAttached(message: Message) {
                mLoading.show()
            }

            override fun onSuccess(message: Message) {
                mLoading.dismiss()
                addMessage(builderVideoMessage(message))
                sendReadReceiptRequest(message)
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                ToastUtil.showShort(this@PeerChatActivity, "发送失败")
                mLoading.dismiss()
                sendReportError(message.targetId, errorCode.value)
            }

            override fun onCanceled(message: Message) {
                mLoading.dismiss()
            }

            override fun onProgress(message: Message, progress: Int) {
                Log.d("pppp", progress.toString())
            }
        })
    }

    private fun receivePeerMessage() {
        RongCoreClient.addOnReceiveMessageListener(receiveMessageWrapperListener)
    }

    /**
     * The loading started here is ended by hideLoading in the serviceInfoValue observer. The calls
     * that need the peer are skipped when mTargetId is null.
     */
    private fun requireData() {
        showLoading()
        mViewModel.apply {
            getIssueList()
            getIssueContent(evaluateConfig)
            evaluateWaiterTags()
        }
        if (mTargetId != null) {
            mViewModel.getServiceInfo(mTargetId!!)
            mViewModel.getBusinessInfo(mTargetId!!, UserManager.user!!.id)
            mViewModel.hurryUp(mTargetId!!)
            mViewModel.peerChatDetail(mTargetId!!, UserManager.user!!.id)
        }
    }

    private fun scrollToPositionBottom() {
        mBinding.rvContent._smoothScrollToPosition(mPeerChatAdapter.itemCount)
    }

    /**
     * Type 1 opens images in multiple mode with up to 5 picks, and type 2 opens video in single
     * mode. Only the first video is sent, with its duration turned from milliseconds to whole
     * seconds, for example 15300 to 15.
     */
    private fun selectPicOrVideo(type: Int) {

        PictureSelector.create(this)
            .openGallery(type)
            .setSelectionMode(if (type == 1) {2}else {1})
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(5)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    if (type == 1) {
                        // The loading popup is shown once for the whole batch.
                        mLoading.show()
                        // result.size is passed as totalNum, so the flush waits until every image
                        // has finished.
                        result.forEachIndexed { index, media ->
                            sendImageMessage(media.realPath, index + 1, result.size)
                        }
                    } else {
                        val media = result[0]
                        sendVideoMessage(media.realPath, media.duration / 1000)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Uses the current time instead of a message time, so the receipt covers everything received
     * up to now.
     */
    private fun sendAllReadReceiptRequest() {
        RongIMClient.getInstance()
            .sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, mTargetId, System.currentTimeMillis()
                , object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {

                    }

                    override fun onSuccess(message: Message?) {

                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {

                    }
                })
    }

    /**
     * Sends the goods bean as JSON in a GoodsInfoMessage. On success it adds to the adapter and
     * scrolls like addMessage does, but without the evaluate bookkeeping, then sends a read
     * receipt.
     */
    private fun sendGoodsInfoMessage(goodsInfoBean: GoodsInfoCardBean) {
        goodsInfoBean.goodsNum
        val goodsInfoMessage = GoodsInfoMessage.obtain(Gson().toJson(goodsInfoBean), getMessageExtra())

        val goodsMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, goodsInfoMessage)
        postNormalMessage(goodsMessage, object : IRongCallback.ISendMessageCallback{
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {
                // The wrapped form is checked first, and in that case buildCustomNormalMessage
                // picks the layout.
                if (message.objectName == "RC:IWNormalMsg") {
                    val content = buildCustomNormalMessage(message)
                    content?.let {
                        mPeerChatAdapter.addData(it)
                    }
                }else{
                    mPeerChatAdapter.addData(builderGoodsInfoMessage(message))
                }

                scrollToPositionBottom()

                sendReadReceiptRequest(message)
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                sendReportError(message.targetId, errorCode.value)
            }
        })

    }

    /**
     * Asks the view model for the send count of the current goods, and the goodsNumValue observer
     * then calls sendGoodsInfoMessage. The pending card is hidden even when no goods or user is
     * present.
     */
    private fun sendGoodsNum() {
        UserManager.user?.id?.let { userId ->
            mGoodsInfoBean?.let {
                mViewModel.getSendGoodsNum(mTargetId!!, userId, it)
            }
        }

        mBinding.cvGoodsInfo.visibility = View.GONE
    }

    /**
     * Sends the order bean as JSON. On success it is placed like a goods card, by wrapped type or
     * through builderGoodsOrderMessage, and no read receipt is sent.
     */
    private fun sendGoodsOrderMessage(goodsOrderMessage: GoodsOrderCardBean) {
        val goodsInfoMessage = GoodsOrderMessage.obtain(Gson().toJson(goodsOrderMessage), getMessageExtra())

        goodsInfoMessage.extras = getMessageExtra()
        val goodsMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, goodsInfoMessage)
        postNormalMessage(goodsMessage, object : IRongCallback.ISendMessageCallback{
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {
                if (message.objectName == "RC:IWNormalMsg") {
                    val content = buildCustomNormalMessage(message)
                    content?.let {
                        mPeerChatAdapter.addData(it)
                    }
                }else{
                    mPeerChatAdapter.addData(builderGoodsOrderMessage(message))
                }

                scrollToPositionBottom()
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                sendReportError(message.targetId, errorCode.value)
            }
        })

    }

    /**
     * Images of the current batch that sent successfully, in the order their successes arrived.
     * onImageFinished empties it after showing them.
     */
    var tempImages  = mutableListOf<Message>()
    /**
     * Runs once per image outcome. When imageBatchFinished(totalNum) returns true, the collected
     * images are added and receipted in arrival order, the list is cleared, and loading is
     * dismissed.
     */
    private fun onImageFinished(totalNum: Int) {
        if (!imageBatchFinished(totalNum)) return
        for (msg in tempImages) {
            addMessage(builderImageMessage(msg))
            sendReadReceiptRequest(msg)
        }
        tempImages.clear()
        mLoading.dismiss()
    }
    /**
     * The local path becomes a file URI, and the extra identifies both users.
     */
    fun sendImageMessage(path : String, num : Int, totalNum : Int) {

        val imageMessage = ImageMessage.obtain(Uri.parse("file://$path"), true).apply {
            extra = getMessageExtra()
        }
        val message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, imageMessage)
        postImageMessage(message, num, totalNum)
    }

    fun sendReadReceiptRequest(message: Message) {
        RongIMClient.getInstance()
            .sendReadReceiptMessage(
                Conversation.ConversationType.PRIVATE, mTargetId, message.sentTime, object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {

                    }

                    override fun onSuccess(message: Message?) {

                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {

                    }
                })
    }

    /**
     * Reports SDK send failures to the app-wide view model under "rongyun" with the error code.
     * Every call here passes the message's target id as the first argument.
     */
    fun sendReportError(message: String, code: Int) {
        BaseApplication.appViewModel.reportError(
            message, "rongyun", code
        )
    }

    /**
     * Type 0 sends the input text, and any other value sends the fixed urge text. The push config
     * forces the notification to show that text.
     */
    private fun sendTextMessage(type: Int) {
        val textMessage = if (type == 0) {
            TextMessage.obtain(mBinding.etContent.text.toString())
        }else {
            TextMessage.obtain("您已催一催客服，正在加急处理中~")
        }
        textMessage.extra = getMessageExtra()
        val message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, textMessage)
        message.messagePushConfig = MessagePushConfig
            .Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent(textMessage.content)
            .setForceShowDetailContent(true)
            .build()
        postTextMessage(message, type)
    }

    /**
     * duration : 消息时长
     */
    fun sendVideoMessage(path: String, duration : Long) {
        // The duration in seconds is narrowed to Int.
        val videoMessage = SightMessage.obtain(Uri.parse("file://$path"), duration.toInt()).apply {
            extra = getMessageExtra()
        }
        val message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, videoMessage)
        postVideoMessage(message)
    }

    /**
     * On any non-null result, currentTopState takes the requested value. On error it is left
     * unchanged.
     */
    private fun setToppingMessage(targetId: String, isTopping: Boolean) {
        RongIMClient.getInstance().setConversationToTop(
            Conversation.ConversationType.PRIVATE, targetId, isTopping, true, object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(success: Boolean?) {
                    if (success != null) {
                        currentTopState = isTopping
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }

            }
        )
    }

    /**
     * Any touch down on the list hides the keyboard. The detector sees events through
     * onInterceptTouchEvent, which returns false, so scrolling and item clicks still reach the
     * list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchMsgListNullPlaceHideSoftBoard()  =mBinding.apply{
        val detector = GestureDetector(this@PeerChatActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                AppUtil.hideKeyboard(mContext)
                return super.onDown(e)
            }
        })

        rvContent.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
        // Returning false lets the refresh layout still handle the touch after the keyboard is
        // hidden.
        smartLayout.setOnTouchListener { _, _ ->
            AppUtil.hideKeyboard(mContext)
            false
        }
        mPeerChatAdapter.setOnItemClickListener { _, _, _ ->
            AppUtil.hideKeyboard(mContext)
        }
        // Returning false leaves long presses unconsumed.
        mPeerChatAdapter.setOnItemLongClickListener { _, _, _ ->

            return@setOnItemLongClickListener false
        }
    }

    /**
     * Turning the pin switch in the dialog calls setToppingMessage with the new setting.
     */
    private fun showBusinessInfoDialog(mServiceInfoBean: ServiceInfoBean?, mBusinessInfo: BusinessInfoBean?,
                                       isTopping: Boolean) = showInfoDialog(this@PeerChatActivity, mServiceInfoBean, mBusinessInfo, isTopping) { _, setting ->
        setToppingMessage(mTargetId.toString(), setting)
    }

    /**
     * Lists the question titles. The chosen text is matched back to its bean to fetch the content
     * by key, and contentValue then shows it. Two beans with the same title would both be fetched.
     */
    private fun showIssuesDialog() {
        XPopup.Builder(this@PeerChatActivity)
            .hasShadowBg(false)
            .isViewMode(true)
            .isClickThrough(false)
            .isCenterHorizontal(true)
            .popupPosition(PopupPosition.Top)
            .atView(mBinding.tvRelatedIssues)
            .asAttachList(mIssuesTextList.toTypedArray(), null, { _, text ->
                mIssuesList.forEachIndexed { index, bean ->
                    if (bean.title == text) {
                        mViewModel.getIssueContent(mIssuesList[index].key)
                    }
                }
            }, 0, 0).apply {
                if (isShow) dismiss() else show()
            }

    }

    private fun showSelect(isShow: Boolean) {
        if (isShow) {
            mBinding.llSelectMore.visibility = View.VISIBLE
            scrollToPositionBottom()
        } else {
            mBinding.llSelectMore.visibility = View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    private fun showServiceCardDialog(){
        // Does nothing until serviceInfoValue has delivered. The quick call asks for CALL_PHONE
        // and dials only when the permission is granted.
        if (mServiceInfoBean == null) return
        XPopup.Builder(this)
            .hasShadowBg(false)
            .isViewMode(true)
            .isClickThrough(false)
            .isCenterHorizontal(false)
            .popupPosition(PopupPosition.Top)
            .atView(mBinding.tvServiceVisitingCard)
            .asCustom(
            mServiceInfoBean?.let { serviceInfo ->
                ServiceCardDialog(this)
                    .with(serviceInfo, mTargetId!!)
                    .onClickQuickCall {
                        AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CALL_PHONE)
                            .onGranted {
                                makeCall(serviceInfo.mobile)
                            }
                            .onDenied {

                            }
                            .start()
                    }
            }
        ).apply {
            if (isShow) dismiss() else show()
        }
    }

    override fun createObserve() {
        super.createObserve()
        // The picture falls back from img to game_icon, and the title from goodsItemTitle to
        // goods_title. With peerChatType 2 the card is sent at once through sendGoodsNum.
        // Otherwise it is shown for the user to send.
        mViewModel.goodsDetailValue.observe(mContext, Observer<GoodsDetailBean> {
            if (it != null) {
                gameId = it.game_id
                val goodsInfo = GoodsInfoCardBean(
                    if (it.img.isNullOrEmpty()) {
                        it.game_icon.toString()
                    }else {
                        it.img.toString()
                    },
                    it.id.toString(),
                    it.goods_sn.toString(),
                    it.price.toString(),
                    if (it.goodsItemTitle.isNullOrEmpty()) {
                        it.goods_title ?: ""
                    }else {
                        it.goodsItemTitle.toString()
                    }
                )
                mGoodsInfoBean = goodsInfo
                if (peerChatType == 2){
                    sendGoodsNum()
                } else{
                    builderGoodsInfoCard(goodsInfo)
                }

            }
        })

        // Builds the order card from the detail, with missing strings replaced by "", and shows
        // it.
        mViewModel.orderDetailValue.observe(mContext, Observer<OrderBuyDetailBean> {
            gameId = it.game_id
            val orderDetail = GoodsOrderCardBean(
                it.goods_desc_simple ?: "",
                it.icon.toString(),
                it.order_no ?: "",
                it.pay_amount ?: "",
                it.img.toString(),
                it.goods_id ?: "",
                it.game_name ?: "",
                it.goods_sn ?: ""
            )
            mGoodsOrderBean = orderDetail
            builderGoodsOrderCard(orderDetail)

        })

        // Reply to getSendGoodsNum. Both the pending card and the goods picker reach sending
        // through here.
        mViewModel.goodsNumValue.observe(this, {
            sendGoodsInfoMessage(it)
        })

        // The button shows only when the config content is "1" and peerChatType is not 2.
        // INVISIBLE keeps its space in the layout.
        mViewModel.evaluateConfigValue.observe(this, {
            if (it.content == "1") {
                mBinding.tvEvaluateCustomer.visibility = View.VISIBLE
                if (peerChatType == 2){
                    mBinding.tvEvaluateCustomer.visibility = View.INVISIBLE
                }
            }else{
                mBinding.tvEvaluateCustomer.visibility = View.INVISIBLE
            }
        })

        // Also ends the loading started in requireData. The title prefers the other side's nick
        // from mPeerInfo and otherwise falls back to the waiter nickname.
        mViewModel.serviceInfoValue.observe(this, Observer<ServiceInfoBean?> {
            hideLoading()
            mServiceInfoBean = it

            if (!mPeerInfo.isNullOrEmpty()){
                val messageExtra = Gson().fromJson(mPeerInfo, PeerMessageExtra::class.java)
                if (messageExtra.userInfo?.fromUid == UserManager.user?.id) {
                    mBinding.tvTitle.text = messageExtra.userInfo?.toNick
                }else{
                    mBinding.tvTitle.text = messageExtra.userInfo?.fromNick
                }

            }else{
                mBinding.tvTitle.text = mServiceInfoBean?.waiter_nickname
            }
        })

        // "1" allows one urge. Any other value disables it.
        mViewModel.hurryUpValue.observe(this, {
            if (it == "1") {
                isCanUrge = true
                changeUrgeButton(0)
            }else{
                isCanUrge = false
                changeUrgeButton(1)
            }
        })

        mViewModel.businessInfoValue.observe(this, {
            mBusinessInfo = it
        })

        // Appends to both lists, so titles stay at the same index as their beans. A null title is
        // stored as "".
        mViewModel.issueListValue.observe(this, {
            mIssuesList.addAll(it)
            it.forEach { bean ->
                mIssuesTextList.add(bean.title.orEmpty())
            }
        })

        // The evaluate_config content requested in requireData arrives here too. It is skipped so
        // that only chosen questions open the dialog.
        mViewModel.contentValue.observe(this, {
            if (it.key != evaluateConfig) {
                showRelatedIssuesDialog(mContext, it.name ?: "", it.content ?: "")
            }
        })

        mViewModel.evaluateTagsValue.observe(this, Observer { evaluateRes ->
            mPeerChatAdapter.setEvaluateTags(evaluateRes)
        })

        mViewModel.evaluateValue.observe(this, Observer {

        })

        // After an evaluation request, both flags reset and the button stays off until both sides
        // speak again.
        mViewModel.chatPushMessageValue.observe(this, Observer {
            evaluate_user = 0
            evaluate_waiter = 0
            changeEvaluateStatus(false)
        })

        // Order matters. peerChatType is set before getSourceData, and isAiServer before the
        // history fetch, because the goods observer and the unread handling read them.
        // againShareSales runs for non-AI chats with is_receiving_order "0", and gameId may still
        // be "" because the goods or order detail may not have arrived yet.
        mViewModel.peerChatDetailValue.observe(this, Observer {
            peerChatType = it.type.toInt()
            mViewModel.apply {
                getConfig("imPersonEvaluate")
            }
            getSourceData()
            isAiServer = it.is_ai
            getPeerChatMessageList()
            if (isAiServer != "1" && it.is_receiving_order == "0") {
                if (gameId == null) gameId = ""
             mViewModel.apply {
                 againShareSales(gameId!!,mTargetId!!,it.type)
             }
            }
            if (it.evaluate_user == 1 && it.evaluate_waiter == 1) {
                changeEvaluateStatus(true)
            } else {
                changeEvaluateStatus(false)
            }
        })
    }

    /**
     * initRecyclerView must come before initListener and setTouchMsgListNullPlaceHideSoftBoard,
     * which both use mPeerChatAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {

        getTopStatus()

        reConnectIM()

        requireData()

        initRecyclerView()


        initListener()

        monitorMessageReadState()

        receivePeerMessage()

        initRecallMessageListener()

        setTouchMsgListNullPlaceHideSoftBoard()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_select -> {
                isSelect = !isSelect
                showSelect(isSelect)
            }
            R.id.iv_pic -> {
                showStoragePermission(this, mContext, object : OnPermissionListener {
                    override fun onPermissionGrand() {
                        selectPicOrVideo(1)
                    }

                })
            }
            R.id.iv_video -> {
                showStoragePermission(this, mContext, object : OnPermissionListener {
                    override fun onPermissionGrand() {
                        selectPicOrVideo(2)
                    }

                })
            }
            R.id.iv_goods -> {
                showConsultGoodsBottomPop(mContext, mViewModel, object : GoodsSendCallback{
                    override fun onSendClick(data: GoodsInfoCardBean) {
                        mViewModel.getSendGoodsNum(mTargetId!!, UserManager.user!!.id, data)
                    }
                })

            }
            R.id.iv_more -> {
                if (mServiceInfoBean != null) {
                    showBusinessInfoDialog(mServiceInfoBean, mBusinessInfo, currentTopState)
                }
            }
            R.id.tv_related_issues -> {
                showIssuesDialog()
            }
            // Asks the server to push an evaluation. The chatPushMessageValue observer then turns
            // the button off.
            R.id.tv_evaluate_customer -> {
                mViewModel.chatPushMessage(mTargetId!!, "waiterEvaluate")
            }
            R.id.tv_service_visiting_card -> {
                showServiceCardDialog()
            }
            // After one urge, isCanUrge stays false until hurryUpValue next delivers "1".
            R.id.tv_hurry_up -> {
                if (isCanUrge) {
                    sendTextMessage(1)
                    isCanUrge = false
                    changeUrgeButton(1)
                    mViewModel.hurryUpClick(mTargetId.toString())
                }
            }
            R.id.iv_close -> {
                mBinding.cvGoodsOrder.visibility = View.GONE
            }
            R.id.iv_close_info -> {
                mBinding.cvGoodsInfo.visibility = View.GONE
            }
            // The order card is hidden whether or not there was an order to send.
            R.id.tv_send_order_info -> {
                if (mGoodsOrderBean != null) {
                    sendGoodsOrderMessage(mGoodsOrderBean!!)
                }
                mBinding.cvGoodsOrder.visibility = View.GONE
            }
            R.id.tv_send_line -> {
                sendGoodsNum()
            }
        }
    }

    /**
     * Clears the read-receipt, recall and receive listeners so the SDK stops calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        RongIMClient.setReadReceiptListener(null)
        RongIMClient.setOnRecallMessageListener(null)
        RongIMClient.removeOnReceiveMessageListener(receiveMessageWrapperListener)
        super.onDestroy()
    }
}

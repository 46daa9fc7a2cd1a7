package com.valneria.message.activity.group

import android.os.Handler
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.ButtonCanClickBean
import com.valneria.base.bean.BuyerAddMessageBean
import com.valneria.base.bean.GroupAvoidBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.showBottomIssuesDialog
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.showStoragePermission
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.BuyerReaddMessage
import com.valneria.base.widgets.BuyerRefundMessage
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.RetrieveRefundMessage
import com.valneria.base.widgets.SaleCardMessage
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.activity.treaty.TreatyFlowActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.common.showChangeConfirmDialog
import com.valneria.message.common.showGroupChatInfoDialog
import com.valneria.message.common.showInputPasswordDialog
import com.valneria.message.databinding.ActivityGroupChatBinding
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import java.util.Timer
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.luck.picture.lib.basic.PictureSelector
import com.valneria.base.BaseApplication
import com.valneria.base.bean.BulletListBean
import com.valneria.base.bean.ButtonType
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EvaluateTag
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.FrequentAtServerBean
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.GroupStatusBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayType
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.bean.WriterLeaveBean
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.ext.ChatItemType
import com.valneria.base.ext._smoothScrollToPosition
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.initFloatView
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.glide.ImageEngineFactory
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.SensitiveWordCheckUtil
import com.valneria.base.utils.SoftKeyBoardListener
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.message.common.ReturnOfflinePop
import com.valneria.message.common.showRemindMemberBottomPop
import com.valneria.message.common.showServiceInfoDialog
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReadReceiptInfo
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群聊
 * Opened through ARouter by this path string, so renaming it breaks every navigation that still
 * uses the old path.
 */
@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>(R.layout.activity_group_chat) {

    @JvmField
    var targetId: String? = null

    /**
     * Read and written only by the IME send action, which compares it with MIN_CLICK_DELAY_TIME to
     * drop a second plain text send that follows too soon.
     */
    private var lastClickTime: Long = 0//上一次点击或者滑动事件发生的时间
    /**
     * True between onResume and onPause. updateOrderStatus runs toPayResult only while it is true;
     * otherwise the success waits in isPaySuccess until the next onResume.
     */
    private var isResume = false
    /**
     * Latest group detail stored by onDetailLoaded. It is null until the first response, so the
     * builders, the mention and system senders and the click handlers read it with ?. and fall
     * back to empty ids or do nothing.
     */
    private var mDetail: GroupChatDetailInfo? = null
    /**
     * Paging cursor for getHistoryMessages. While it is -1 a fetched page replaces the adapter
     * contents; after each non-empty page it becomes the messageId of the page's last element, so
     * the next request asks for messages older than that one.
     */
    private var oldestMessageId = -1 //最后一条消息的id
    /**
     * Scratch list refilled from scratch for each fetched history page, then reversed into the
     * adapter.
     */
    private var mMessageList = arrayListOf<GroupChatMessageContent>()
    /**
     * Gate for order polling. refreshOrderStatus arms polling only while it is false and then sets
     * it true; runnable queries only while it is true. A payment success or a new pay choice in
     * the pay pop sets it back to false.
     */
    private var isRefresh = false//是否进行了刷新
    /**
     * Created in initView only when a groupId extra exists. onDetailLoaded replaces it only when
     * it is non-null, and onDestroy cancels it.
     */
    private var timer: Timer? = null//账号开始计时

    /**
     * Also decides the tv_change_button action in status 5: 0 asks for confirmation and then runs
     * WaiterAgreeClickListener, 1 does nothing, and 2 sends the "agreementEve" reminder.
     */
    private var is_waiter_agree = 0      // 客服是否同意  1同意 2 不同意
    /**
     * Copied from GroupStatusBean.status in onGroupStatusLoaded. It selects what the check, change
     * and treaty buttons do and which text the seller and waiter mentions use, and the pay button
     * in a card responds only while it is below 6.
     */
    private var groupStatus = 0           //交易状态
    /**
     * Collects every message for which a receipt request arrived. The whole list, not just the
     * newest message, is passed to each sendReadReceiptResponse call in monitorMessageReadState.
     */
    internal var mUnReadMessageList = ArrayList<Message>()
    /**
     * Set when the surcharge status comes back as "1". onResume checks it so a success that
     * arrived while paused still reaches toPayResult, which clears it.
     */
    private var isPaySuccess = false //是否触发支付成功
    /**
     * Set from group_is_close on each detail load and by the "closeGroup" and "closeOverGroup"
     * notifications. While true, the flow buttons, reminders and media picking show a toast or do
     * nothing.
     */
    private var groupIsClose = false //是否群禁言
    /**
     * Mirrors WriterLeaveBean.is_leave == 1. While true, most buttons show showOfflineDialog
     * instead of acting, and the check for this flag comes before the check for groupIsClose.
     */
    private var writerOffLine: Boolean = false //卖家是否离开 操作提示不能发消息
    /**
     * Last permission bean from onButtonCanClick. In the seller branch for status 2,
     * initFlowStatus enables z0 only when this is non-null, so the order getButtonCant then
     * getGroupStatus matters.
     */
    private var buttonClickableBean: ButtonCanClickBean? = null
    /**
     * Messages from other senders in the current history page; all of them get one batched
     * read-receipt response.
     */
    private val mFirstReadList = arrayListOf<Message>()      //初次已读消息列表
    /**
     * The user's own messages in the current page whose readReceiptInfo is not yet marked as a
     * receipt message; each gets its own receipt request.
     */
    private val mMineUnreadList = arrayListOf<Message>()     //我的未读消息列表
    /**
     * User ids to put in the MentionedInfo of the next mention or system message. Entries are
     * added by long-press, by member selection and by sendMentionedMessage, and the text watcher
     * clears the list when the input is empty or loses its '@'.
     */
    internal val mMentionedList = arrayListOf<String>()      //@我的消息
    /**
     * Upper bound passed to clearMessagesUnreadStatus. Each received message overwrites it with
     * its sentTime, and a first history page sets it to the later of the newest shown item and any
     * hidden evaluate or sale card.
     */
    private var lastSendTime = 0L    //最后一条消息的时间戳，用于获取消息的偏移指针
    /**
     * Page size for history requests. A page shorter than this ends paging: the pull-to-refresh
     * listener only finishes the spinner after it.
     */
    private val REQUEST_MSG_COUNT = 20
    /**
     * Starts true and becomes false after one service mention; nothing in this class sets it true
     * again, so the service button works once per screen instance.
     */
    private var mServiceButtonClick = true    //客服介入按钮是否可点击
    /**
     * Created in initRecyclerView. initView calls that before initListener and
     * setTouchMsgListNullPlaceHideSoftBoard, which both touch the adapter; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter
    /**
     * Ids of all bulletins in the order they arrived, refilled by onBulletListLoaded.
     * tv_transaction_rules opens its dialog only when this list is non-empty.
     */
    private var bulletIdList: MutableList<Int> = mutableListOf()//群公告id
    /**
     * Parsed from the clicked append card in showBuyerPayDialog. Its kind, order_no, amount and
     * remark feed createSurchargeOrder and the mini-app launch.
     */
    private var buyerAddMessageBean: BuyerAddMessageBean? = null
    /**
     * WeChat sub-type chosen in the pay pop. createSurchargeOrder forwards it, and handlePayOrder
     * branches on it to pick the QR dialog or the browser.
     */
    private var weChatPath: String? = null
    /**
     * Set in onDetailLoaded: false when the user is the detail's user, true when the user is its
     * seller, unchanged otherwise. It chooses which cards are hidden, which member is offered for
     * mentions and which flow panel branch runs.
     */
    private var isSeller = false//入群判断买家 卖家
    /**
     * Newest sentTime among sale cards hidden from a seller in history; folded into lastSendTime
     * so clearing unread status still covers them.
     */
    private var saleCardSendTime: Long = 0
    /**
     * Same role as saleCardSendTime, for evaluate cards addressed to someone else. Example: newest
     * shown item at 1000 and a hidden card at 1200 give lastSendTime 1200.
     */
    private var evaluateSendTime: Long = 0//评价时间

    /**
     * Null until getPayType returns; showBuyerPayDialog parses the card but shows no pop while it
     * is null.
     */
    private var mPayTypeList: List<PayTypeBean>? = null//支付方式列表
    /**
     * Pay button of the card last tapped by the buyer; toPayResult greys and disables exactly this
     * view.
     */
    private var tv_pay: ShapeTextView? = null
    /**
     * Main-looper handler used for the order polling runnable. The same instance must post and
     * remove it, or removeCallbacks would miss a pending run.
     */
    private var handle = Handler(Looper.getMainLooper())
    /**
     * From the "isToHome" intent extra; makes back() open the main activity before finishing.
     */
    private var isToHome = false //跳转首页时关闭监听

    /**
     * Candidates for the @-member pop, rebuilt on each detail load: waiters tagged type 1, the
     * sales member type 4, and the counterpart tagged 3 for a buyer or 2 for a seller.
     */
    private var remindMemberList: MutableList<GroupChatWaiterBean> = ArrayList()
    /**
     * Toggled by iv_select; showSelect shows llSelect while it is true.
     */
    private var isSelect: Boolean = false
    /**
     * Parsed from the config response in onGroupAvoidConfig. Its showflg controls the float view m
     * and its link, and its time and toast_text drive the mention cool-down in isFrequentAtServer.
     */
    private var groupAvoidBean: GroupAvoidBean? = null
    /**
     * Card message whose pay option the buyer last confirmed. Its uId goes into the surcharge
     * order, the mini-app launch and the status query, and toPayResult marks its expansion with
     * "is_append".
     */
    private var currentMsg: Message? = null

    /**
     * Built on first access only. It is a loading pop that outside taps cannot dismiss and that
     * lets touches pass through; video sending shows it, and the image batch and video callbacks
     * dismiss it.
     */
    private val mLoadingLazy: Lazy<BasePopupView> = lazy {
        XPopup.Builder(this@GroupChatActivity)
            .dismissOnTouchOutside(false)
            .isTouchThrough(true)
            .asLoading()
    }

    /**
     * Forces the lazy value, so the first read builds the pop.
     */
    val mLoading: BasePopupView get() = mLoadingLazy.value

    //延时刷新订单状态
    private val runnable = Runnable {
        // One step of the order poll, posted one second after a pay step. The isFinishing check
        // stops a run that lands after the screen is closing, and isRefresh stops a run that is no
        // longer wanted. The answer comes back through surchargeOrderStatusValue to
        // updateOrderStatus, which posts this runnable again for status "0", forming a loop.
        if (isFinishing) {
            return@Runnable
        }
        if (isRefresh) {
            mDetail?.order_no?.let {
                Log.i("msgId", "1=" + currentMsg?.uId)
                mViewModel.surchargeOrderStatus(it, currentMsg?.uId)
            }
        }
    }
    /**
     * Registered by receiveGroupChatMessage and removed in onDestroy. For each message of this
     * group it first sends a read receipt when required, then builds and adds a list item chosen
     * by objectName, then advances lastSendTime and clears the unread count. Any exception from a
     * cast or JSON parse is caught and printed, so one bad message leaves the listener working.
     */
    private var receiveMessageWrapperListener = object : OnReceiveMessageWrapperListener() {

        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            try {
                if (message != null) {
                    if (message.targetId == targetId && message.conversationType == Conversation.ConversationType.GROUP) {
                        // Messages whose content carries an extra answer a receipt only if the
                        // extra asks for one. The custom cards keep their JSON in extras instead,
                        // so they are matched by objectName; any other message without an extra is
                        // always answered.
                        if (message.content?.extra != null) {
                            message.content?.extra?.let { setMsgRead(it, message) }
                        } else {
                            when (message.objectName) {
                                "CUS:EvaluateMsg" -> {
                                    val evaluateMessage = message.content as EvaluateMessage
                                    setMsgRead(evaluateMessage.extras, message)
                                }
                                "CUS:SaleCardMsg" -> {
                                    val saleCardMessage = message.content as SaleCardMessage
                                    setMsgRead(saleCardMessage.extras, message)
                                }
                                "CUS:AppendCard" -> {
                                    val buyerAddMessage = message.content as BuyerReaddMessage
                                    setMsgRead(buyerAddMessage.extras, message)
                                }
                                "CUS:RefundCard" -> {
                                    val refundMessage = message.content as BuyerRefundMessage
                                    setMsgRead(refundMessage.extras, message)
                                }
                                "CUS:RetrieveRefundCard" -> {
                                    val retrieveRefundMessage = message.content as RetrieveRefundMessage
                                    setMsgRead(retrieveRefundMessage.extras, message)
                                }
                                else -> {
                                    sendReadReceiptResponse(message)
                                }
                            }
                        }
                        // Second pass over the same objectName picks the builder. Types not listed
                        // here add no item but still update lastSendTime and clear the unread
                        // count.
                        when (message.objectName) {
                            "CUS:EvaluateMsg" -> {
//                                评价消息只显示给评价人本人 需要筛选评价人id
                                val evaluateMessage = message.content as EvaluateMessage
                                val extraBean = Gson().fromJson(evaluateMessage.extras, PeerMessageExtra::class.java)
                                // Evaluate cards are added only for the user named by
                                // evaluate_user_id; the !! throws when no user is logged in, and
                                // the surrounding try catches it.
                                if (extraBean.evaluate_user_id == UserManager.getUser()!!.id) {
                                    addMessage(builderEvaluateMessage(message))
                                }
                            }
                            "CUS:SaleCardMsg" -> {
//                                上架卡片消息卖家本人不显示
                                if (!isSeller) {
                                    addMessage(builderSaleCardMessage(message))
                                }
                            }
                            "CUS:RefundCard" -> {
                                addMessage(builderRefundCardMessage(message))
                            }
                            "CUS:AppendCard" -> {
                                addMessage(builderAppendCardMessage(message))
                            }
                            "CUS:RetrieveRefundCard" -> {
                                addMessage(builderRetrieveRefundMessage(message))
                            }
                            "RC:InfoNtf" -> {
                                // Info notifications show as a gray system line first; then the
                                // msgType in their extra changes group state. View changes run
                                // through runOnUiThread, as addMessage does, so they reach the
                                // main thread whichever thread delivers the callback.
                                addMessage(builderGraySystemMessage(message))
                                message.content?.extra?.let { extra ->
                                    val msgType = Gson().fromJson(extra, PeerMessageExtra::class.java).msgType
                                    if (msgType != null) {
                                        // Only these five msgType values act: closeGroup mutes,
                                        // closeOverGroup unmutes, deleteGroup finishes the screen,
                                        // trade reloads button permissions and salesGroup reloads
                                        // the detail. Any other value is ignored.
                                        when (msgType) {
                                            "deleteGroup",
                                            "salesGroup",
                                            "closeGroup",
                                            "closeOverGroup",
                                            "trade" -> {
                                                when (msgType) {
                                                    "closeGroup" -> {
                                                        groupIsClose = true
                                                        runOnUiThread {
                                                            mBinding.s.isEnabled = false
                                                            mBinding.s.setText(null)
                                                            mBinding.s.gravity = Gravity.CENTER
                                                            mBinding.s.hint = "群禁言中"
                                                            mBinding.P.isEnabled = false
                                                            mBinding.P.alpha = 0.5f
                                                        }
                                                    }
                                                    "deleteGroup" -> finish()
                                                    "closeOverGroup" -> {
                                                        groupIsClose = false
                                                        runOnUiThread {
                                                            mBinding.s.isEnabled = true
                                                            mBinding.s.hint = "请输入问题"
                                                            mBinding.s.gravity = Gravity.START
                                                            mBinding.P.isEnabled = true
                                                            mBinding.P.alpha = 1.0f
                                                        }
                                                    }
                                                    "trade" -> targetId?.let { mViewModel.getButtonCant(it) }
                                                    "salesGroup" -> targetId?.let { mViewModel.getGroupDetail(it) }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            "RC:TxtMsg" -> {
                                addMessage(builderTextMessage(message))
                            }
                            "RC:ImgMsg" -> {
                                addMessage(builderImageMessage(message))
                            }
                            "RC:SightMsg" -> {
                                addMessage(builderVideoMessage(message))
                            }
                            "RC:IWNormalMsg" -> {
                                buildCustomNormalMessage(message)?.let { addMessage(it) }
                            }
                        }
                        // Marks everything up to this message as read, so the server unread count
                        // stays at zero while the chat is open.
                        lastSendTime = message.sentTime
                        clearCurrentUnreadCount()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Minimum gap in milliseconds between plain text sends. Example: sends at t=1000 and t=1400
     * drop the second, since 400 < 500; a send at t=1500 would pass.
     */
    private val MIN_CLICK_DELAY_TIME = 500

    /**
     * One listener shared by the views registered in initListener, dispatching on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {

                // Each copy id hands the current text of one bound view to CopyUtils.
                // initFlowStatus fills k0 and o0 with game_account and H0 and t0 with
                // game_password, or with a prompt text when the password is empty, and that prompt
                // is what gets copied then.
                R.id.tv_account_copy -> {
                    CopyUtils().copy(this@GroupChatActivity, mBinding.k0.text.toString())
                }
                R.id.tv_password_copy -> {
                    CopyUtils().copy(this@GroupChatActivity, mBinding.H0.text.toString())
                }
                R.id.tv_change_account_copy -> {
                    CopyUtils().copy(this@GroupChatActivity, mBinding.o0.text.toString())
                }
                R.id.tv_change_password_copy -> {
                    CopyUtils().copy(this@GroupChatActivity, mBinding.t0.text.toString())
                }
                // The offline dialog takes precedence over the mute toast. Then groupStatus picks
                // the step: 1 confirms and runs CheckRemindClickListener, 2 opens the password
                // input dialog, 3 confirms and runs ChangingBindingClickListener, and any other
                // value does nothing.
                R.id.tv_check_button -> {
                    if (writerOffLine)
                        showOfflineDialog()
                    else {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        when (groupStatus) {
                            1 -> {
                                //确认验号
                                CommonIosDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setContent("您已阅读交易规则，是否立即验号？")
                                        .setCancel("取消", null)
                                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                        .setConfirm("确定") { CheckRemindClickListener(this@GroupChatActivity).onMultiClick(it) }
                                        .create().show()
                            }
                            2 -> {
                                //输入买家密码
                                showInputPasswordDialog(mContext, BuyVerificationInputListener(this@GroupChatActivity))
                            }
                            3 -> {
                                CommonIosDialog.Builder(mContext)
                                        .setTitle("确认换绑")
                                        .setContent("进入换绑将不可取消订单，是否确认验号完成并进行换绑流程？")
                                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                        .setCancel("取消", null)
                                        .setConfirm("确定") { ChangingBindingClickListener(this@GroupChatActivity).onMultiClick(it) }
                                        .create().show()
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Same offline-then-mute guard. Status 4 opens the change confirm dialog; status 5
                // branches on is_waiter_agree; other statuses do nothing.
                R.id.tv_change_button -> {
                    if (writerOffLine)
                        showOfflineDialog()
                    else {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        when (groupStatus) {
                            4 -> {
                                showChangeConfirmDialog(mContext, "确认开始协助买家换绑", "内容内容内容内容内容内容内容", BuyChangingBindingConfirmListener(this@GroupChatActivity))
                            }
                            5 -> {

                                when (is_waiter_agree) {
                                    0 -> {
                                        CommonIosDialog.Builder(mContext)
                                                .setTitle(getString(R.string.sure_apply_signed_protocol))
                                                .setContent(getString(R.string.you_finish_account_change))
                                                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                                .setCancel("取消", null)
                                                .setConfirm("确定") {
                                                    WaiterAgreeClickListener(this@GroupChatActivity).onMultiClick(it)
                                                }
                                                .create().show()
                                    }
                                    1 -> {

                                    }
                                    2 -> {
                                        targetId?.let { mViewModel.sendRemindMessage(it, "agreementEve", null, null) }
                                    }
                                }
                            }
                        }
                    }
                }
                // Status 6 opens the e-sign page when user_url is present. The Elvis branch starts
                // TreatyFlowActivity with game_id whenever the first let chain yields null, as it
                // does when mDetail or user_url is null. Status 7 sends the "selleCancelRefund"
                // reminder.
                R.id.tv_treaty_button -> {
                    if (writerOffLine)
                        showOfflineDialog()
                    else {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        when (groupStatus) {
                            6 -> {
                                mDetail?.user_url?.let {
                                    ESignWebViewActivity.launch(mContext, it, "协议签订")
                                } ?: mDetail?.game_id?.let { gameId ->
                                    targetId?.let { TreatyFlowActivity.launch(mContext, it, gameId, "agreement") }
                                }
                            }
                            7 -> {
                                targetId?.let { mViewModel.sendRemindMessage(it, "selleCancelRefund", null, null) }
                            }
                        }
                    }
                }
                // The four section headers toggle their body view: GONE becomes VISIBLE with the
                // close icon; any other state, INVISIBLE included, becomes GONE with the open
                // icon.
                R.id.cl_check_top -> {
                    if (mBinding.a0.visibility == View.GONE) {
                        mBinding.a0.visibility = View.VISIBLE
                        mBinding.u.setImageResource(R.mipmap.ic_check_close)
                    } else {
                        mBinding.a0.visibility = View.GONE
                        mBinding.u.setImageResource(R.mipmap.ic_check_open)
                    }
                }
                R.id.cl_change_top -> {
                    if (mBinding.Z.visibility == View.GONE) {
                        mBinding.Z.visibility = View.VISIBLE
                        mBinding.t.setImageResource(R.mipmap.ic_check_close)
                    } else {
                        mBinding.Z.visibility = View.GONE
                        mBinding.t.setImageResource(R.mipmap.ic_check_open)
                    }
                }
                R.id.cl_treaty_top -> {
                    if (mBinding.f0.visibility == View.GONE) {
                        mBinding.f0.visibility = View.VISIBLE
                        mBinding.w.setImageResource(R.mipmap.ic_check_close)
                    } else {
                        mBinding.f0.visibility = View.GONE
                        mBinding.w.setImageResource(R.mipmap.ic_check_open)
                    }
                }
                R.id.cl_complete_top -> {
                    if (mBinding.b0.visibility == View.GONE) {
                        mBinding.b0.visibility = View.VISIBLE
                        mBinding.v.setImageResource(R.mipmap.ic_check_close)
                    } else {
                        mBinding.b0.visibility = View.GONE
                        mBinding.v.setImageResource(R.mipmap.ic_check_open)
                    }
                }

                R.id.iv_back -> back()
                R.id.iv_select -> {
                    isSelect = !isSelect
                    showSelect(isSelect)
                }
                // Passes the whole detail to the dialog as JSON; with mDetail still null, Gson
                // produces the string "null".
                R.id.iv_more -> {
                    showGroupChatInfoDialog(mContext, Gson().toJson(mDetail))
                }

                // Picking media is silently ignored while the seller is away or the group is
                // muted; otherwise the storage permission check runs first.
                R.id.iv_pic -> {
                    if (!writerOffLine && !groupIsClose)
                        showStoragePermission(this@GroupChatActivity, mContext, ImagePermissionListener(this@GroupChatActivity))
                }
                R.id.iv_video -> {
                    if (!writerOffLine && !groupIsClose)
                        showStoragePermission(this@GroupChatActivity, mContext, VideoPermissionListener(this@GroupChatActivity))
                }
                // The rules dialog needs the bulletin ids, so nothing happens before
                // onBulletListLoaded has filled them. Errors from the dialog are caught and
                // printed.
                R.id.tv_transaction_rules -> {
                    if (bulletIdList.size > 0) {
                        try {
                            mDetail?.let {
                                showBottomIssuesDialog(mContext, it.game_id, bulletIdList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
                // Acts only when the detail flag equals "1"; a null detail or flag never does.
                // After the mention, K0 is greyed and the flag is set to "0" on the stored detail,
                // so a second tap does nothing until a later detail load replaces mDetail.
                R.id.tv_reminder_online -> {
                    if (!writerOffLine) {

                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        if (mDetail?.remindSellerOnline ?: null == "1") {
                            sendMentionedMessage(1)
                            buttonIsCanClick(false, mBinding.K0)
                            mDetail?.remindSellerOnline = "0"
                        }
                    } else {
                        showOfflineDialog()
                    }
                }
                // Mirror of the seller reminder for the buyer: mention type 3, view G0 and the
                // remindBuyOnline flag.
                R.id.tv_invite_buyer -> {
                    if (!writerOffLine) {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        if (mDetail?.remindBuyOnline ?: null == "1") {
                            sendMentionedMessage(3)
                            buttonIsCanClick(false, mBinding.G0)
                            mDetail?.remindBuyOnline = "0"
                        }

                    } else {
                        showOfflineDialog()
                    }
                }
                // One-shot per screen: mServiceButtonClick goes false after the first service
                // mention, and buttonIsCanClick greys P0 to match.
                R.id.tv_service_intervene -> {
                    if (!writerOffLine) {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        if (mServiceButtonClick) {
                            sendMentionedMessage(2)
                            mServiceButtonClick = false
                            buttonIsCanClick(mServiceButtonClick, mBinding.P0)
                        }
                    } else {
                        showOfflineDialog()
                    }
                }
                // Hides e0 and opens the offline side pop, whose dismiss callback may show
                // tvOffline again.
                R.id.ll_left_open -> {
                    mBinding.e0.visibility = View.GONE
                    showOfflinePop()
                }
                R.id.iv_sensitive_close -> {
                    mBinding.o.visibility = View.GONE
                }
                R.id.iv_protection_close -> {
                    mBinding.g0.visibility = View.GONE
                }
                // Opens the order detail with two false flags; nothing happens without an
                // order_no.
                R.id.ll_go_update -> {
                    mDetail?.order_no?.let { RouterManager.getInstance().openOrderBuyDetailActivity(it, false, false) }
                }
                R.id.iv_float_close -> {
                    mBinding.m.visibility = View.GONE
                }
            }
        }

    }

    //已发送的图片，全部发送完后再显示
    var tempImages: MutableList<Message> = mutableListOf()
    /**
     * Size of the last fetched page. The refresh listener compares it with REQUEST_MSG_COUNT: 20
     * may mean more history, 13 means none.
     */
    private var lastFetchedCount = 0 //上一页拉取到的消息数

    /**
     * Called once per image outcome, whether success, error or cancel. It returns early until
     * imageBatchFinished reports all totalNum images done, then adds the buffered successes in the
     * order they succeeded, asks for their receipts, empties the buffer and dismisses the loading
     * pop. Failed images were already added by onError, so they appear before the successful ones.
     */
    private fun onImageFinished(totalNum: Int) {
        if (!imageBatchFinished(totalNum)) return
        for (message in tempImages) {
            addMessage(builderImageMessage(message))
            sendReadReceiptRequest(message)
        }
        tempImages.clear()
        mLoading.dismiss()
    }

    /**
     * Runs on the main thread because callers include IM callbacks. Matching is by messageId, so
     * an item that comes back with the same id replaces the old one instead of being duplicated.
     * Exceptions are caught and printed.
     */
    private fun addMessage(info: GroupChatMessageContent) {
        runOnUiThread {
            try {
                val oldMessage = mGroupChatAdapter.data.find { it.message?.messageId == info.message?.messageId }
                if (oldMessage != null) {
                    // replace the existing item at its position so the list shows the updated message
                    val i = mGroupChatAdapter.data.indexOf(oldMessage)
                    mGroupChatAdapter.removeAt(i)
                    mGroupChatAdapter.addData(i, info)
                } else {
                    mGroupChatAdapter.addData(info)
                    // A new item scrolls the list only when its sellerId or buyerId equals the
                    // user. Those ids come from mDetail, not from the sender, so once the detail
                    // is loaded this holds for every new item in a group where the user is the
                    // seller or the buyer; before that both ids are null and nothing scrolls.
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
     * Unwraps the generic RC:IWNormalMsg by its inner msgType. A sale card always yields an item;
     * an evaluate card yields one only when its evaluate_user_id is the user. Any other type, a
     * missing msgFields or a parse error returns null, and callers then add nothing.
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
                        val obj = Gson().fromJson(customNormalMessage.msgFields?.extra, PeerMessageExtra::class.java)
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

    /**
     * Each card builder fills the common fields through convertGroupDetail2ChatContent and then
     * sets only the item type.
     */
    private fun builderAppendCardMessage(message: Message): GroupChatMessageContent {
        val groupChatMessageContent = convertGroupDetail2ChatContent(message)
        groupChatMessageContent.type = ChatItemType.CHAT_ITEM_TYPE_BUYER_READD
        return groupChatMessageContent
    }

    /**
     * Builds its item directly instead of through convertGroupDetail2ChatContent, so evaluate
     * items carry no buyer, seller, waiter or online-state fields.
     */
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

    /**
     * Media and text items sit on the right when the user sent them and on the left otherwise.
     */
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
        // The video URL prefers mediaUrl, then localPath for a file not yet uploaded, then an
        // empty string. A thumbnail is set only when thumbUri exists.
        val sightMessage = message.content as SightMessage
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

    /**
     * Both back paths finish the screen; with isToHome the main activity is opened first, at index
     * 0.
     */
    private fun back() {
        if (isToHome) {
            RouterManager.getInstance().openMainActivity(0)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Only restyles the text color and background; the view stays enabled, so click handlers rely
     * on their own flags to refuse a repeat.
     */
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
     * Clears unread status up to lastSendTime for this group. Both callbacks ignore the outcome.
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
     * Copies the message fields and, once mDetail exists, the role ids. The waiter online state
     * comes from the first waiter only. For a seller, roleID gets the buyer's id and
     * sellerOnlineState holds the buyer's status, so that field always describes the other party,
     * not necessarily the seller.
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
            if (mDetail?.waiter!!.isNotEmpty()){
                groupChatMessageContent.waiterOnlineState = mDetail?.waiter!![0].online_status
            }
            if (isSeller){
                groupChatMessageContent.roleID = mDetail?.user?.id!!
                groupChatMessageContent.sellerOnlineState = mDetail?.user?.online_status
            }else{
                groupChatMessageContent.sellerOnlineState = mDetail?.seller?.online_status
            }

        }

        return groupChatMessageContent
    }

    /**
     * Both order-status streams share updateOrderStatus, so the surcharge poll and the plain
     * refresh react to status codes the same way.
     */
    private fun handleOrderStatusUpdate(it: OrderStatusBean) {
        updateOrderStatus(it)
    }

    private fun handleOrderStatusRefresh(it: OrderStatusBean) {
        updateOrderStatus(it)
    }

    /**
     * Starts the chosen payment route, then arms order polling. WeChat with no matching path does
     * nothing here; the mini-app path never comes here because showBuyerPayDialog requests the
     * mini-app config instead.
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
     * Needs an order_no; without one nothing is launched and no polling starts. The card's kind,
     * amount and remark and the confirmed message uId are passed with the config's original_id and
     * path, then polling is armed.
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
     * Stores the pay options; showBuyerPayDialog stays inert until this has run.
     */
    private fun handlePayTypeList(it: ArrayList<PayTypeBean>) {
        mPayTypeList = it
    }

    /**
     * Runs for every detail response: each onResume, a "salesGroup" notice and a "get_treaty_url"
     * event. It stores the detail, hands the adapter the view model and order number, redraws the
     * title, loads history, rebuilds the mention candidates, sets the role, updates g0, restarts
     * the leave timer and requests button permissions.
     */
    private fun onDetailLoaded(
        activity: GroupChatActivity,
        mDetail: GroupChatDetailInfo
    ) {
        activity.remindMemberList.clear()
        activity.mDetail = mDetail
        activity.mGroupChatAdapter!!.setViewModel(activity.mViewModel, activity.mDetail!!.order_no)
        // finish() does not leave this method, so the steps below still run for a dissolved group.
        if (mDetail.group_is_deleted == 1) {
            ToastUtil.showShortInCenter(activity.mContext, "群已解散")
            activity.finish()
        }
        activity.groupIsClose = mDetail.group_is_close == 1
        var drawable: Drawable? = null
        // The guarantee icon goes to the right of the title when either protection flag is 1;
        // otherwise a null drawable clears any icon left from an earlier load.
        if (mDetail.is_protection == 1 || mDetail.is_face_protection == 1) {
            drawable =
                activity.resources.getDrawable(R.mipmap.ic_guarantee_icon)
            activity.mBinding.F0.setCompoundDrawablePadding(6)
        }
        activity.mBinding.F0.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        activity.mBinding.F0.text = mDetail.nick_title
        //接口都加载完成之后加载历史消息
        hideLoading()
        activity.getGroupChatMessageList()
        //添加分配人员
        for (waiter in mDetail.waiter) {
            waiter.groupMemberType = 1
        }
        activity.remindMemberList.addAll(mDetail.waiter)
        if (mDetail.waiter_sales_list != null) {
            mDetail.waiter_sales_list!!.groupMemberType = 4
            activity.remindMemberList.add(mDetail.waiter_sales_list!!)
        }

        val currentUserId = UserManager.getUser()?.id
        if (currentUserId == mDetail.user.id) {
            activity.isSeller = false
            val seller = mDetail.seller
            var online_status = seller.online_status
            // The counterpart's online_status is flipped before it goes into the member bean: 1
            // becomes 0 and any other value becomes 1, so 0 → 1 and 2 → 1.
            online_status = if (online_status == 1) 0 else 1
            activity.remindMemberList.add(
                GroupChatWaiterBean(
                    seller.nickname,
                    seller.avatar,
                    "",
                    seller.id,
                    "",
                    "",
                    online_status,
                    false,
                    3
                )
            )
        } else if (currentUserId == mDetail.seller.id) {
            activity.isSeller = true
            val user = mDetail.user
            var online_status = user.online_status
            online_status = if (online_status == 1) 0 else 1
            activity.remindMemberList.add(
                GroupChatWaiterBean(
                    user.nickname,
                    user.avatar,
                    "",
                    user.id,
                    "",
                    "",
                    online_status,
                    false,
                    2
                )
            )
        }
        //是否需要展示立即参与按钮
        val activeOrder =
            mDetail.order_status == "1" || mDetail.order_status == "2" || mDetail.order_status == "3"
        // g0 is shown only when the user is not the seller, order_status is "1", "2" or "3",
        // group_status is not 6, 7 or 8 and is_recommend is not 1. Example: order "2", group 3,
        // recommend 0 shows it; group 7 hides it.
        val activeGroup =
            mDetail.group_status != 7 && mDetail.group_status != 8 && mDetail.group_status != 6
        if (!activity.isSeller && activeGroup && activeOrder && mDetail.is_recommend != 1) {
            activity.mBinding.g0.setVisibility(View.VISIBLE)
        } else {
            activity.mBinding.g0.setVisibility(View.GONE)
        }
        //设置定时器
        if (activity.timer != null) {
            activity.timer!!.cancel()
            activity.timer = Timer()
            activity.timer!!.schedule(
                WaiterLeaveTask(activity),
                0,
                (30 * 1000).toLong()
            )
        }
        // Starts the permission → status chain that ends in initFlowStatus.
        activity.targetId?.let { activity.mViewModel.getButtonCant(it) }
    }

    /**
     * Shows the waiter dialog only when the order number is known; targetId!! throws if the screen
     * was opened without a group id.
     */
    private fun onServiceInfo(
        activity: GroupChatActivity,
        bean: ServiceInfoBean
    ) {
        if (activity.mDetail != null && activity.mDetail!!.order_no != null) {
            showServiceInfoDialog(activity.mContext,
                bean,
                activity.targetId!!,
                activity.mDetail!!.order_no!!,
                bean.id)
        }
    }

    private fun onContractUrl(
        activity: GroupChatActivity,
        contracturl: String?
    ) {
        // A null URL from the view model opens nothing.
        if (contracturl != null) {
            ESignWebViewActivity.launch(activity.mContext, contracturl, "协议签订")
        }
    }

    /**
     * Applies the seller-away state. The first block runs only on a change from present to away: a
     * buyer gets the side pop, a seller the dialog, and s, P and e0 are locked. Repeated away
     * reports skip it, so no popup repeats.
     */
    private fun onWriterLeave(
        activity: GroupChatActivity,
        bean: WriterLeaveBean
    ) {
        if (bean.is_leave == 1 && !activity.writerOffLine) {
            if (!activity.isSeller) {
                activity.showOfflinePop()
            } else {
                activity.showOfflineDialog()
            }
            activity.mBinding.s
                .isEnabled = false
            activity.mBinding.P
                .setEnabled(false)
            activity.mBinding.s
                .setGravity(Gravity.CENTER)
            activity.mBinding.s
                .setHint("当前暂无人工客服在线，请耐心等待")
            activity.mBinding.P
                .setAlpha(0.5f)
            activity.mBinding.e0
                .setVisibility(View.GONE)
        }
        // When the seller is back, mute state takes over again: a muted group keeps s and P
        // disabled with the mute hint, otherwise both are re-enabled with the normal hint and full
        // alpha.
        activity.writerOffLine = bean.is_leave == 1
        activity.mBinding.s.setEnabled(!activity.writerOffLine)
        activity.mBinding.P.setEnabled(!activity.writerOffLine)
        if (!activity.writerOffLine) {
            activity.mBinding.e0.setVisibility(View.GONE)
            if (activity.groupIsClose) {
                activity.mBinding.s.setEnabled(false)
                activity.mBinding.P.setEnabled(false)
                activity.mBinding.s.text = null
                activity.mBinding.s.hint = "群禁言中"
                activity.mBinding.s.gravity = Gravity.CENTER
                activity.mBinding.P.alpha = 0.5f
            } else {
                activity.mBinding.s.isEnabled = true
                activity.mBinding.P.isEnabled = true
                activity.mBinding.s.hint = "请输入问题"
                activity.mBinding.s.gravity = Gravity.START
                activity.mBinding.P.alpha = 1f
            }
        }
    }

    private fun onEvaluateTags(
        activity: GroupChatActivity,
        tag: EvaluateTag
    ) {
        activity.mGroupChatAdapter!!.setEvaluateTags(tag)
    }

    private fun onGroupAvoidConfig(
        activity: GroupChatActivity,
        bean: ConfigBean
    ) {
        // A null content leaves the float view and groupAvoidBean as they were; parsed content
        // shows m only when showflg is 1.
        val json = bean.content
        if (json != null) {
            activity.groupAvoidBean =
                Gson().fromJson(json, GroupAvoidBean::class.java)
            if (activity.groupAvoidBean != null && activity.groupAvoidBean!!.showflg != null && activity.groupAvoidBean!!.showflg == 1) {
                activity.mBinding.m
                    .visibility = View.VISIBLE
            } else {
                activity.mBinding.m
                    .visibility = View.GONE
            }
        }
    }

    /**
     * The first five bulletin titles go to five fixed views, while the id of every bulletin is
     * kept. Example: seven bulletins fill five titles and seven ids. Errors are caught and
     * printed.
     */
    private fun onBulletListLoaded(
        activity: GroupChatActivity,
        data: ArrayList<BulletListBean>?
    ) {
        if (data != null) {
            try {
                activity.bulletIdList.clear()
                for (i in data.indices) {
                    when (i) {
                        0 -> {
                            activity.mBinding.Q0
                                .text = data[i].title
                        }
                        1 -> {
                            activity.mBinding.y0
                                .text = data[i].title
                        }
                        2 -> {
                            activity.mBinding.r0
                                .text = data[i].title
                        }
                        3 -> {
                            activity.mBinding.S0
                                .text = data[i].title
                        }
                        4 -> {
                            activity.mBinding.n0
                                .text = data[i].title
                        }
                    }
                    activity.bulletIdList.add(data[i].id)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun onConfigImage(
        activity: GroupChatActivity,
        bean: ConfigBean
    ) {
        // Shows the configured rule image; a null content shows nothing.
        bean.content?.let { activity.showImageDialog(it) }
    }

    private fun onGroupStatusLoaded(
        activity: GroupChatActivity,
        bean: GroupStatusBean?
    ) {

        // Stores status and agreement first, because initFlowStatus and its buyer branch for
        // status 6 and 7 read groupStatus.
        if (bean != null) {
            activity.groupStatus = bean.status
            activity.is_waiter_agree = bean.is_waiter_agree
            activity.initFlowStatus(bean)

        }
    }

    /**
     * Handles the result of sendRemindMessage. It hides the loading pop, then maps the returned
     * action to a toast, a gray system message or a mention. Each system message, once sent,
     * reloads button permissions. "agreementEve" also opens the treaty flow when game_id and
     * targetId exist; an unknown action only hides the loading pop.
     */
    private fun onButtonAction(
        activity: GroupChatActivity,
        action: String?
    ) {
        hideLoading()
        if (action == ButtonType.remindSellerOnline.types) {
            ToastUtil.showShortInCenter(activity.mContext, "已短信、推送提醒卖家尽快上线")
        } else if (action == ButtonType.remindBuyOnline.types) {
            ToastUtil.showShortInCenter(activity.mContext, "已短信、推送提醒买家尽快上线")
        } else if (action == ButtonType.check.types) {
            activity.sendSystemMessage("买家发起验号申请，请卖家提供登录信息并协助验号", "trade")
            activity.sendMentionedMessage(4)
        } else if (action == ButtonType.buyVerification.types) {
            activity.sendSystemMessage("买家验号过程中，请卖家保持在线，方便解答买家疑问。", "trade")
        } else if (action == ButtonType.changingBinding.types) {
            activity.sendSystemMessage("买家换绑过程中，请卖家保持在线，方便解答买家疑问。", "trade")
            activity.sendMentionedMessage(5)
        } else if (action == ButtonType.buyChangingBinding.types) {
            activity.sendSystemMessage("卖家已响应买家换绑申请，请买卖双方在群内沟通换绑细则", "trade")
        } else if (action == ButtonType.agreementEve.types) {
            activity.sendSystemMessage("买家已完成换绑，开始签订协议", "trade", "agreement")
            activity.mDetail?.let {
                it.game_id?.let { id ->
                    activity.targetId?.let { uuid ->
                        TreatyFlowActivity.launch(activity.mContext,
                            uuid, id, "agreement")
                    }
                }

            }
        } else if (action == ButtonType.waiter_agree.types) {
            activity.sendSystemMessage("客服已收到协议签订申请，将在群内核对换绑情况", "trade", "agreement")
        }
    }

    /**
     * Restyles the seller and buyer reminder views from the permission flags and then always
     * requests the group status, so initFlowStatus runs after buttonClickableBean is stored.
     */
    private fun onButtonCanClick(
        activity: GroupChatActivity,
        b: ButtonCanClickBean
    ) {
        activity.buttonClickableBean = b
        if (b.remindSellerOnline == 1) {

            activity.buttonIsCanClick(true, activity.mBinding.K0)

        } else {
            activity
                .buttonIsCanClick(false, activity.mBinding.K0)
        }
        if (b.remindBuyOnline == 1) {
            activity.buttonIsCanClick(true, activity.mBinding.G0
            )
        } else {
            activity
                .buttonIsCanClick(false, activity.mBinding.G0)
        }
        activity.targetId?.let { activity.mViewModel.getGroupStatus(it) }
    }
    /**
     * Does nothing without a parsed card. The card supplies kind, order_no, amount and remark; the
     * message uId, pay type and WeChat path come from the pay pop choice.
     */
    private fun createSurchargeOrder(payType: String) {
        if (buyerAddMessageBean != null) {
            mViewModel.createSurchargeOrder(
                buyerAddMessageBean!!.kind,
                buyerAddMessageBean!!.order_no,
                buyerAddMessageBean!!.amount,
                buyerAddMessageBean!!.remark,
                currentMsg?.uId,
                payType,
                weChatPath,)
        }

    }
    /**
     * Fetches up to REQUEST_MSG_COUNT messages older than oldestMessageId. For each page it resets
     * the scratch lists, records the page size, stops the refresh spinner, sorts messages into
     * receipt lists, builds items by objectName, sends receipts, then replaces or prepends the
     * adapter data and clears the unread count. An empty page changes neither the list nor the
     * cursor.
     */
    private fun getGroupChatMessageList() {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP,
            targetId,
            oldestMessageId,
            REQUEST_MSG_COUNT,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    mFirstReadList.clear()
                    mMessageList.clear()
                    mMineUnreadList.clear()
                    lastFetchedCount = messages.size
                    val refreshLayout = mBinding.refreshLayout
                    refreshLayout.finishRefresh()
                    if (messages.isNotEmpty()) {
                        val myUserId = UserManager.getUser()?.id
                        //添加消息列表
                        messages.forEach { message ->
                            //对方发的消息，需要改变已读状态
                            if (message.senderUserId != myUserId) {
                                mFirstReadList.add(message)
                            }
                            //我发的消息，没有进行过已读回执的需要单独刷新状态
                            if (message.senderUserId == myUserId && !message.readReceiptInfo.isReadReceiptMessage) {
                                mMineUnreadList.add(message)
                            }
                            when (message.objectName) {
                                "RC:TxtMsg" -> {
                                    mMessageList.add(builderTextMessage(message))
                                }
                                "CUS:EvaluateMsg" -> {
                                    val evaluateMessage: EvaluateMessage =
                                        message.content as EvaluateMessage
                                    val peerMessageExtra: PeerMessageExtra? =
                                        Gson().fromJson<PeerMessageExtra>(evaluateMessage.extras,
                                            PeerMessageExtra::class.java)
                                    //当私信是用户评价时，需要插入此卡片
                                    if (peerMessageExtra!!.evaluate_user_id == myUserId) {
                                        mMessageList.add(builderEvaluateMessage(message))
                                    } else {//否则不插入此卡片，仅记录发送时间
                                        val sentTime: Long = message.sentTime
                                        evaluateSendTime = maxOf(evaluateSendTime, sentTime)
                                    }
                                }
                                "CUS:SaleCardMsg" -> {
                                    if (!isSeller) {
                                        mMessageList.add(builderSaleCardMessage(message))
                                    } else {
                                        val sentTime: Long = message.sentTime
                                        saleCardSendTime = maxOf(saleCardSendTime, sentTime)
                                    }
                                }
                                "RC:ImgMsg" -> {
                                    //图片类型
                                    mMessageList.add(builderImageMessage(message))
                                }
                                "RC:SightMsg" -> {
                                    //视频类型
                                    mMessageList.add(builderVideoMessage(message))
                                }
                                "RC:InfoNtf" -> {
                                    //灰色系统消息
                                    mMessageList.add(builderGraySystemMessage(message))
                                }
                                "CUS:RetrieveRefundCard" -> {
                                    mMessageList.add(builderRetrieveRefundMessage(message))
                                }
                                "CUS:RefundCard" -> {
                                    mMessageList.add(builderRefundCardMessage(message))
                                }
                                "CUS:AppendCard" -> {
                                    mMessageList.add(builderAppendCardMessage(message))
                                }
                                "RC:IWNormalMsg" -> {
                                    val normalMessage: GroupChatMessageContent? =
                                        buildCustomNormalMessage(message)
                                    if (normalMessage != null) {
                                        mMessageList.add(normalMessage)
                                    }
                                }
                            }
                        }
                        // One batched response covers all other senders' messages; own unmarked
                        // messages each need their own request.
                        sendReadReceiptResponses(mFirstReadList)
                        mMineUnreadList.forEach {
                            sendReadReceiptRequest(it)
                        }
                        //首次加载时重置列表，之后把更早的消息追加到顶部
                        val mList = if (oldestMessageId == -1) {
                            mGroupChatAdapter.setNewInstance(mMessageList.reversed().toMutableList())
                            if (mGroupChatAdapter.data.size != 0) {
                                val temp = maxOf(evaluateSendTime, saleCardSendTime)
                                lastSendTime = maxOf(
                                    mGroupChatAdapter.data[mGroupChatAdapter.itemCount - 1].sentTime,
                                    temp)

                            }
                            messages
                        } else {
                            mGroupChatAdapter.addData(0, mMessageList.reversed())
                            messages
                        }
                        oldestMessageId = mList.last().messageId
                        clearCurrentUnreadCount()
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }

            })
    }

    /**
     * JSON of the sender's avatar, nickname and uid plus the group title and image, with empty
     * receiver fields. Receivers read this extra when a user long-presses an avatar to mention its
     * sender.
     */
    private fun getMessageExtra(): String {
        val peerChatExtra = PeerMessageExtra(
            UserExtraBean(
                fromAvatar = UserManager.getUser()?.avatar,
                fromNick = UserManager.getUser()?.nickname,
                fromUid = UserManager.getUser()?.id,
                toAvatar = "",
                toNick = "",
                toUid = ""
            ),
            GroupExtraBean(
                groupName = mDetail?.title,
                groupAvatar = mDetail?.img
            )
        )
        return Gson().toJson(peerChatExtra)
    }

    /**
     * 长按头像实现@功能
     */
    private fun handleLongClickAvatar(peerChatInfo: PeerMessageExtra) {
        val text: String = mBinding.etMessage.text.toString()
        val hasText: Boolean = text.isNotEmpty()
        if (!hasText) {
            mMentionedList.clear()
            mBinding.etMessage.setText("@" + peerChatInfo.userInfo?.fromNick + "")
        } else {
            mBinding.etMessage.append("@" + peerChatInfo.userInfo?.fromNick + "")
        }
        val fromUid = peerChatInfo.userInfo?.fromUid
        //去重
        if (!mMentionedList.contains(fromUid) && fromUid != null) {
            mMentionedList.add(fromUid)
        }
        //定位光标到输入框最后
        mBinding.etMessage.setSelection(mBinding.etMessage.text.toString().length)
    }

    /**
     * Sets up the float view clGroupAvoid; tapping it opens the configured url, with
     * "&is_navbar=false" added, only when showflg is 1 and url is non-null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatViews() {
        initFloatView(mBinding.clGroupAvoid, object : OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                groupAvoidBean?.run {
                    if (showflg == 1){
                        val url = url
                        if (url != null) {
                            RouterManager.getInstance().openWebViewActivity(
                                "$url&is_navbar=false",
                                title
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * 控制流程的显示、文案和按钮状态
     */
    private fun initFlowStatus(bean: GroupStatusBean) {
            bean.over_desc?.let {
                setStatus(it.size)
            }
            mBinding.g.visibility = View.GONE
            mBinding.c.visibility = View.GONE
            mBinding.q.visibility = View.GONE
            mBinding.i.visibility = View.GONE

            mBinding.G0.visibility = View.GONE
            mBinding.K0.visibility = View.GONE
            mBinding.P0.visibility = View.GONE

            // Reminder views by status: a seller in status 1 sees G0; a buyer in status 2 or 4
            // sees K0 and P0.
            when (bean.status) {
                1 ->
                    if (isSeller) {
                        mBinding.G0.visibility = View.VISIBLE
                    }

                2, 4 ->
                    if (!isSeller) {
                        mBinding.K0.visibility = View.VISIBLE
                        mBinding.P0.visibility = View.VISIBLE
                    }
            }
            if (isSeller) {
                when (bean.status) {
                    2 ->//发起验号申请进行中 买家
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.VISIBLE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.GONE
                            M0.text = "买家发起验号申请"
                            z0.text = "点击输入账号密码"
                            // In status 2 the seller's z0 is enabled only once button permissions
                            // have arrived.
                            buttonClickableBean?.let {
                                z0.isEnabled = true
                                z0.alpha = 1f
                                Z0.visibility = View.VISIBLE
                            }
                        }

                    3 ->//验号申请进行中 卖家提交申请(发起换绑申请)
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.VISIBLE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.GONE
                            M0.text = "买家发起验号申请"
                            z0.text = "已提交验号信息"
                            z0.isEnabled = false
                            z0.alpha = 0.4f
                            Z0.visibility = View.GONE
                        }

                    4 ->//换绑申请(卖家提供换绑资料)(买家申请换绑)
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "买家发起换绑申请"
                            s0.text = "点击协助买家换绑"
                            w0.text = "请在群内提供相应账号换绑资料并协助买家换绑账号"
                            s0.isEnabled = true
                            s0.alpha = 1f
                            Y0.visibility = View.VISIBLE
                        }

                    5 ->//换绑协助进行中（卖家提交换绑）
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "买家发起换绑申请"
                            s0.text = "已提交换绑信息"
                            w0.text = "请在群内提供相应账号换绑资料并协助买家换绑账号"
                            s0.isEnabled = false
                            s0.alpha = 0.4f
                            Y0.visibility = View.GONE
                        }

                    6 ->//换绑完成申请(双方签订协议)(买家签订)
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "买家正在签订协议"
                            R0.text = "签订协议"
                            T0.text = "请等待买家签订完成协议后由卖家进行签订"
                            R0.isEnabled = false
                            R0.alpha = 0.4f
                            b1.visibility = View.GONE
                        }

                    7 ->//换绑完成申请(双方签订协议)(卖家签订)
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "买家已完成签订协议"
                            R0.text = "签订协议"
                            T0.text = "换绑完成后，双方需签订一份具法律效力的买卖协议，保护买卖双方权益，签订完成后即可提现。"
                            R0.isEnabled = true
                            R0.alpha = 1f
                            b1.visibility = View.VISIBLE
                        }

                    8 ->//交易完成(已关闭)
                        mBinding.run {
                            a1.visibility = View.GONE
                            i.visibility = View.VISIBLE

                            E0.text = bean.group_status_desc
                            N0.visibility = View.GONE
                            D0.visibility = View.VISIBLE

                            C0.text = "协议双方签订完成"
                            D0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                        }
                }
            } else {
                // Buyer branch, which also covers users who are neither buyer nor seller.
                when {
                    mDetail?.is_recommend == 1 -> {
                        mBinding.g0.visibility = View.GONE
                    }
                }
                when (bean.status) {
                    1, 2 ->//(发起验号申请)买家 进行中
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.GONE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.VISIBLE
                            A0.text = "若账号实际情况和商品描述不一致或其他原因，您可群内联系卖家沟通协商"
                            z0.text = "点击发起验号"

                            when (bean.status) {
                                1->{
                                    z0.isEnabled = true
                                    z0.alpha = 1f
                                    Z0.visibility = View.VISIBLE
                                }
                                2->{
                                    z0.isEnabled = false
                                    z0.alpha = 0.4f
                                    Z0.visibility = View.GONE
                                }
                            }
                        }

                    3 ->//验号申请进行中--卖家提交验号信息(开始换绑)
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.GONE
                            a.visibility = View.VISIBLE
                            n.visibility = View.VISIBLE

                            A0.visibility= View.VISIBLE
                            z0.text = "验号无误 开始换绑"
                            A0.text = "请依据卖家提供的资料开始验号，若账号实际情况和商品描述不一致或其他原因，您可前在群内和卖家沟通协商"
                            z0.isEnabled = true
                            z0.alpha = 1f
                            // An empty or null password shows the prompt text in H0, switches the
                            // J0 label and hides I0; a present password is shown with I0 visible.
                            bean.game_account?.let {
                                k0.text = it
                            }

                            if (bean.game_password.isNullOrEmpty()){
                                H0.text = "请群内联系卖家获取"
                                J0.text = "验证码："
                                I0.visibility = View.GONE
                            }else{
                                H0.text = bean.game_password
                                J0.text = "密码："
                                I0.visibility = View.VISIBLE
                            }
                        }

                    4 ->//换绑申请(卖家提供换绑资料)(买家申请换绑)
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.GONE
                            d.visibility = View.VISIBLE
                            e.visibility = View.VISIBLE
                            w0.visibility = View.VISIBLE

                            s0.text = "验号无误 开始换绑"
                            w0.text = "请依据卖家提供的资料开始验号，若账号实际情况和商品描述不一致或其他原因，您可前在群内和卖家沟通协商"
                            s0.isEnabled = false
                            s0.alpha = 0.4f
                            Y0.visibility = View.GONE

                            bean.game_account?.let {
                                o0.text = it
                            }

                            if (bean.game_password.isNullOrEmpty()){
                                t0.text = "请群内联系卖家获取"
                                v0.text = "验证码："
                                u0.visibility = View.GONE
                            }else{
                                t0.text = bean.game_password
                                v0.text = "密码："
                                u0.visibility = View.VISIBLE
                            }

                        }

                    5 ->//换绑协助进行中（卖家提交换绑）
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "卖家已提供换绑信息，请买家仔细阅读群内流程提示，按提示操作进行换绑。"
                            s0.text = "换绑已完成 开始签订协议"
                            w0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                            // Buyer status 5 labels and enables s0 by is_waiter_agree: 0 enabled,
                            // 1 disabled while waiting, any other value enabled again.
                            when(bean.is_waiter_agree){
                                0->{//申请客服核对
                                    s0.isEnabled = true
                                    s0.alpha = 1f
                                    Y0.visibility = View.VISIBLE
                                    s0.text = "换绑已完成 申请签订协议"
                                }
                                1->{//客服核对中
                                    s0.isEnabled = false
                                    s0.alpha = 0.4f
                                    Y0.visibility = View.GONE
                                    s0.text = "等待客服核对换绑情况"
                                }
                                else->{//核对完成
                                    s0.isEnabled = true
                                    s0.alpha = 1f
                                    Y0.visibility = View.VISIBLE
                                    s0.text = "客服核对无误 开始签订协议"
                                }
                            }
                        }
                    6, 7 ->//换绑完成申请(双方签订协议)
                    {
                        // Status 7 also hides g0. R0 is enabled only when groupStatus is 6;
                        // onGroupStatusLoaded set groupStatus to this status just before, so
                        // status 7 disables it.
                        if (bean.status ==7){
                            mBinding.g0.visibility = View.GONE
                        }
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "卖家已提供换绑信息，请买家仔细阅读群内流程提示，按提示操作进行换绑。"
                            R0.text = "换绑已完成 开始签订协议"
                            T0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                            //根据流程判断
                            if (groupStatus == 6) {
                                R0.isEnabled = true
                                R0.alpha = 1f
                                b1.visibility = View.VISIBLE
                            } else {
                                R0.isEnabled = false
                                R0.alpha = 0.4f
                                b1.visibility = View.GONE
                            }
                        }

                    }

                    8 ->//交易完成(已关闭)
                        mBinding.run {
                            a1.visibility = View.GONE
                            i.visibility = View.VISIBLE

                            E0.text = bean.group_status_desc
                            N0.visibility = View.GONE
                            D0.visibility = View.VISIBLE

                            C0.text = "协议双方签订完成"
                            D0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                        }
                }
            }
        }

    /**
     * Wires the click listener, the send action, the '@' watcher, the float view, the keyboard
     * listener and the adapter's child clicks; it needs mGroupChatAdapter from initRecyclerView.
     */
    private fun initListener() {
        mBinding.apply {
            ivBack.setOnClickListener(clickListener)
            ivGroupSetting.setOnClickListener(clickListener)
            ivDesc.setOnClickListener(clickListener)
            ivGoodsClose.setOnClickListener(clickListener)
            btnVideoMessage.setOnClickListener(clickListener)
            btnImgMessage.setOnClickListener(clickListener)
            btnPhotoMessage.setOnClickListener(clickListener)
            btnCameraMessage.setOnClickListener(clickListener)
            btnLostContactMessage.setOnClickListener(clickListener)
            btnModifyMessage.setOnClickListener(clickListener)
            tvNoticeContent.setOnClickListener(clickListener)
            tvPostMessage.setOnClickListener(clickListener)
            btnCustomMessage.setOnClickListener(clickListener)
            btnOrderMessage.setOnClickListener(clickListener)
            btnAuthMessage.setOnClickListener(clickListener)
            btnWorkOrderMessage.setOnClickListener(clickListener)
            btnSaleChatMessage.setOnClickListener(clickListener)
            tvFloatTo30m.setOnClickListener(clickListener)
            btnPostMessage.setOnClickListener(clickListener)
            tvFloatBeing.setOnClickListener(clickListener)
            btnOrderMessage.setOnClickListener(clickListener)
            ivFrequentGoodsQa.setOnClickListener(clickListener)
            ivFrequentOrder.setOnClickListener(clickListener)
            ivFrequentService.setOnClickListener(clickListener)
            tvFloatNewMessage.setOnClickListener(clickListener)
            tvFloatMention.setOnClickListener(clickListener)
            ivInputEmoji.setOnClickListener(clickListener)
            ivInputMore.setOnClickListener(clickListener)
            ivGroupMember.setOnClickListener(clickListener)
            ivInputVoice.setOnClickListener(clickListener)
            ivGoodsDetail.setOnClickListener(clickListener)
            // With pending mentions and text that passes the sensitive check, the text goes out as
            // a mention (type 6); otherwise it goes through the 500 ms throttle to
            // sendTextMessage, which runs the check again. Returning true consumes every editor
            // action, not just send.
            etMessageInput.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (etMessageInput.text.toString().isNotEmpty()) {
                        if (mMentionedList.isNotEmpty() && SensitiveWordCheckUtil.checkWord(etMessageInput.text.toString())) {
                            sendMentionedMessage(6)
                        } else {
                            val currentClickTime = System.currentTimeMillis()
                            if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                                lastClickTime = currentClickTime
                                sendTextMessage()
                            }

                        }
                    }
                }
                true
            }
            etMessageInput.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    s?.apply {
                        // Removing every '@' drops all pending mention ids. Text that ends with
                        // '@' after trimming opens the member pop, and a chosen member is handled
                        // by RemindMemberSelectedListener.
                        if (s.isEmpty() or !s.contains("@")) {
                            mMentionedList.clear()
                        }
                        if (s.trim().isNotBlank() && s.trim().endsWith("@")) {
                            showRemindMemberBottomPop(
                                mContext,
                                remindMemberList
                            ) { member ->
                                RemindMemberSelectedListener(this@GroupChatActivity, mBinding).checked(member)
                            }
                        }
                    }
                }
            })

            initFloatViews()
            SoftKeyBoardListener.setListener(this@GroupChatActivity, object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Opening the keyboard scrolls to the newest message so it is not hidden under
                    // the keyboard.
                    scrollToPositionBottom()
                }

                override fun keyBoardHide(height: Int) {

                }
            })

            mGroupChatAdapter.apply {
                addChildClickViewIds(R.id.iv_my_img, R.id.iv_image, R.id.cv_video, R.id.iv_message_repeat, R.id.cl_sale, R.id.tv_pay)
                setOnItemChildClickListener { adapter, view, position ->
                    val messageContent =
                        adapter.data[position] as GroupChatMessageContent
                    messageContent.message?.apply {
                        when (view.id) {
                            R.id.tv_pay -> {
                                // The pay button works only for a non-seller while groupStatus is
                                // below 6; the tapped view is kept for toPayResult.
                                if (!isSeller && groupStatus < 6) {
                                    tv_pay = view as ShapeTextView
                                    showBuyerPayDialog(this)
                                }
                            }
                            // Tapping an avatar opens waiter info when the sender is one of the
                            // waiters or the sales member; the return stops after the first
                            // matching waiter.
                            R.id.iv_my_img -> {
                                mDetail?.waiter?.forEach { waiter ->
                                    if (senderUserId == waiter.id) {
                                        mViewModel.getWaiterInfo(waiter.id)
                                        return@setOnItemChildClickListener
                                    }
                                }

                                val salesBean = mDetail?.waiter_sales_list
                                if (salesBean != null && senderUserId == salesBean.sales_id) {
                                    mViewModel.getWaiterInfo(salesBean.sales_id)
                                }
                            }
                            R.id.iv_image -> {
                                val img = content as ImageMessage
                                val imgUrl = img.mediaUrl?.toString()
                                imgUrl?.let { showImageDialog(imgUrl) }
                            }
                            R.id.cv_video -> showVideoDialog(this)
                            // After confirmation the stored Message is sent again as it is, with
                            // no send callback, and the list scrolls right away.
                            R.id.iv_message_repeat -> {
                                CommonIosDialog.Builder(mContext)
                                    .setTitle("重发该消息？")
                                    .setCancel("取消", null)
                                    .setConfirm("重发") {
                                        RongIMClient.getInstance().sendMessage(
                                            this,
                                            null,
                                            null,
                                            null as IRongCallback.ISendMessageCallback?
                                        )
                                        scrollToPositionBottom()
                                    }
                                    .create().show()
                            }
                            R.id.cl_sale -> {
                                if (!isSeller) {
                                    saleCardMessageClick(this)
                                }
                            }
                        }

                    }
                }

                // Only others' avatars with a non-empty extra can be mentioned by long-press. When
                // the sender's userInfo carries a type, isFrequentAtServer can refuse the mention;
                // without a type it is always allowed. Returning true consumes the long click.
                setOnItemChildLongClickListener { _, view, position ->
                    if (view.id == R.id.iv_my_img) {
                        val message = getItem(position).message
                        if (message != null && message.senderUserId != UserManager.getUser()?.id &&
                            !message.content.extra.isNullOrEmpty()
                        ) {

                            val peerChatInfo = Gson().fromJson(
                                message.content.extra,
                                PeerMessageExtra::class.java
                            )
                            if (peerChatInfo.userInfo?.type != null) {
                                if (!isFrequentAtServer(peerChatInfo.userInfo?.type?.toInt()!!))
                                    handleLongClickAvatar(peerChatInfo)
                            } else handleLongClickAvatar(peerChatInfo)
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * Removes the first item whose messageId matches the recalled message and refreshes the whole
     * list. Removing through the list and returning at once ends the iteration, so the iterator is
     * never advanced after the change. True is returned on every path.
     */
    private fun initRecallMessageListener() {
        RongIMClient.setOnRecallMessageListener(object : RongIMClient.OnRecallMessageListener {
            override fun onMessageRecalled(
                message: Message?,
                re: RecallNotificationMessage?
            ): Boolean {
                try {
                    if (message?.targetId == targetId) {
                        val mutableList = mGroupChatAdapter.data

                        val each = mutableList.iterator()
                        while (each.hasNext()) {
                            val groupMessageContent = each.next()
                            if (groupMessageContent.message?.messageId == message?.messageId) {
                                mutableList.remove(groupMessageContent)
                                mGroupChatAdapter.notifyDataSetChanged()
                                return true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })

    }

    /**
     * stackFromEnd keeps a short chat at the bottom. The item animator is removed entirely, so
     * insertions and replacements happen without animation.
     */
    private fun initRecyclerView() {
        mGroupChatAdapter = GroupChatContentAdapter(this)
        val chatLayoutManager = LinearLayoutManager(mContext)
        chatLayoutManager.stackFromEnd = true
        mBinding.rvContent.apply {
            layoutManager = chatLayoutManager
            adapter = mGroupChatAdapter
            val animator = itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            itemAnimator = null
        }

        mBinding.refreshLayout.apply {
            // earlier messages are only requested while the last fetched page was full
            setOnRefreshListener {
                // Pulling down loads an older page only while the last page was full; otherwise it
                // just ends the spinner.
                if (lastFetchedCount >= REQUEST_MSG_COUNT) {
                    getGroupChatMessageList()
                } else {
                    finishRefresh()
                }
            }
            setOnLoadMoreListener { }
        }
    }

    // Members of type 1 or 4 may only be mentioned again in the same group after a cool-down;
    // within it a tip is shown and true is returned.
    internal fun isFrequentAtServer(groupMemberType: Int) =
        if (groupMemberType == 1 || groupMemberType == 4) {
            // Cool-down check for type 1 and 4 members. The window is groupAvoidBean.time seconds,
            // 3 by default, and counts only in the same group. The stored time is overwritten on
            // every call, refused ones included. Example: a 5 s window with tries at 10 s, 13 s
            // and 16 s refuses all three, since each gap is 3 s.
            val pair = CacheManager.serverAtTime
            val lastTime = pair.time
            val lastTargetId = pair.groupId

            val currentTime = System.currentTimeMillis()
            (if ((currentTime - lastTime) < (groupAvoidBean?.time ?: 3) * 1000 && lastTargetId == targetId) {
                groupAvoidBean?.toast_text?.let { ToastUtil.showTips(it) } ?: let {
                    ToastUtil.showTips("@太频繁啦，请稍后再试~")
                }

                true
            } else false).also {
                CacheManager.setServerAtTime(FrequentAtServerBean(currentTime, targetId))
            }
        } else false

    //监听消息已读回执
    private fun monitorMessageReadState() {

        //回执
        RongIMClient.setReadReceiptListener(object : RongIMClient.ReadReceiptListener {
            override fun onMessageReceiptRequest(
                conversationType: Conversation.ConversationType,
                targetId: String,
                messageUId: String
            ) {
                Log.d("qqqq", "回执$targetId")
                //标记为已读
                try {
                    if (targetId == this@GroupChatActivity.targetId) {
                        for (i in mGroupChatAdapter.itemCount -1 downTo 0) {
                            val content = mGroupChatAdapter.getItem(i)
                            val message = content.message
                            if (messageUId == message?.uId) {

                                val mess = mGroupChatAdapter.getItem(i).message ?: continue

                                var readReceiptInfo = mess.readReceiptInfo
                                if (readReceiptInfo == null) {
                                    readReceiptInfo = ReadReceiptInfo()
                                    mess.readReceiptInfo = readReceiptInfo
                                }
                                if (readReceiptInfo.isReadReceiptMessage && readReceiptInfo.hasRespond()) return
                                readReceiptInfo.setIsReadReceiptMessage(true)
                                readReceiptInfo.setHasRespond(false)
                                mUnReadMessageList.add(mess)
                                RongIMClient.getInstance().sendReadReceiptResponse(
                                    Conversation.ConversationType.GROUP,
                                    this@GroupChatActivity.targetId,
                                    mUnReadMessageList,
                                    ReceiptOperationCallback(
                                        this@GroupChatActivity,
                                        mess
                                    )
                                )
                                return
                            }
                        }

                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Stores who has read the matching message and then redraws the whole list on the main
            // looper, since the callback thread may differ.
            override fun onMessageReceiptResponse(
                conversationType: Conversation.ConversationType?,
                targetId: String?,
                messageUId: String?,
                respondUserIdList: HashMap<String, Long>?
            ) {

                try {
                    if (targetId == this@GroupChatActivity.targetId) {
                        for (i in mGroupChatAdapter.itemCount -1 downTo 0) {
                            val content = this@GroupChatActivity.mGroupChatAdapter.getItem(i)
                            val message = content.message
                            if (messageUId == message?.uId) {

                                val mess = mGroupChatAdapter.getItem(i).message
                                if (mess != null) {
                                    mess.readReceiptInfo.respondUserIdList = respondUserIdList
                                }
                                Handler(Looper.getMainLooper()).post {
                                    mGroupChatAdapter.notifyDataSetChanged()
                                }
                                break
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onReadReceiptReceived(message: Message) {
            }
        })

    }

    //发送图片
    internal fun postImageMessage(message: Message, num: Int, totalNum: Int) {
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) {
                Log.i("uploadImg","onSuccess")
                //发送消息到界面
                tempImages.add(message)

                // Successful images wait in tempImages until every image of the batch has
                // succeeded, failed or been cancelled. Then the buffered images are added in the
                // order they succeeded, and the buffer is cleared.
                onImageFinished(totalNum)

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                Log.i("uploadImg","onError")
                ToastUtil.showShort(mContext,"发送失败")
                addMessage(builderImageMessage(message))
                sendReportError(message.targetId, errorCode.value)
                onImageFinished(totalNum)
            }

            override fun onProgress(message: Message, progress: Int) {
            }

            override fun onCanceled(message: Message) {
                onImageFinished(totalNum)
            }
        })
    }

    //发送文本
    internal fun postTextMessage(message: Message) {
        // On success the text item is added and a receipt requested; on error the item is still
        // added, carrying the failed status from the callback's message, and the error is
        // reported.
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) {

                mBinding.etContent.setText("")
                addMessage(builderTextMessage(message))
                sendReadReceiptRequest(message)
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                ToastUtil.showShort(mContext,"发送失败")
                mBinding.etContent.setText("")
                addMessage(builderTextMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }
        })
    }

    //发送视频
    internal fun postVideoMessage(message: Message) {
        // The loading pop shown when the video attaches is dismissed on success, error and cancel
        // alike.
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback {
            override fun onAttached(message: Message) {
                mLoading.show()

            }

            override fun onSuccess(message: Message) {
                mLoading.dismiss()
                addMessage(builderVideoMessage(message))
                sendReadReceiptRequest(message)
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                ToastUtil.showShort(mContext,"发送失败")
                mLoading.dismiss()
                addMessage(builderVideoMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }

            override fun onProgress(message: Message, progress: Int) {
                Log.d("pppp", progress.toString())
            }

            override fun onCanceled(message: Message) {
                mLoading.dismiss()
            }
        })
    }

    private fun receiveGroupChatMessage() {
        // Adds the listener defined above; onDestroy removes the same instance.
        RongCoreClient.addOnReceiveMessageListener(receiveMessageWrapperListener)
    }

    /**
     * Arms polling once: later calls while isRefresh is true do nothing. removeCallbacks before
     * postDelayed keeps at most one pending run, so calling this from several pay routes still
     * leaves one poll.
     */
    private fun refreshOrderStatus() {
        if (!isRefresh) {
            isRefresh = true
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }
    }

    private fun scrollToPositionBottom() {
        mBinding.rvContent._smoothScrollToPosition(mGroupChatAdapter.itemCount)
    }

    /**
     * At most five items per pick and one video; the selection mode depends on whether type is 1.
     * Results go to PicVideoResultCallback.
     */
    internal fun selectPicOrVideo(type: Int) {
        PictureSelector.create(this)
            .openGallery(type)
            .setSelectionMode(if (type == 1) 2 else 1)
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(5)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(PicVideoResultCallback(type, this))

    }

    //拿到图片文件地址后再上传融云并发送
    internal fun sendImageMessage(path: String, num: Int, totalNum: Int) {
        // 本地地址，如 file://...
        val content =
            ImageMessage.obtain(Uri.parse("file://$path"), true)
        // The extra carries the sender profile that receivers use for avatar mentions; the push
        // config shows a fixed title and "图片" as detail text.
        content.extra = getMessageExtra()
        var message = Message.obtain(
            targetId,
            Conversation.ConversationType.GROUP,
            content
        )
        val pushConfig =
            MessagePushConfig.Builder()
                .setPushTitle("您收到一条消息")
                .setPushContent("图片")
                .setForceShowDetailContent(true)
                .build()
        message.messagePushConfig = pushConfig
        postImageMessage(message, num, totalNum)
    }

    /**
     * 发送提醒消息
     * 类型：1、4、5：@卖家，2：@客服，3：@买家，其他：@已选成员
     * */
    private fun sendMentionedMessage(type: Int) {
        var id = ""
        var mentionStr = ""
        when (type) {
            1 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.seller.id)
                    // For type 1 the text depends on groupStatus: 2 and 4 have fixed texts, and
                    // any other status sends an empty text.
                    mentionStr = when (groupStatus) {
                        2 -> {
                            "@${it.seller.nickname} 我已下单购买您的账号，请尽快上线协助我在线验号。"
                        }
                        4 -> {
                            "@${it.seller.nickname} 我已完成验号，麻烦您提供相关资料并协助我换绑账号。"
                        }
                        else -> {
                            ""
                        }
                    }
                    targetId?.let { target ->
                        mViewModel.sendRemindMessage(target, ButtonType.remindSellerOnline.types, null, null)
                    }
                    it.seller.id
                } ?: ""
            }
            2 -> {
                id = mDetail?.let {
                    // Type 2 targets the first waiter only; with no waiter the id and text stay
                    // empty, but the "customerFirst" reminder is still sent.
                    if (it.waiter.size > 0) {
                        mMentionedList.add(it.waiter[0].id)
                        mentionStr = when (groupStatus) {
                            2 -> {
                                "@${it.waiter[0].waiter_nickname} 请客服同学帮我联系下卖家，协助我在线验号"
                            }
                            4 -> {
                                "@${it.waiter[0].waiter_nickname} 请客服同学帮我联系下卖家，协助我换绑账号"
                            }
                            else -> {
                                "@${it.waiter[0].waiter_nickname} 你好，我有一些问题需要咨询～"
                            }
                        }
                        it.waiter[0].id
                    } else {
                        ""
                    }
                } ?: ""
                targetId?.let { target ->
                    mViewModel.sendRemindMessage(target, "customerFirst", null, null)
                }
            }
            3 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.user.id)
                    mentionStr =
                        "${it.user.nickname}我已收到您的下单信息，现在可以协助您上线验号。"
                    it.user.id
                } ?: ""
                targetId?.let { target ->
                    mViewModel.sendRemindMessage(target, ButtonType.remindBuyOnline.types, null, null)
                }
            }
            4 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.seller.id)
                    mentionStr =
                        "@${it.seller.nickname} 我已下单购买您的账号，麻烦您协助我进行在线验号。"
                    it.seller.id
                } ?: ""

            }
            5 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.seller.id)
                    mentionStr = "@${it.seller.nickname} 我已完成验号，麻烦您提供相关资料并协助我换绑账号。"
                    it.seller.id
                } ?: ""
            }
            else -> {
                //默认
                id = mMentionedList[0]
                mentionStr = mBinding.etMessage.text.toString()
            }
        }

        // MentionedInfo holds every id collected so far, not only the one added above.
        val textMessage: MessageContent = TextMessage.obtain(mentionStr)
        val mentionedInfo =
            MentionedInfo(
                MentionedInfo.MentionedType.PART,
                mMentionedList, null
            )
        textMessage.mentionedInfo = mentionedInfo
        val sendId = if (id.isEmpty()) "" else id
        val extra = PeerMessageExtra(
            userInfo = UserExtraBean(
                UserManager.user?.id,
                UserManager.user?.nickname,
                UserManager.user?.avatar,
                "",
                sendId,
                ""
            ),
            groupInfo = GroupExtraBean(
                mDetail?.title,
                mDetail?.img
            )
        )
        textMessage.extra = Gson().toJson(extra)
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {

            }

            override fun onSuccess(message: Message?) {
                mBinding.etMessage.setText("")
                message?.let {
                    addMessage(builderTextMessage(it))
                    sendReadReceiptRequest(it)
                }
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                ToastUtil.showShort(mContext, "发送失败")
                errorCode?.let { error ->
                    message?.let {
                        sendReportError(it.targetId, error.value)
                    }
                }
            }
        })
    }

    private fun sendReadReceiptRequest(message: Message) {
        RongIMClient.getInstance().sendReadReceiptRequest(message, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
            }
        })
    }

    private fun sendReadReceiptResponse(message: Message) {
        val readList = mutableListOf<Message>()
        readList.add(message)
        sendReadReceiptResponses(readList)
    }

    private fun sendReadReceiptResponses(readList: MutableList<Message>) {
        RongIMClient.getInstance().sendReadReceiptResponse(
            Conversation.ConversationType.GROUP, targetId,
            readList, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    private fun sendReportError(message: String, code: Int) {
        BaseApplication.appViewModel.reportError(message, "rongyun", code)
    }

    /**
     * 发送系统消息
     * @param trade：交易编号
     * */
    private fun sendSystemMessage(text: String, msgType: String, trade: String = "") {
        val id = mDetail?.let {
            if (isSeller) {
                it.seller.id
            } else {
                it.user.id
            }
        } ?: ""
        val textMessage: MessageContent = InformationNotificationMessage.obtain(text)
        val mentionedInfo =
            MentionedInfo(
                MentionedInfo.MentionedType.PART,
                mMentionedList, null
            )
        textMessage.mentionedInfo = mentionedInfo
        val sendId = if (id.isEmpty()) "" else id
        val extra = PeerMessageExtra(
            UserExtraBean(
                UserManager.user?.id,
                UserManager.user?.nickname,
                UserManager.user?.avatar,
                "",
                sendId,
                ""
            ),
            GroupExtraBean(
                mDetail?.title,
                mDetail?.img,
                trade
            ),
            msgType
        )
        textMessage.extra = Gson().toJson(extra)
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {

            }

            override fun onSuccess(message: Message?) {
                message?.let {
                    addMessage(builderGraySystemMessage(it))
                    sendReadReceiptRequest(it)
                    targetId?.let { id -> mViewModel.getButtonCant(id) }
                }
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                errorCode?.let { error ->
                    message?.let {
                        sendReportError(it.targetId, error.value)
                    }
                }
            }
        })
    }

    /**
     * 发送文本消息
     **/
    private fun sendTextMessage() {
        // Text passing the sensitive check is sent; otherwise the input is cleared and a local
        // message marked FAILED is shown without being sent.
        val textMessage = TextMessage.obtain(mBinding.etMessage.text.toString())
        val msg = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        msg.messagePushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent(textMessage.content)
            .setForceShowDetailContent(true)
            .build()
        textMessage.extra = getMessageExtra()
        if (SensitiveWordCheckUtil.checkWord(mBinding.etMessage.text.toString()))
            postTextMessage(msg)
        else {
            ToastUtil.showShort(mContext, "内容包含敏感词，发送失败")
            mBinding.etMessage.setText("")
            msg.sentTime = System.currentTimeMillis()
            msg.sentStatus = Message.SentStatus.FAILED
            msg.senderUserId = UserManager.user?.id
            // The local failed item gets an id from the current time truncated to Int, so
            // addMessage's messageId match treats it as a new item.
            msg.messageId = System.currentTimeMillis().toInt()
            addMessage(builderTextMessage(msg))
        }
    }

    /**
     * 发送视频消息
     **/
    internal fun sendVideoMessage(path: String, duration: Long) {
        val videoMessage: MessageContent = SightMessage.obtain(Uri.parse("file://${path}"), duration.toInt())
        videoMessage.extra = getMessageExtra()
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, videoMessage)
        message.messagePushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent("视频")
            .setForceShowDetailContent(true)
            .build()
        postVideoMessage(message)
    }

    /**
     * 消息监听
     * */
    private fun setMessageExpansionListener() {
        // Both expansion callbacks ignore every update and removal.
        RongIMClient.getInstance().setMessageExpansionListener(object : RongIMClient.MessageExpansionListener {
            override fun onMessageExpansionUpdate(expansion: MutableMap<String, String>?, message: Message?) {
            }

            override fun onMessageExpansionRemove(keyArray: MutableList<String>?, message: Message?) {
            }
        })
    }

    /**
     * Answers a receipt only when the extra's readReceipt field equals "readReceipt"; an extra
     * that parses to null is ignored, and malformed JSON throws to the caller's try.
     */
    private fun setMsgRead(extras: String, message: Message) {
        val extra = Gson().fromJson(extras, PeerMessageExtra::class.java)
        extra?.let {
            if (it.readReceipt == "readReceipt") {
                sendReadReceiptResponse(message)
            }
        }
    }

    /**
     * 更新状态
     **/
    private fun setStatus(status: Int) {
        when (status) {
            0 -> {
                mBinding.ivStepOne.setImageResource(R.mipmap.ic_account_check)
                mBinding.ivStepTwo.setImageResource(R.mipmap.step_two)
                mBinding.ivStepThree.setImageResource(R.mipmap.step_three)
                mBinding.ivStepFour.setImageResource(R.mipmap.step_four)
                mBinding.ivStepOneTag.setImageResource(R.mipmap.ic_step_one_tag)
                mBinding.ivStepTwoTag.setImageResource(R.mipmap.ic_step_two_tag)
                mBinding.ivStepThreeTag.setImageResource(R.mipmap.ic_step_three_tag)
                mBinding.ivStepFourTag.setImageResource(R.mipmap.ic_step_four_tag)
                mBinding.lineStepOne.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.lineStepTwo.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.lineStepThree.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.layoutStepOne.visibility = View.VISIBLE
                mBinding.layoutStepTwo.visibility = View.GONE
                mBinding.layoutStepThree.visibility = View.GONE
                mBinding.layoutStepFour.visibility = View.GONE
                setStatusEnable(false, false, false)
            }
            1 -> {
                mBinding.ivStepOne.setImageResource(R.mipmap.ic_account_check)
                mBinding.ivStepTwo.setImageResource(R.mipmap.ic_rebind)
                mBinding.ivStepThree.setImageResource(R.mipmap.step_three)
                mBinding.ivStepFour.setImageResource(R.mipmap.step_four)
                mBinding.ivStepOneTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepTwoTag.setImageResource(R.mipmap.ic_step_two_tag)
                mBinding.ivStepThreeTag.setImageResource(R.mipmap.ic_step_three_tag)
                mBinding.ivStepFourTag.setImageResource(R.mipmap.ic_step_four_tag)
                mBinding.lineStepOne.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.lineStepTwo.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.lineStepThree.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.layoutStepOne.visibility = View.GONE
                mBinding.layoutStepTwo.visibility = View.VISIBLE
                mBinding.layoutStepThree.visibility = View.GONE
                mBinding.layoutStepFour.visibility = View.GONE
                setStatusEnable(true, false, false)
            }
            2 -> {
                mBinding.ivStepOne.setImageResource(R.mipmap.ic_account_check)
                mBinding.ivStepTwo.setImageResource(R.mipmap.ic_rebind)
                mBinding.ivStepThree.setImageResource(R.mipmap.ic_agree_sign)
                mBinding.ivStepFour.setImageResource(R.mipmap.step_four)
                mBinding.ivStepOneTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepTwoTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepThreeTag.setImageResource(R.mipmap.ic_step_three_tag)
                mBinding.ivStepFourTag.setImageResource(R.mipmap.ic_step_four_tag)
                mBinding.lineStepOne.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.lineStepTwo.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.lineStepThree.setBackgroundResource(R.drawable.dash_line_gray)
                mBinding.layoutStepOne.visibility = View.GONE
                mBinding.layoutStepTwo.visibility = View.GONE
                mBinding.layoutStepThree.visibility = View.VISIBLE
                mBinding.layoutStepFour.visibility = View.GONE
                setStatusEnable(true, true, false)
            }
            3 -> {
                mBinding.ivStepOne.setImageResource(R.mipmap.ic_account_check)
                mBinding.ivStepTwo.setImageResource(R.mipmap.ic_rebind)
                mBinding.ivStepThree.setImageResource(R.mipmap.ic_agree_sign)
                mBinding.ivStepFour.setImageResource(R.mipmap.ic_business_finish)
                mBinding.ivStepOneTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepTwoTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepThreeTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.ivStepFourTag.setImageResource(R.mipmap.ic_step_finish)
                mBinding.lineStepOne.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.lineStepTwo.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.lineStepThree.setBackgroundResource(R.drawable.full_line_main_color)
                mBinding.layoutStepOne.visibility = View.GONE
                mBinding.layoutStepTwo.visibility = View.GONE
                mBinding.layoutStepThree.visibility = View.GONE
                mBinding.layoutStepFour.visibility = View.VISIBLE
                setStatusEnable(true, true, true)
            }
        }
    }

    /**
     * Status "0" posts the next poll in one second. "1" ends polling and reaches toPayResult now
     * or at the next resume. "-1" only logs: no new poll is posted, yet isRefresh stays true, so
     * refreshOrderStatus cannot re-arm until the pay pop resets it.
     */
    private fun updateOrderStatus(it: OrderStatusBean) {
        if (isFinishing) {
            Log.i("msgId", "isFinishing")
            return
        }
        when (it.status) {
            "0" -> {
                //支付中
                Log.i("msgId", "paying")
                handle.postDelayed(runnable, 1000)
            }
            "1" -> {
                //支付成功
                Log.i("msgId", "paySuccess")
                isPaySuccess = true
                isRefresh = false
                if (isResume) {
                    it.status_desc
                    toPayResult()
                }
            }
            "-1" -> {
                //支付失败
                Log.i("msgId", "payFail")
            }
        }
    }

    private fun updateEvaluateMessage() {
        val map = HashMap<String, String>()
        map["key"] = "value"
        RongIMClient.getInstance().updateMessageExpansion(
            map,
            "",
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    /**
     * Requests tags, pay types, bulletins and the "groupchat_fpzn" config, reads the group id and
     * starts the loading pop and the timer, then registers listeners. The recycler view must be
     * set up before initListener and the touch setup, which use the adapter. The detail itself is
     * loaded in onResume.
     */
    override fun initView(bundle: Bundle?) {
        mViewModel.evaluateWaiterTags()
        mViewModel.getPayType()
        mViewModel.getBulletList()
        mViewModel.getConfig("groupchat_fpzn")
        intent.getStringExtra("groupId")?.let {
            showLoading()
            targetId = it
            timer = Timer()
        }
        isToHome = intent.getBooleanExtra("isToHome", false)
        reConnectIM()
        EventBus.getDefault().register(this)
        initRecyclerView()
        initListener()
        monitorMessageReadState()
        //收消息
        receiveGroupChatMessage()
        //撤回消息
        initRecallMessageListener()
        //点击聊天页面其他地方，隐藏软键盘
        setTouchMsgListNullPlaceHideSoftBoard()
    }

    override fun onBackPressed() {
        // Routes the system back key through back() so isToHome is honored.
        back()
    }

    override fun onDestroy() {
        // Unregisters everything initView registered and stops the leave timer. A pending poll on
        // handle is not removed here, but runnable returns once isFinishing is true.
        RongIMClient.removeOnReceiveMessageListener(receiveMessageWrapperListener)
        RongIMClient.setOnRecallMessageListener(null)
        RongIMClient.setReadReceiptListener(null)
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the detail behind a loading pop, which restarts the chain down to
        // initFlowStatus, and delivers a payment success that arrived while paused.
        targetId?.let {
            showLoading()
            mViewModel.getGroupDetail(it)
        }
        try {
            isResume = true
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only changes the text colors of the three step labels; no view is enabled or disabled.
     */
    private fun setStatusEnable(
        changeClick: Boolean,
        treatyClick: Boolean,
        completeClick: Boolean
    ) {
        textClickEnable(mBinding.tvChangeBinding, changeClick)
        textClickEnable(mBinding.tvTreatySign, treatyClick)
        textClickEnable(mBinding.tvBusinessComplete, completeClick)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchMsgListNullPlaceHideSoftBoard() {
        // A down event on the list hides the keyboard without being consumed, since
        // onInterceptTouchEvent returns false and scrolling and child clicks still work. Root
        // touches and item clicks hide it too, and item long clicks return false so they are not
        // consumed.
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent?): Boolean {
                    AppUtil.hideKeyboard(mContext)
                    return super.onDown(e)
                }
            })
        mBinding.rvMsgList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
        })
        mBinding.flRoot.setOnTouchListener { _, _ ->
            AppUtil.hideKeyboard(mContext)
            false
        }
        mGroupChatAdapter.setOnItemClickListener { _, _, _ ->
            AppUtil.hideKeyboard(mContext)
        }
        mGroupChatAdapter.setOnItemLongClickListener { _, _, _ ->
            false
        }
    }

    /**
     * Every stream is observed with mContext as lifecycle owner, and each one forwards to a single
     * handler.
     */
    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
            surchargeOrderStatusValue.observe(mContext) {
                handleOrderStatusUpdate(it)
            }
            orderStatusValue.observe(mContext) {
                handleOrderStatusRefresh(it)
            }
            payOrderInfoValue.observe(mContext) {
                handlePayOrder(it)
            }
            miniAppConfigValue.observe(mContext) {
                handleMiniAppConfig(it)
            }
            payTypeValue.observe(mContext) {
                handlePayTypeList(it)
            }
            /**
             * 群详情
             */
            groupDetailValue.observe(mContext) {
                onDetailLoaded(this@GroupChatActivity, it)
            }
            /**
             * 公告消息
             */
            bulletListValue.observe(mContext) {
                onBulletListLoaded(this@GroupChatActivity, it)
            }
            /**
             * 业务规则
             */
            businessRuleValue.observe(mContext) {
                onConfigImage(this@GroupChatActivity, it)
            }
            /**
             * 提示消息
             */
            remindMessageValue.observe(mContext) {
                onButtonAction(this@GroupChatActivity, it)
            }
            /**
             * 群状态
             */
            groupStatusValue.observe(mContext) {
                onGroupStatusLoaded(this@GroupChatActivity, it)
            }
            /**
             * 按钮权限
             */
            buttonCanClickValue.observe(mContext) {
                onButtonCanClick(this@GroupChatActivity, it)
            }
            /**
             * 群服务员信息
             */
            getWaiterInfoValue.observe(mContext) {
                onServiceInfo(this@GroupChatActivity, it)
            }
            /**
             * 获取合同的url
             */
            treatyUrlValue.observe(mContext) {
                onContractUrl(this@GroupChatActivity, it)
            }
            /**
             * 客服离开
             */
            writerLeaveValue.observe(mContext) {
                onWriterLeave(this@GroupChatActivity, it)
            }
            /**
             * 服务员标签评价
             */
            evaluateTagsValue.observe(mContext) {
                onEvaluateTags(this@GroupChatActivity, it)
            }
            /**
             * 转账保护的配置
             */
            safeguardConfigValue.observe(mContext) {
                onGroupAvoidConfig(this@GroupChatActivity, it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(eventBean: EventBean) {
        // A "get_treaty_url" event reloads the group detail, which runs onDetailLoaded again;
        // other event types are ignored.
        when (eventBean.type) {
            "get_treaty_url" -> {
                targetId?.let {
                    mViewModel.getGroupDetail(it)
                }
            }
        }
    }

    private fun toPayResult() {
        // Stops polling, clears the pending success, marks the paid card's expansion "is_append"
        // as "1" on the in-memory message, then greys and disables the remembered pay button.
        handle.removeCallbacks(runnable)
        isPaySuccess = false
        currentMsg?.apply {
            expansion?.set("is_append", "1")
        }
        tv_pay?.shapeDrawableBuilder?.setSolidColor(
            mContext.resources.getColor(
                R.color.black_d8
            )
        )?.intoBackground()

        tv_pay?.isEnabled = false
    }

    /**
     * Swaps only the text color between the enabled and disabled shades.
     */
    private fun textClickEnable(view: TextView, enable: Boolean) {
        //可以点击
        if (enable) {
            view.setTextColor(resources.getColor(R.color.black_333))
        } else {
            view.setTextColor(resources.getColor(R.color.black_777))
        }
    }

    private fun showSelect(needShow: Boolean) {
        // Showing the selection area scrolls to the newest message.
        if (needShow) {
            mBinding.llSelect.visibility = View.VISIBLE
            scrollToPositionBottom()
        } else {
            mBinding.llSelect.visibility = View.GONE
        }
    }

    private fun showBuyerPayDialog(message: Message) {
        // Parses the tapped card's content into buyerAddMessageBean before the pay pop opens. On a
        // choice it remembers the message and WeChat path and resets isRefresh so polling can
        // start again. Alipay, WeChat H5 and QR code create the surcharge order; the mini app
        // first requests its config.
        buyerAddMessageBean =
            Gson().fromJson(
                (message.content as BuyerReaddMessage).content,
                BuyerAddMessageBean::class.java
            )
        mPayTypeList?.let {
            showPayConfirmPop(
                null,
                mDetail?.game_area_service,
                mContext,
                buyerAddMessageBean?.pay_amount,
                0L,
                false,
                it,
                object : PayConfirmPop.PayTypeListener {
                    override fun onCallBack(payType: String, wcp: String?) {
                        currentMsg = message
                        Log.i("msgId", "2=${currentMsg?.uId}")
                        weChatPath = wcp
                        isRefresh = false
                        when (payType) {
                            //支付宝
                            PayType.Alipay.types -> {
                                createSurchargeOrder(payType)
                            }
                            //微信
                            PayType.WeChat.types -> {
                                when (weChatPath) {
                                    WeChatType.H5.types -> {
                                        createSurchargeOrder(payType)
                                    }
                                    WeChatType.MiniApp.types -> {
                                        //获取小程序配置
                                        mViewModel.getMiniAppServiceConfig("1")
                                    }
                                    WeChatType.QrCode.types -> {
                                        createSurchargeOrder(payType)
                                    }
                                }
                            }
                        }
                    }
                    override fun onConnectServer() {
                    }

                }
            )
        }
    }

    private fun showOfflineDialog() {
        // A single-button notice whose confirm does nothing beyond closing.
        CommonIosDialog.Builder(mContext)
            .setTitle("温馨提示")
            .setContent("当前暂无人工客服在线，为了您的交易安全，在无客服在场的情况下群内聊天及操作暂时关闭 您在等待客服期间可提前了解群内交易流程")
            .setMode(CommonIosDialog.Mode.SINGLE_MODE)
            .setConfirm("我知道了", null)
            .create()
            .show()
    }

    private fun showOfflinePop() {
        // Builds a new side pop sliding from the right and shows it when isDismiss reports true.
        // On dismiss, tvOffline is shown if the seller is still away and the user is not the
        // seller.
        val xpop = XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasStatusBarShadow(false)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromRight)
            .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (writerOffLine && !isSeller){
                        mBinding.tvOffline.visibility = View.VISIBLE
                    }
                }
            })
            .asCustom(ReturnOfflinePop(mContext).with(object : ReturnOfflinePop.OnReturnListener {}))
        if (xpop.isDismiss) {
            xpop.show()
        }
    }
}

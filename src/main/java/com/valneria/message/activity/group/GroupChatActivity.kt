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

/**
 * 群聊
 */
@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>(R.layout.activity_group_chat) {

    internal var targetId: String? = null


    private var lastClickTime: Long = 0//上一次点击或者滑动事件发生的时间
    private var isResume = false
    private var mDetail: GroupChatDetailInfo? = null
    private var oldestMessageId = -1 //最后一条消息的id
    private var mMessageList = arrayListOf<GroupChatMessageContent>()
    private var isRefresh = false//是否进行了刷新
    private var timer: Timer? = null//账号开始计时

    /**
     * The click handler also treats 0, offering the apply dialog.
     */
    private var is_waiter_agree = 0      // 客服是否同意  1同意 2 不同意
    private var groupStatus = 0           //交易状态
    internal var mUnReadMessageList = ArrayList<Message>()
    private var isPaySuccess = false //是否触发支付成功
    private var groupIsClose = false //是否群禁言
    private var writerOffLine: Boolean = false //卖家是否离开 操作提示不能发消息
    private var buttonClickableBean: ButtonCanClickBean? = null
    private val mFirstReadList = arrayListOf<Message>()      //初次已读消息列表
    private val mMineUnreadList = arrayListOf<Message>()     //我的未读消息列表
    internal val mMentionedList = arrayListOf<String>()      //@我的消息
    private var lastSendTime = 0L    //最后一条消息的时间戳，用于获取消息的偏移指针
    private val REQUEST_MSG_COUNT = 50
    private var mServiceButtonClick = true    //客服介入按钮是否可点击
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter
    private var bulletIdList: MutableList<Int> = mutableListOf()//群公告id
    private var buyerAddMessageBean: BuyerAddMessageBean? = null
    private var weChatPath: String? = null
    private var isSeller = false//入群判断买家 卖家
    private var saleCardSendTime: Long = 0
    private var evaluateSendTime: Long = 0//评价时间

    private var mPayTypeList: List<PayTypeBean>? = null//支付方式列表
    private var tv_pay: ShapeTextView? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private var handle: Handler = Handler()
    private var isToHome = false //跳转首页时关闭监听

    private var remindMemberList: List<GroupChatWaiterBean> = arrayListOf()

    private var isSelect: Boolean = false
    private var groupAvoidBean: GroupAvoidBean? = null
    private var currentMsg: Message? = null

    /**
     * The first access to mLoading both builds and shows the dialog, because show() is part of the
     * initializer. Tapping outside does not dismiss it.
     */
    private val mLoading: BasePopupView by lazy {
        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show()
    }

    private val runnable = Runnable { this.runnableLambda1(this) }

    private var receiveMessageWrapperListener = object : OnReceiveMessageWrapperListener() {

        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            try {
                if (message != null) {
                    // Only messages for this group are read-marked and shown. Every received
                    // message still updates lastSendTime and clears the unread count at the end of
                    // the handler.
                    if (message.targetId == targetId && message.conversationType == Conversation.ConversationType.GROUP) {
                        // Text, image and similar contents carry their read data in content.extra.
                        // The custom cards keep it in their own extras field, so each one is cast
                        // by objectName before setMsgRead.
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
                                    // Any other object name that has no extra gets a plain read
                                    // receipt.
                                    sendReadReceiptResponse(message)
                                }
                            }
                        }
                        // This when runs apart from the read handling above, so a message is
                        // read-marked even when it is not added to the list.
                        when (message.objectName) {
                            "CUS:EvaluateMsg" -> {
//                                评价消息只显示给评价人本人 需要筛选评价人id
                                val evaluateMessage = message.content as EvaluateMessage
                                // The evaluate card is added only when evaluate_user_id equals the
                                // current user's id. Other members receive it but never see it.
                                val extraBean = Gson().fromJson(evaluateMessage.extras, PeerMessageExtra::class.java)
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
                                // The gray notice is always added first. Its extra's msgType may
                                // then change group state, close the screen or trigger a refetch.
                                addMessage(builderGraySystemMessage(message))
                                message.content?.extra?.let { extra ->
                                    val msgType = Gson().fromJson(extra, PeerMessageExtra::class.java).msgType
                                    if (msgType != null) {
                                        // Only these five msgType values do anything. Any other
                                        // value, or a null msgType, leaves the state unchanged.
                                        when (msgType) {
                                            "deleteGroup",
                                            "salesGroup",
                                            "closeGroup",
                                            "closeOverGroup",
                                            "trade" -> {
                                                when (msgType) {
                                                    "closeGroup" -> {
                                                        // The flag is set at once on the callback's thread,
                                                        // while the view changes are posted with
                                                        // runOnUiThread. This way button handlers see the
                                                        // mute state before the UI catches up.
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
                                // The builder can return null. In that case nothing is added, but
                                // the message is still counted for lastSendTime.
                                buildCustomNormalMessage(message)?.let { addMessage(it) }
                            }
                        }
                    }
                    // This is taken from any received message, including those from other
                    // conversations.
                    lastSendTime = message.sentTime
                    clearCurrentUnreadCount()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    private val MIN_CLICK_DELAY_TIME = 500

    /**
     * This single listener serves all clickable views and dispatches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {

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
                R.id.tv_check_button -> {
                    // Every action button checks in the same order. The offline dialog wins over
                    // the mute toast, and only then does groupStatus pick the step.
                    if (writerOffLine)
                        showOfflineDialog()
                    else {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        // Status 1 confirms the account check, 2 asks for the password, and 3
                        // starts the rebind. Any other status ignores the tap.
                        when (groupStatus) {
                            1 -> {
                                //确认验号
                                CommonIosDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setContent("您已阅读交易规则，是否立即验号？")
                                        .setCancel("取消", null)
                                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                        .setConfirm("确定") { mViewModel.orderVerify(targetId!!) }
                                        .create().show()
                            }
                            2 -> {
                                //输入买家密码
                                showInputPasswordDialog(mContext) {
                                }
                            }
                            3 -> {
                                CommonIosDialog.Builder(mContext)
                                        .setTitle("确认换绑")
                                        .setContent("进入换绑将不可取消订单，是否确认验号完成并进行换绑流程？")
                                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                        .setCancel("取消", null)
                                        .setConfirm("确定") { mViewModel.orderChangeBind(targetId!!) }
                                        .create().show()
                            }
                            else -> {
                            }
                        }
                    }
                }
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
                                showChangeConfirmDialog(mContext, "确认开始协助买家换绑", "内容内容内容内容内容内容内容") {
                                }
                            }
                            5 -> {

                                // Besides 1 and 2, the value 0 is handled: it shows the apply
                                // dialog and calls waiterAgree. On 1 the tap does nothing, and on
                                // 2 it sends an agreementEve reminder.
                                when (is_waiter_agree) {
                                    0 -> {
                                        CommonIosDialog.Builder(mContext)
                                                .setTitle(getString(R.string.sure_apply_signed_protocol))
                                                .setContent(getString(R.string.you_finish_account_change))
                                                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                                .setCancel("取消", null)
                                                .setConfirm("确定") {
                                                    mViewModel.waiterAgree(targetId!!)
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
                                // Status 6 opens the e-sign page when user_url is set. When
                                // mDetail or user_url is null, it opens the treaty flow instead,
                                // but only if game_id and targetId are both present.
                                mDetail?.user_url?.let {
                                    ESignWebViewActivity.launch(mContext, it, "协议签订")
                                } ?: mDetail?.game_id?.let { gameId ->
                                    targetId?.let { TreatyFlowActivity.launch(mContext, it, gameId, "agreement") }
                                }
                            }
                            // Status 7 sends a selleCancelRefund reminder to the group.
                            7 -> {
                                targetId?.let { mViewModel.sendRemindMessage(it, "selleCancelRefund", null, null) }
                            }
                        }
                    }
                }
                R.id.cl_check_top -> {
                    // Each header toggles its section between GONE and VISIBLE and swaps the arrow
                    // icon. Any state other than GONE, including INVISIBLE, counts as open and
                    // collapses.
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
                R.id.iv_more -> {
                    // Gson writes a null mDetail as the JSON text "null".
                    showGroupChatInfoDialog(mContext, Gson().toJson(mDetail))
                }

                R.id.iv_pic -> {
                    // Unlike the other actions, picking media while offline or muted is ignored
                    // silently, with no dialog or toast.
                    if (!writerOffLine && !groupIsClose)
                        showStoragePermission(this@GroupChatActivity, mContext) {
                            GalleryToPicture { media -> sendPicMessage(this@GroupChatActivity, media) } }
                }
                R.id.iv_video -> {
                    if (!writerOffLine && !groupIsClose)
                        showStoragePermission(this@GroupChatActivity, mContext) {
                            GalleryToVideo { media -> sendVideoMessage(this@GroupChatActivity, media) } }
                }
                R.id.tv_transaction_rules -> {
                    // The rules dialog needs at least one bulletin id and a loaded mDetail.
                    // Otherwise the tap does nothing.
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
                R.id.tv_reminder_online -> {
                    if (!writerOffLine) {

                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        // Elvis binds tighter than ==, so this is true only when
                        // remindSellerOnline is exactly "1". Setting it to "0" afterwards allows
                        // one reminder per detail load, until the detail is fetched again.
                        if (mDetail?.remindSellerOnline ?: null == "1") {
                            sendMentionedMessage(1)
                            buttonIsCanClick(false, mBinding.K0)
                            mDetail?.remindSellerOnline = "0"
                        }
                    } else {
                        showOfflineDialog()
                    }
                }
                R.id.tv_invite_buyer -> {
                    if (!writerOffLine) {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        // This uses the same one-shot rule as the seller reminder, with mention
                        // type 3 and the remindBuyOnline flag.
                        if (mDetail?.remindBuyOnline ?: null == "1") {
                            sendMentionedMessage(3)
                            buttonIsCanClick(false, mBinding.G0)
                            mDetail?.remindBuyOnline = "0"
                        }

                    } else {
                        showOfflineDialog()
                    }
                }
                R.id.tv_service_intervene -> {
                    if (!writerOffLine) {
                        if (groupIsClose) {
                            ToastUtil.showShortInCenter(this@GroupChatActivity.mContext, "群已禁言")
                            return
                        }
                        // After one intervention request the flag stays false, so later taps do
                        // nothing until something sets it back to true.
                        if (mServiceButtonClick) {
                            sendMentionedMessage(2)
                            mServiceButtonClick = false
                            buttonIsCanClick(mServiceButtonClick, mBinding.P0)
                        }
                    } else {
                        showOfflineDialog()
                    }
                }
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
                R.id.ll_go_update -> {
                    // The order page opens only when the detail has an order_no.
                    mDetail?.order_no?.let { RouterManager.getInstance().openOrderBuyDetailActivity(it, false, false) }
                }
                R.id.iv_float_close -> {
                    mBinding.m.visibility = View.GONE
                }
            }
        }

    }

    internal var tempImages: List<Message> = ArrayList()

}

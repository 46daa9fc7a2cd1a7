package com.valneria.message.activity.group

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.GroupAvoidBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.ext.initFloatView
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.databinding.ActivityGroupChatBinding
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {
    var targetId: String? = null

    /**
     * 当前群聊信息详情
     */
    private var mDetail: GroupChatDetailInfo? = null

    private lateinit var mGroupChatAdapter: GroupChatContentAdapter

    /**
     * 已加载的最早一条消息ID，-1 表示从最新消息开始加载
     */
    private var oldestMessageId: Int = -1

    /**
     * 默认显示的循环消息列表
     */
    private var mMessageList: ArrayList<GroupChatMessageContent> = arrayListOf()

    /**
     * 对方消息已读回执发送列表
     */
    private val mFirstReadList: ArrayList<Message> = arrayListOf()

    /**
     * 用户消息发送已读回执状态查询
     */
    private val mMineUnreadList: ArrayList<Message> = arrayListOf()

    private var isSeller = false

    private var groupAvoidBean: GroupAvoidBean? = null

    /**
     * 需要提醒用户列表
     */
    val mMentionedList: ArrayList<String> = arrayListOf()

    private val REQUEST_MSG_COUNT = 20

    /**
     * The popup is built on first access only. It cannot be dismissed by tapping outside, and
     * touches pass through to the views below.
     */
    private val mLoadingLazy: Lazy<BasePopupView> = lazy {
        XPopup.Builder(this@GroupChatActivity)
            .dismissOnTouchOutside(false)
            .isTouchThrough(true)
            .asLoading()
    }

    val mLoading: BasePopupView get() = mLoadingLazy.value

    private var evaluateSendTime: Long = 0

    private var saleCardSendTime: Long = 0

    private var lastSendTime: Long = 0

    /**
     * Loads history in pages of REQUEST_MSG_COUNT. The code treats the last item of each batch as
     * the oldest, so it reverses each batch to show the oldest message at the top.
     */
    private fun getGroupChatMessageList() {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP,
            targetId,
            oldestMessageId,
            REQUEST_MSG_COUNT,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    // The lists are cleared for every batch, so read receipts are only sent for
                    // the page just loaded.
                    mFirstReadList.clear()
                    mMessageList.clear()
                    mMineUnreadList.clear()
                    val refreshLayout = mBinding.refreshLayout
                    refreshLayout.G()
                    // An empty batch leaves the adapter and oldestMessageId unchanged.
                    if (messages.isNotEmpty()) {
                        // If there is no current user, myUserId is null and every message counts
                        // as sent by someone else.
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
                            // Message types not listed here are not shown, but they still take
                            // part in read receipts and paging.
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
                                    // Sellers never see the sale card. For them only its latest
                                    // sent time is kept.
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
                                    // A null result from buildCustomNormalMessage is dropped
                                    // rather than shown.
                                    if (normalMessage != null) {
                                        mMessageList.add(normalMessage)
                                    }
                                }
                            }
                        }
                        sendReadReceiptResponses(mFirstReadList)
                        mMineUnreadList.forEach {
                            sendReadReceiptRequest(it)
                        }
                        //首次加载时重置列表，之后把更早的消息追加到顶部
                        val mList = if (oldestMessageId == -1) {
                            mGroupChatAdapter.setNewInstance(mMessageList.reversed().toMutableList())
                            if (mGroupChatAdapter.data.size != 0) {
                                // lastSendTime also counts hidden cards. For example, if the
                                // bottom item was sent at 1000 and a hidden evaluation at 1500,
                                // lastSendTime becomes 1500. It is only set on the first load.
                                val temp = maxOf(evaluateSendTime, saleCardSendTime)
                                lastSendTime = maxOf(
                                    (mGroupChatAdapter.data[mGroupChatAdapter.itemCount - 1] as GroupChatMessageContent).sentTime,
                                    temp)

                            }
                            messages
                        } else {
                            mGroupChatAdapter.addData(0, mMessageList.reversed())
                            messages
                        }
                        // The next request continues from the oldest message of this batch.
                        oldestMessageId = mList.last().messageId
                        clearCurrentUnreadCount()
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }

            })
    }

    /**
     * The recipient fields are left empty. The group name and avatar stay null until mDetail has
     * been loaded.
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
        // When the input is empty, mentions left over from earlier text are dropped before the new
        // one is added.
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

    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatViews() {
        mBinding.clGroupAvoid.initFloatView(object : OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                groupAvoidBean?.run {
                    // The link opens only when showflg is 1 and url is non-null. Because
                    // "&is_navbar=false" is appended, url must already carry a query string.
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

}

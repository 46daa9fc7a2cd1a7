package com.valneria.message.activity.group

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.BaseApplication
import com.valneria.base.bean.ButtonType
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.help.UserManager
import com.valneria.base.utils.SensitiveWordCheckUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.databinding.ActivityGroupChatBinding
import h.o.c.f_2
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.message.InformationNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {
    private var groupStatus = 0
    private var mDetail: GroupChatDetailInfo? = null
    internal var targetId: String? = null
    private var isSeller = false
    /**
     * Ids put into the MentionedInfo of outgoing mention and system messages. Mention sending only
     * appends to it, so ids added earlier are still mentioned by later messages until the list is
     * cleared.
     */
    internal val mMentionedList = arrayListOf<String>()

    /**
     * 发送提醒消息
     * 类型：1、4、5：@卖家，2：@客服，3：@买家，其他：@已选成员
     * */
    private fun sendMentionedMessage(type: Int) {
        // Types 1, 4 and 5 mention the seller, 2 the first waiter, 3 the buyer. Any other type
        // mentions the first id already in mMentionedList. With no mDetail loaded, id stays empty
        // and nothing is added to the list.
        var id = ""
        var mentionStr = ""
        when (type) {
            1 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.seller.id)
                    // Only group statuses 2 and 4 have seller text. Any other status leaves the
                    // text empty, but the mention and the seller reminder are still sent.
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
                    // With no waiter, nobody is added to the mention list and the text stays
                    // empty, yet the customer-service reminder below is still sent.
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
            // Same text as type 1 at status 2, but it does not depend on groupStatus and sends no
            // server reminder.
            4 -> {
                id = mDetail?.let {
                    mMentionedList.add(it.seller.id)
                    mentionStr =
                        "@${it.seller.nickname} 我已下单购买您的账号，麻烦您协助我进行在线验号。"
                    it.seller.id
                } ?: ""

            }
            // Same text as type 1 at status 4, but it does not depend on groupStatus and sends no
            // server reminder.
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
        // The sender's own profile, the mentioned id and the group title and image travel in the
        // message extra string.
        textMessage.extra = f_2().z(extra)
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {

            }

            override fun onSuccess(message: Message?) {
                // The input is cleared only after a successful send, so a failed mention keeps the
                // typed text.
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
                        // The group id is passed as the report's message, tagged "rongyun" with
                        // the SDK error code.
                        sendReportError(it.targetId, error.value)
                    }
                }
            }
        })
    }

    /**
     * Asks group members to return read receipts for this message. Success and failure are both
     * ignored.
     */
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

    /**
     * The group is always the current targetId, whatever conversation the messages came from.
     */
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
        // The mentioned id is the seller's when this user is the seller, otherwise the buyer's. It
        // is empty until mDetail is loaded.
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
        // Unlike the mention extra, this one also carries the trade number and msgType, so
        // receivers can tell the system event apart.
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
        textMessage.extra = f_2().z(extra)
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {

            }

            override fun onSuccess(message: Message?) {
                message?.let {
                    addMessage(builderGraySystemMessage(it))
                    sendReadReceiptRequest(it)
                    // A system message changes the trade state, so the button state for the group
                    // is fetched again after it is sent.
                    targetId?.let { id -> mViewModel.getButtonCant(id) }
                }
            }

            // No toast here, so a failed system message is only reported, never shown to the user.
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
        val textMessage = TextMessage.obtain(mBinding.etMessage.text.toString())
        val msg = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage)
        msg.messagePushConfig = MessagePushConfig.Builder()
            .setPushTitle("您收到一条消息")
            .setPushContent(textMessage.content)
            .setForceShowDetailContent(true)
            .build()
        textMessage.extra = getMessageExtra()
        // checkWord returning true lets the text go out. On false the message is not posted and is
        // only shown locally as failed.
        if (SensitiveWordCheckUtil.checkWord(mBinding.etMessage.text.toString()))
            postTextMessage(msg)
        else {
            ToastUtil.showShort(mContext, "内容包含敏感词，发送失败")
            mBinding.etMessage.setText("")
            // These fields are normally filled by the SDK on send, so they are set by hand for the
            // local failed entry.
            msg.sentTime = System.currentTimeMillis()
            msg.sentStatus = Message.SentStatus.FAILED
            msg.senderUserId = UserManager.user?.id
            // toInt keeps only the low 32 bits of the millisecond clock, so this local id can be
            // negative. It is never sent to the server.
            msg.messageId = System.currentTimeMillis().toInt()
            addMessage(builderTextMessage(msg))
        }
    }

    /**
     * 发送视频消息
     **/
    internal fun sendVideoMessage(path: String, duration: Long) {
        // The local path becomes a file URI, and the duration is narrowed to Int as the SDK
        // expects.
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
        RongIMClient.getInstance().setMessageExpansionListener(object : RongIMClient.MessageExpansionListener {
            override fun onMessageExpansionUpdate(expansion: MutableMap<String, String>?, message: Message?) {
            }

            override fun onMessageExpansionRemove(keyArray: MutableList<String>?, message: Message?) {
            }
        })
    }

    /**
     * A receipt is returned only when the parsed extra marks the message with "readReceipt".
     * Extras that cannot be parsed are ignored.
     */
    private fun setMsgRead(extras: String, message: Message) {
        val extra = f_2().n(extras, PeerMessageExtra::class.java)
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
        // Status is the number of finished steps, 0 to 3. Each step before the current one gets
        // the finish tag and a solid line, and only the current step's layout is shown. Values
        // outside 0..3 leave the views unchanged.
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
                // The three flags match the finished steps, e.g. status 2 gives true, true, false.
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
}

package com.valneria.message.activity.group

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.FrequentAtServerBean
import com.valneria.base.bean.GroupAvoidBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.utils.SoftKeyBoardListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.common.showRemindMemberBottomPop
import com.valneria.message.databinding.ActivityGroupChatBinding
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.RecallNotificationMessage
import java.util.ArrayList

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {

    private var groupAvoidBean: GroupAvoidBean? = null
    private var groupStatus = 0
    private var isSeller = false
    private var lastClickTime: Long = 0
    private var mDetail: GroupChatDetailInfo? = null
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter
    var targetId: String? = null
    private var tv_pay: ShapeTextView? = null
    private var mMessageList = ArrayList<GroupChatMessageContent>()
    val mMentionedList = ArrayList<String>()
    private val REQUEST_MSG_COUNT: Int
    private var remindMemberList: List<GroupChatWaiterBean>
    private val MIN_CLICK_DELAY_TIME: Int
    private val clickListener: View.OnClickListener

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
            etMessageInput.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (etMessageInput.text.toString().isNotEmpty()) {
                        if (mMentionedList.isNotEmpty()) {
                            sendMentionedMessage(6)
                        } else {
                            val currentClickTime = System.currentTimeMillis()
                            // Only plain text is throttled by MIN_CLICK_DELAY_TIME. The mention
                            // path above sends without this delay.
                            if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                                lastClickTime = currentClickTime
                                sendTextMessage()
                            }

                        }
                    }
                }
                // Returning true for every action consumes it, so the editor's default handling
                // never runs, not even for actions other than send.
                true
            }
            etMessageInput.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    s?.apply {
                        // Once no "@" is left in the text, any picked mention ids are dropped so
                        // they are not sent with the next message.
                        if (s.isEmpty() or !s.contains("@")) {
                            mMentionedList.clear()
                        }
                        // The trim means a trailing "@" followed by spaces still opens the member
                        // picker. Each pick appends an id, so picking the same member twice adds
                        // it twice.
                        if (s.trim().isNotBlank() && s.trim().endsWith("@")) {
                            showRemindMemberBottomPop(
                                mContext,
                                remindMemberList
                            ) { member ->
                                mMentionedList.add(member.id)
                                etMessageInput.setSelection(etMessageInput.text.length)
                            }
                        }
                    }
                }
            })

            initFloatViews()
            SoftKeyBoardListener.setListener(this@GroupChatActivity, object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Keeps the newest message visible when the keyboard shrinks the list.
                    scrollToPositionBottom()
                }

                override fun keyBoardHide(height: Int) {

                }
            })

            mGroupChatAdapter.apply {
                // Only these child ids reach the click listener below.
                addChildClickViewIds(R.id.iv_my_img, R.id.iv_image, R.id.cv_video, R.id.iv_message_repeat, R.id.cl_sale, R.id.tv_pay)
                setOnItemChildClickListener { adapter, view, position ->
                    val messageContent =
                        adapter.data[position] as GroupChatMessageContent
                    messageContent.message?.apply {
                        when (view.id) {
                            R.id.tv_pay -> {
                                // The pay button reacts only for buyers and only while groupStatus
                                // is below 6.
                                if (!isSeller && groupStatus < 6) {
                                    tv_pay = view as ShapeTextView
                                    showBuyerPayDialog(this)
                                }
                            }
                            R.id.iv_my_img -> {
                                // A waiter match takes priority. The labelled return ends the
                                // whole click handler, so the sales check below is skipped.
                                mDetail?.waiter?.forEach { waiter ->
                                    if (senderUserId == waiter.id) {
                                        mViewModel.getWaiterInfo(waiter.id)
                                        return@setOnItemChildClickListener
                                    }
                                }

                                val salesBean = mDetail?.waiter_sales_list
                                // This is only reached when no waiter matched. A null sales entry
                                // means nothing is requested.
                                if (salesBean != null && senderUserId == salesBean.sales_id) {
                                    mViewModel.getWaiterInfo(salesBean.sales_id)
                                }
                            }
                            R.id.iv_image -> {
                                // The cast assumes iv_image is only tapped on image messages; any
                                // other content type throws ClassCastException. A null mediaUrl
                                // skips the dialog.
                                val img = content as ImageMessage
                                val imgUrl = img.mediaUrl?.toString()
                                imgUrl?.let { showImageDialog(imgUrl) }
                            }
                            R.id.cv_video -> showVideoDialog(this)
                            R.id.iv_message_repeat -> {
                                CommonIosDialog.Builder(mContext)
                                    .setTitle("重发该消息？")
                                    .setCancel("取消", null)
                                    .setConfirm("重发") {
                                        // The same Message object is sent again with no callback,
                                        // so its result is not observed here. The scroll below
                                        // runs right after the call, without waiting for it to
                                        // finish.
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

                setOnItemChildLongClickListener { _, view, position ->
                    if (view.id == R.id.iv_my_img) {
                        val message = (getItem(position) as GroupChatMessageContent).message
                        // The long press is ignored on the user's own messages and on messages
                        // without extra JSON.
                        if (message != null && message.senderUserId != UserManager.getUser()?.id &&
                            !message.content.extra.isNullOrEmpty()
                        ) {

                            val peerChatInfo = Gson().fromJson(
                                message.content.extra,
                                PeerMessageExtra::class.java
                            )
                            // When the sender's type is present, a member still inside the mention
                            // cool-down gets no long-press action. Without a type, the action
                            // always runs.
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

    private fun initRecallMessageListener() {
        RongIMClient.setOnRecallMessageListener(object : RongIMClient.OnRecallMessageListener {
            override fun onMessageRecalled(
                message: Message?,
                re: RecallNotificationMessage?
            ): Boolean {
                try {
                    // Recalls for other conversations are ignored. The listener returns true on
                    // every path, including after a caught exception.
                    if (message?.targetId == targetId) {
                        val mutableList = mGroupChatAdapter.data

                        val each = mutableList.iterator()
                        while (each.hasNext()) {
                            val groupMessageContent = each.next()
                            if (groupMessageContent.message?.messageId == message?.messageId) {
                                // Returning straight after the removal keeps the iterator from
                                // calling next() on a modified list, which would throw
                                // ConcurrentModificationException. Only the first message with a
                                // matching id is removed.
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

    private fun initRecyclerView() {
        mGroupChatAdapter = GroupChatContentAdapter(this)
        val chatLayoutManager = LinearLayoutManager(mContext)
        // Rows fill from the bottom, so a short history sits just above the input bar.
        chatLayoutManager.stackFromEnd = true
        mBinding.rvContent.apply {
            layoutManager = chatLayoutManager
            adapter = mGroupChatAdapter
            // The cast relies on the default animator being a SimpleItemAnimator; any other kind
            // throws ClassCastException.
            val animator = itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            // With no animator at all, notifyDataSetChanged calls redraw the rows without any
            // fade.
            itemAnimator = null
        }

        mBinding.refreshLayout.apply {
            // earlier messages are only requested while the list holds at least a full page
            f0 {
                if (mMessageList.size >= REQUEST_MSG_COUNT) {
                    getGroupChatMessageList()
                } else {
                    G()
                }
            }
            N { }
        }
    }

    // Members of type 1 or 4 may only be mentioned again in the same group after a cool-down;
    // within it a tip is shown and true is returned.
    internal fun isFrequentAtServer(groupMemberType: Int) =
        if (groupMemberType == 1 || groupMemberType == 4) {
            val pair = CacheManager.serverAtTime
            val lastTime = pair.time.toLong()
            val lastTargetId = pair.groupId

            val currentTime = System.currentTimeMillis()
            (if ((currentTime - lastTime) < (groupAvoidBean?.time ?: 3) * 1000 && lastTargetId == targetId) {
                groupAvoidBean?.toast_text?.let { ToastUtil.showTips(it) } ?: let {
                    ToastUtil.showTips("@太频繁啦，请稍后再试~")
                }

                true
            } else false).also {
                // This runs after both branches, so every attempt on a type 1 or 4 member stores a
                // new time, blocked ones included. Repeated tries inside the window keep pushing
                // it forward.
                CacheManager.serverAtTime = FrequentAtServerBean(currentTime, targetId)
            }
        } else false
}

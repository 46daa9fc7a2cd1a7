package com.valneria.message.activity.group

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.ext._smoothScrollToPosition
import com.valneria.base.utils.ToastUtil
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.databinding.ActivityGroupChatBinding
import com.luck.picture.lib.basic.PictureSelector
import com.valneria.base.help.glide.ImageEngineFactory
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReadReceiptInfo
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {


    private lateinit var mGroupChatAdapter: GroupChatContentAdapter

    //延时刷新订单状态
    private val runnable = Runnable {
        // The status request goes out only when a refresh was scheduled and the detail has an
        // order number. currentMsg's uId may be null.
        if (isRefresh) {
            mDetail?.order_no?.let {
                Log.i("msgId", "1=" + currentMsg?.uId)
                mViewModel.surchargeOrderStatus(it, currentMsg?.uId)
            }
        }
    }
    private var isRefresh: Boolean = false
    private var currentMsg: Message? = null

    /**
     * Bound to the main looper, so runnable runs on the UI thread.
     */
    private var handle = Handler(Looper.getMainLooper())

    //接收当前群的消息
    private var receiveMessageWrapperListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message, profile: ReceivedProfile?) {
            // Messages from other conversations are dropped. Only messages for this group get
            // added and answered.
            if (message.targetId != targetId) return
            // The adapter is changed on the UI thread, and each received message is answered with
            // a read receipt right after it is shown.
            runOnUiThread {
                when (message.content) {
                    is ImageMessage -> addMessage(builderImageMessage(message))
                    is SightMessage -> addMessage(builderVideoMessage(message))
                    else -> addMessage(builderTextMessage(message))
                }
                sendReadReceiptResponse(message)
            }
        }
    }


    var mUnReadMessageList = ArrayList<Message>()//发送列表

    var targetId: String? = null

    //已发送的图片，全部发送完后再显示
    var tempImages: MutableList<Message> = mutableListOf()

    private var mDetail: GroupChatDetailInfo? = null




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
                        // This walks from the newest item to the oldest. The first item whose uId
                        // matches is handled and then the method returns.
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
                                // Returning here ends the whole scan, so a message already marked
                                // as a receipt message and already answered gets no second
                                // response.
                                if (readReceiptInfo.isReadReceiptMessage && readReceiptInfo.hasRespond()) return
                                readReceiptInfo.setIsReadReceiptMessage(true)
                                readReceiptInfo.setHasRespond(false)
                                // Nothing in this class clears this list, so each response call
                                // sends every message added to it so far.
                                mUnReadMessageList.add(mess)
                                RongIMClient.getInstance().sendReadReceiptResponse(
                                    Conversation.ConversationType.GROUP,
                                    this@GroupChatActivity.targetId,
                                    mUnReadMessageList,
                                    GroupChatActivityMonitorReceiptCallback(
                                        this@GroupChatActivity,
                                        mess
                                    )
                                )
                                // Only one message is answered for each request.
                                return
                            }
                        }

                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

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
                                // This posts to the main looper, so the adapter is notified on the
                                // UI thread whatever thread calls the listener.
                                Handler(Looper.getMainLooper()).post {
                                    mGroupChatAdapter.notifyDataSetChanged()
                                }
                                // Only the first match, counting from the newest item, gets the
                                // respondents.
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

                // Successful images wait in tempImages until the success whose num equals totalNum
                // arrives. For example, with three images numbered 1 to 3, nothing shows until
                // image 3 succeeds. Then the buffered images are added in the order they
                // succeeded, and the buffer is cleared.
                if (num == totalNum) {
                    for (message in tempImages) {
                        addMessage(builderImageMessage(message))
                        sendReadReceiptRequest(message)
                    }
                    tempImages.clear()
                    mLoading.dismiss()
                }

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                Log.i("uploadImg","onError")
                ToastUtil.showShort(mContext,"发送失败")
                mLoading.dismiss()
                // A failed image is added at once and never goes into tempImages.
                addMessage(builderImageMessage(message))
                sendReportError(message.targetId, errorCode.value)
            }

            override fun onProgress(message: Message, progress: Int) {
            }

            override fun onCanceled(message: Message) {
                mLoading.dismiss()
            }
        })
    }

    //发送文本
    internal fun postTextMessage(message: Message) {
        postNormalMessage(message, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) {

                // The input is cleared and the message is shown whether the send succeeds or
                // fails.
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
        postMediaMessage(message, object : IRongCallback.ISendMediaMessageCallback {
            override fun onAttached(message: Message) {
                // For video, the loading dialog appears once the message is attached and closes on
                // success, error or cancel.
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
        RongCoreClient.addOnReceiveMessageListener(receiveMessageWrapperListener)
    }

    private fun refreshOrderStatus() {
        // The first call sets isRefresh and queues one run of runnable 1000 ms later. Nothing in
        // this class sets isRefresh back to false, so later calls do nothing.
        if (!isRefresh) {
            isRefresh = true
            // Removing first makes sure no more than one copy of runnable is ever queued.
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }
    }

    private fun scrollToPositionBottom() {
        mBinding.rvContent._smoothScrollToPosition(mGroupChatAdapter.itemCount)
    }


    internal fun selectPicOrVideo(type: Int) {
        PictureSelector.create(this)
            .openGallery(type)
            .setSelectionMode(if (type == 1) 2 else 1)
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(5)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(GroupChatActivitySelectPicCallback(type, this))

    }


    //拿到图片文件地址后再上传融云并发送
    internal fun sendImageMessage(path: String, num: Int, totalNum: Int) {
        // 本地地址，如 file://...
        val content =
            ImageMessage.obtain(Uri.parse("file://$path"), true)
        // Every outgoing image carries the shared messageExtra.
        content.extra = messageExtra
        var message = Message.obtain(
            targetId,
            Conversation.ConversationType.GROUP,
            content
        )
        // The push uses a fixed title and text instead of the image itself, and is forced to show
        // that detail.
        val pushConfig =
            MessagePushConfig.Builder()
                .setPushTitle("您收到一条消息")
                .setPushContent("图片")
                .setForceShowDetailContent(true)
                .build()
        message.messagePushConfig = pushConfig
        postImageMessage(message, num, totalNum)
    }


}

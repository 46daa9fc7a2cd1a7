/*
 * Shows the signed-in user's private one-to-one RongIM conversations in a swipeable list and keeps
 * that list current. Every refresh goes through getPeerChatConversationList, which connects
 * through UMInitUtil when the client is neither connected nor connecting, and then lets
 * getPeerList replace the adapter's data. Resume, becoming visible, EventBus events and successful
 * pin or remove calls all trigger that refresh, while a logged-out state clears the list instead.
 * EventBus registration in initView is paired with unregistering in onDestroyView, and the
 * RecyclerView and click handling are set up only in lazyLoadData.
 */
package com.valneria.message.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.longan.topActivity
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.help.UserManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.widgets.GoodsOrderMessage
import com.valneria.message.R
import com.valneria.message.activity.peer.PeerChatActivity
import com.valneria.message.adapter.PeerChatConversationAdapter
import com.valneria.message.common.ConfirmCloseCallback
import com.valneria.message.common.showConfirmCloseDialog
import com.valneria.message.databinding.FragmentServiceMessageBinding
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ServiceMessageFragment :
    BaseVMBFragment<ServiceMessageViewModel, FragmentServiceMessageBinding>(R.layout.fragment_service_message) {

    /**
     * Created on first use by whichever path touches it first, so every refresh path and the
     * RecyclerView share this one instance.
     */
    private val mPeerChatAdapter: PeerChatConversationAdapter by lazy { PeerChatConversationAdapter() }

    //单聊未读
    private var mPeerChatUnreadCount = -1

    companion object {
        fun newInstance() = ServiceMessageFragment()
    }

    override fun initView() {
        // Needed so getEvent receives login, refresh and connection events; onDestroyView removes
        // the registration.
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        initRecycle()
        initListener()
    }

    override fun onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching getEvent after the
        // binding is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // A logged-out user gets an empty list, which makes the adapter show its EmptyView.
        if (UserManager.isLogin()) {
            getPeerChatConversationList()
        } else {
            mPeerChatAdapter.setNewInstance(null)
        }
    }

    /**
     * Runs when a pager host reports visibility; each time the page becomes visible it repeats the
     * same login-dependent refresh as onResume, and since every refresh replaces the whole list,
     * overlapping ones simply overwrite each other.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (UserManager.isLogin()) {
                getPeerChatConversationList()
            } else {
                mPeerChatAdapter.setNewInstance(null)
            }
        }
    }

    /**
     * 关闭与此人的会话
     */
    fun closeSelectMessage(targetId: String) {
        // On success the list is reloaded so the removed conversation disappears; on error the
        // list is left as it is.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
            targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(success: Boolean?) {
                    getPeerChatConversationList()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            })
    }


    /**
     * 私聊会话列表
     */
    private fun getPeerList() {
        RongIMClient.getInstance()
            .getConversationList(object : RongIMClient.ResultCallback<MutableList<Conversation>>() {
                override fun onSuccess(conversations: MutableList<Conversation>?) {
                    // A null result keeps the current rows; otherwise the adapter gets its own
                    // copy of the SDK's list through toMutableList.
                    if (conversations != null) {
                        mPeerChatAdapter.setNewInstance(conversations.toMutableList())
                    }
                }

                override fun onError(code: RongIMClient.ErrorCode) {
                }

            }, Conversation.ConversationType.PRIVATE)
    }

    /**
     * 点击监听
     */
    private fun initListener() {
        mPeerChatAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mPeerChatAdapter.getItem(position)
            when (view.id) {
                //置顶或取消置顶
                R.id.tv_topping -> {
                    // Acts as a toggle: a pinned conversation is unpinned and an unpinned one is
                    // pinned.
                    if (item.isTop) {
                        setToppingMessage(item.targetId, false)
                    } else {
                        setToppingMessage(item.targetId, true)
                    }
                }
                //关闭与此人的会话
                R.id.tv_close_session ->

                    context?.let {
                        // The conversation is removed only after the user confirms; cancelling
                        // does nothing.
                        showConfirmCloseDialog(it, object :
                            ConfirmCloseCallback {
                            override fun cancelCallBack() {
                            }

                            override fun confirmCallBack() {
                                closeSelectMessage(item.targetId)
                            }
                        })

                    }
                R.id.cl_layout -> {
                    context?.let {
                        // For the custom goods and order message types the latest message is cast
                        // to the matching class to read its extras; every other type uses the
                        // message's plain extra field.
                        val extras = when {
                            item.objectName == "CUS:GoodsMsg" -> (item.latestMessage as GoodsInfoMessage).extras
                            item.objectName == "CUS:OrderMsg" -> (item.latestMessage as GoodsOrderMessage).extras
                            else -> item.latestMessage.extra
                        }
                        // These three pairs become the Bundle extras for PeerChatActivity, with
                        // "source" set to "chat" for this entry point.
                        val pair =
                            arrayOf("peerInfo" to extras,
                                "targetId" to item.targetId,
                                "source" to "chat")
                        topActivity.let {
                            it.startActivity(Intent(it, PeerChatActivity::class.java).putExtras(bundleOf(*pair)))
                        }
                    }
                }
            }
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mPeerChatAdapter
            this@ServiceMessageFragment.context?.let {
                // Shown whenever the adapter holds no data, such as after setNewInstance(null).
                mPeerChatAdapter.setEmptyView(EmptyView(it))
            }
        }
    }


    /**
     * 会话置顶
     */
    private fun setToppingMessage(targetId: String, isTopping: Boolean) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,
            targetId, isTopping, true, object : RongIMClient.ResultCallback<Boolean>() {
                // The block runs for any non-null result, true or false: it closes the swipe menu
                // that is currently open and reloads so the new pin order is shown.
                override fun onSuccess(success: Boolean?) {
                    success?.let {
                        SwipeMenuLayout.getViewCache().smoothClose()
                        getPeerChatConversationList()
                    }
                }

                override fun onError(code: RongIMClient.ErrorCode?) {}
            })
    }

    /**
     * Delivered on the main thread, so the handler can update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(msgBean: EventBean) {
        when (msgBean.type) {
            "is_login_success" -> {
                // Only a failed or ended login clears the list; a true value does nothing here and
                // leaves reloading to resume or the connection event.
                if (msgBean.data as Boolean == false) {
                    mPeerChatAdapter.setNewInstance(null)
                }
            }
            "refresh_peer_message" -> {
                getPeerChatConversationList()
            }
            "rong_connect_success" -> {
                getPeerChatConversationList()
            }
        }
    }


    /**
     * Counts unread messages across private conversations and stores the result in
     * mPeerChatUnreadCount.
     */
    fun getPeerChatAllUnreadCount() {
        RongIMClient.getInstance()
            .getUnreadCount(arrayOf(Conversation.ConversationType.PRIVATE),
                true,
                object : RongIMClient.ResultCallback<Int>() {
                    override fun onSuccess(unReadCount: Int?) {
                        mPeerChatUnreadCount = unReadCount!!
                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {
                    }

                })
    }

    /**
     * 私聊
     */
    fun getPeerChatConversationList() {
        // A reconnect is started only when the status is neither CONNECTED nor CONNECTING; while
        // CONNECTING, getPeerList is called at once.
        if (RongIMClient.getInstance().currentConnectionStatus !=
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
            RongIMClient.getInstance().currentConnectionStatus !=
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
        ) {
            UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener {
                override fun connectSuccess() {
                    getPeerList()
                }
            })
        } else {
            getPeerList()
        }
    }


}

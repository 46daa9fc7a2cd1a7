/*
 * Shows the signed-in user's RongIM group conversations in a list, each with a group title and
 * avatar. A fetch starts from onResume, from becoming visible, or from EventBus events. It makes
 * sure the IM client is connected, loads GROUP conversations, drops those whose latest
 * notification marks a deleted group, and collects the group ids that do not contain "ret". If
 * that id set matches the previous fetch, the titles already cached from the view model are
 * reused. Otherwise the view model is asked again, and its LiveData result drives rendering. Any
 * conversation without a server title falls back to a name and avatar parsed from its latest
 * message's JSON extra.
 */
package com.valneria.message.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GroupExtraBean
import com.valneria.base.bean.GroupTitleBean
import com.valneria.base.bean.NewGroupConversation
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.ESignFinishMessage
import com.valneria.base.widgets.ESignMessage
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.RetrieveRefundMessage
import com.valneria.message.R
import com.valneria.message.adapter.GroupChatConversationAdapter
import com.valneria.message.common.showConfirmCloseDialog
import com.valneria.message.databinding.FragmentBusinessGroupBinding
import com.google.gson.Gson
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessGroupFragment :
    BaseVMBFragment<BusinessGroupViewModel, FragmentBusinessGroupBinding>(R.layout.fragment_business_group) {
    private var mGroupChatUnreadCount = 0
    private val mGroupChatAdapter: GroupChatConversationAdapter by lazy { GroupChatConversationAdapter() }
    /**
     * Holds the latest fetched conversations, minus any removed as deleted groups; both render
     * paths read it, and copy-on-write means forEach walks a snapshot.
     */
    private var conversationList: CopyOnWriteArrayList<Conversation> = CopyOnWriteArrayList()
    /**
     * Compared as a set with containsAll in both directions, so order and duplicates do not
     * matter: [a, b] matches [b, a, a].
     */
    private var oldNormalGroupIdList: List<String> = mutableListOf()
    /**
     * Last title map delivered by the view model, keyed by targetId; it is reused while the group
     * id set is unchanged.
     */
    private var groupIdListData: Map<String, GroupTitleBean> = mapOf()
    /**
     * Stores the map before rendering, so a later fetch with the same ids can reuse it; rendering
     * always uses the current conversationList, not the list that was current when the request was
     * made.
     */
    override fun createObserve() {
        super.createObserve()
        // 请求群组信息
        mViewModel.groupListInfoValue.observe(this) { map ->
            groupIdListData = map
            setConversationData(map)
        }

    }

    /**
     * Runs on the main thread. A logout (data false) clears the list; refresh and connect events
     * refetch; "retrieve_group_top" is accepted but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "is_login_success" -> {
                // 是否登录状态
                val isLogin = bean.data as Boolean
                if (!isLogin) {
                    //未登录置空数据
                    mGroupChatAdapter.setNewInstance(null)
                }
            }
            "refresh_message" -> {
                getGroupChatConversationList()
            }
            "rong_connect_success" -> {
                getGroupChatConversationList()
            }
            "retrieve_group_top" -> {
            }
        }
    }

    //获取列表数据
    fun getGroupChatConversationList() {
        // A CONNECTED or CONNECTING client fetches at once; any other status first asks UMInitUtil
        // to connect and fetches only from its success callback.
        if (RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED || RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            getGroupList()
        } else {
            UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener {
                override fun connectSuccess() {
                    getGroupList()
                }

            })
        }

    }

    /**
     * Only GROUP conversations are requested; onError is empty, so a failed fetch leaves the
     * current list on screen.
     */
    private fun getGroupList() {
        //获取 群聊列表
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                handleConversations(conversations)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        }, Conversation.ConversationType.GROUP)
    }

    /**
     * A null result returns before touching conversationList, so the adapter and cached state stay
     * as they were.
     */
    private fun handleConversations(conversations: List<Conversation>?) {
        if (conversations == null) {
            return
        }
        // The shared list is refilled in place rather than replaced, so both render paths see the
        // new fetch.
        conversationList.clear()
        conversationList.addAll(conversations)
        // An unexpected failure is only printed, so the adapter keeps whatever it showed before
        // this fetch.
        try {
            // 普通群列表处理
            val normalGroupIdList: MutableList<String> = mutableListOf()
            for (i in conversations.indices) {
                // Only an InformationNotificationMessage whose extra parses to msgType
                // "deleteGroup" is removed. An unparseable extra becomes null and the conversation
                // is kept. The removal here is local; removeConversation's success callback then
                // starts another fetch. The targetId check below still runs for the removed
                // conversation.
                if (conversations[i].latestMessage is InformationNotificationMessage) {//如果最新消息 是通知类型 然后是店铺 解散的情况，就要剔除这一条
                    val extra = conversations[i].latestMessage.extra
                    if (extra != null) {
                        val peerMessage = try {
                            Gson().fromJson(extra, PeerMessageExtra::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        if (peerMessage?.msgType == "deleteGroup") {
                            conversationList.remove(conversations[i])
                            val targetId = conversations[i].targetId
                            closeSelectGroupMessage(targetId)
                        }
                    }
                }
                val targetId = conversations[i].targetId
                //过滤 id 带有 ret 标志的数据
                if (!targetId.contains("ret")) {
                    normalGroupIdList.add(conversations[i].targetId)
                }
            }
            // With no normal ids, nothing is requested and every row is titled from its message
            // extra.
            if (normalGroupIdList.isNotEmpty()) {
                //群 id 未变化时直接使用已有的群数据
                if (oldNormalGroupIdList.containsAll(normalGroupIdList) && normalGroupIdList.containsAll(
                        oldNormalGroupIdList
                    )
                ) {
                    setConversationData(groupIdListData)
                } else {
                    // Saved before the request completes. If the request never delivers, a later
                    // fetch with the same ids reuses the old groupIdListData; when that map is
                    // empty, setConversationData falls back to message extras.
                    oldNormalGroupIdList = normalGroupIdList
                    mViewModel.getGroupListInfo(normalGroupIdList)
                }
            } else {
                setOldData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same output as the empty-map branch of setConversationData: every row is titled from its
     * latest message.
     */
    private fun setOldData() {
        val newList = mutableListOf<NewGroupConversation>()
        conversationList.forEach { bean ->
            val newTitle = getOldTitle(bean)
            newList.add(NewGroupConversation(bean, newTitle))
        }
        mGroupChatAdapter.setNewInstance(newList)
    }

    /**
     * Returns a default GroupTitleBean when there is no latest message. It also returns a default
     * for any objectName not listed when the extra is empty. Each cast relies on objectName
     * matching the message class.
     */
    private fun getOldTitle(bean: Conversation): GroupTitleBean {
        val groupTitleBean = GroupTitleBean()
        if (bean.latestMessage != null) {
            //先看 最新消息是否有 extra字段的值，没有再加载数据
            if (bean.latestMessage.extra.isNullOrEmpty() && bean.objectName != "RC:RcNtf") {
                //extra 为空时从各自定义消息的字段中解析
                if (bean.objectName == "CUS:EvaluateMsg") {
                    showGroupNameAvatar(
                        (bean.latestMessage as EvaluateMessage).extras,
                        groupTitleBean
                    )
                } else if (bean.objectName == "CUS:RetrieveRefundCard") {
                    showGroupNameAvatar(
                        (bean.latestMessage as RetrieveRefundMessage).extras,
                        groupTitleBean
                    )
                    //电签列表
                } else if (bean.objectName == "CUS:ESignCard") {
                    showGroupNameAvatar(
                        (bean.latestMessage as ESignMessage).extras,
                        groupTitleBean
                    )
                    //电签完成
                } else if (bean.objectName == "CUS:RetrieveOver") {
                    showGroupNameAvatar(
                        (bean.latestMessage as ESignFinishMessage).extras,
                        groupTitleBean
                    )
                } else if (bean.objectName == "RC:IWNormalMsg") {
                    (bean.latestMessage as CustomNormalMessage).msgFields?.let {
                        showGroupNameAvatar(it.extra, groupTitleBean)
                    }
                }
            } else {
                //处理普通群群名称和头像显示
                if (bean.objectName == "RC:RcNtf") {
                    //撤回消息取原消息的 extra
                    val rc =
                        (bean.latestMessage as RecallNotificationMessage).originalMessageContent
                    if (rc != null) {
                        val extra = rc.extra
                        if (extra != null) {
                            showGroupNameAvatar(extra, groupTitleBean)
                        }
                    }
                } else {
                    showGroupNameAvatar(bean.latestMessage.extra, groupTitleBean)
                }

            }
        }
        return groupTitleBean
    }
    //渲染数据
    private fun setConversationData(data: Map<String, GroupTitleBean>) {
        //最终数据
        val newList = mutableListOf<NewGroupConversation>()
        //服务器没数据返回，就用原数据显示
        if (data.isEmpty()) {
            conversationList.forEach { bean ->
                val newTitle = getOldTitle(bean)
                newList.add(NewGroupConversation(bean, newTitle))
            }
        } else {
            //有更新就使用更新的数据 没有更新就用原始的数据
            conversationList.forEach { bean ->
                if (data[bean.targetId] == null) {
                    val newTitle = getOldTitle(bean)
                    newList.add(NewGroupConversation(bean, newTitle))
                } else {
                    val newTitle = data[bean.targetId]
                    newList.add(NewGroupConversation(bean, newTitle))
                }
            }
        }
        // Replaces the adapter's whole list, so repeated fetches never append duplicates.
        mGroupChatAdapter.setNewInstance(newList)
    }

    //取消置顶 或 置顶 对应群聊
    private fun setGroupToppingMessage(targetId: String, top: Boolean) {
        //设置置顶
        RongIMClient.getInstance().setConversationToTop(
            Conversation.ConversationType.GROUP,
            targetId,
            top,
            true,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    aBoolean?.let {
                        SwipeMenuLayout.getViewCache().smoothClose()
                        getGroupChatConversationList()
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            })
    }

    //关闭对应群聊
    private fun closeSelectGroupMessage(targetId: String) {
        //移除会话
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP,
            targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    getGroupChatConversationList()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            })
    }

    /**
     * Handles child clicks on a row. The pin button flips the current isTop, close asks for
     * confirmation first, and the row itself opens the group chat. Every branch assumes
     * item.conversation is non-null.
     */
    private fun initListener() {
        mGroupChatAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mGroupChatAdapter.getItem(position)
            when (view.id) {
                R.id.tv_topping -> {
                    if (item.conversation!!.isTop) {
                        setGroupToppingMessage(item.conversation!!.targetId, false)
                    } else {
                        setGroupToppingMessage(item.conversation!!.targetId, true)
                    }
                }
                R.id.tv_close_session -> {
                    context?.showConfirmCloseDialog {
                        closeSelectGroupMessage(item.conversation!!.targetId)
                    }
                }
                R.id.cl_group_layout -> {
                    if (context != null) {
                        val targetId = item.conversation!!.targetId
                        if (null != targetId){
                            RouterManager.instance.openGroupChatActivity(targetId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty view is attached only when a context is available, so a list cleared on logout
     * then shows it.
     */
    private fun initRecycle() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mGroupChatAdapter
        }
        context?.let {
            mGroupChatAdapter.setEmptyView(EmptyView(it, null))
        }

    }

    companion object {
        fun newInstance() = BusinessGroupFragment()
    }

    /**
     * Registered here and unregistered in onDestroyView, so events reach this fragment only while
     * its view exists.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
    }

    /**
     * Attaches the adapter and click listener on first lazy load; the adapter itself is created
     * lazily on first use.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        initRecycle()
        initListener()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Both onResume and a visibility change can start a fetch for the same screen. Each fetch
     * rebuilds the list in full, so running twice only repeats work.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin) {
            getGroupChatConversationList()
        } else {
            mGroupChatAdapter.setNewInstance(null)
        }
    }

    /**
     * Acts only when the fragment becomes visible: a logged-in user triggers a fetch, a logged-out
     * one gets an empty list.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (UserManager.isLogin) {
                getGroupChatConversationList()
            } else {
                mGroupChatAdapter.setNewInstance(null)
            }
        }
    }

    private fun updateUi(it: MutableList<NewGroupConversation>) {

    }

    /**
     * 获取解析的群名称 和 头像
     */
    private fun showGroupNameAvatar(bean: String?, groupTitleBean: GroupTitleBean) {
        val extra = try {
            Gson().fromJson(bean, PeerMessageExtra::class.java)
        } catch (e: Exception) {
            null
        }
        var groupExtraBean: GroupExtraBean? = extra?.groupInfo
        groupTitleBean.nick_title = groupExtraBean?.groupName ?: ""
        groupTitleBean.img = extra?.groupInfo?.groupAvatar ?: ""
    }
}

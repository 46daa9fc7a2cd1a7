package com.valneria.message.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.EventIMBean
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.message.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Message tab of the main screen: system notices, trade groups and service messages as sub-tabs, in the order of
 * the callers' page indexes (openMessagePage("1") opens the trade groups). Posts the 信息 tab's count.
 */
class MessageFragment : Fragment(R.layout.fragment_message) {
    companion object {
        fun newInstance() = MessageFragment()
    }

    private val titles = arrayOf("系统通知", "交易群组", "客服消息")
    private var viewPager: ViewPager2? = null
    private var pendingTab = -1
    private val viewModel by lazy { ViewModelProvider(this)[SystemNoticeViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        viewPager = view.findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = object : FragmentStateAdapter(this@MessageFragment) {
                override fun getItemCount() = titles.size
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> SystemNoticeFragment.newInstance()
                    1 -> BusinessGroupFragment.newInstance()
                    else -> ServiceMessageFragment.newInstance()
                }
            }
        }
        TabLayoutMediator(tabLayout, viewPager!!) { tab, position -> tab.text = titles[position] }.attach()
        if (pendingTab >= 0) viewPager?.setCurrentItem(pendingTab, false)
        // The 信息 tab shows unread IM messages (groups and private chats) plus the server's unread notices.
        viewModel.unReadMessCountValue.observe(viewLifecycleOwner) { bean ->
            RongIMClient.getInstance().getUnreadCount(arrayOf(Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE), true,
                object : RongIMClient.ResultCallback<Int>() {
                    override fun onSuccess(imNum: Int?) {
                        EventBus.getDefault().post(EventBean("update_msg_red_point_num", EventIMBean(bean.messageNum, imNum ?: 0)))
                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {}
                })
        }
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) viewModel.getUnReadMessCount()
    }

    /** IM connected, a message arrived, a chat was left (read) or a notice was read: count again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "rong_connect_success", "refresh_message", "refresh_peer_message", "update_im_chat_num", "check_red_point", "update_msg_red_point" ->
                if (UserManager.isLogin()) viewModel.getUnReadMessCount()
        }
    }

    /** Opens sub-tab [index] (0 notices, 1 trade groups, 2 service); a [groupId] also opens that group's chat. */
    fun selectTab(index: Int, groupId: String?) {
        pendingTab = index.coerceIn(0, titles.size - 1)
        viewPager?.setCurrentItem(pendingTab, false)
        if (!groupId.isNullOrEmpty()) RouterManager.getInstance().openGroupChatActivity(groupId)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        viewPager = null
        super.onDestroyView()
    }
}

package com.valneria.message.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valneria.base.help.router.RouterManager
import com.valneria.message.R

/** Message tab of the main screen: trade groups, service messages and system notices as sub-tabs. */
class MessageFragment : Fragment(R.layout.fragment_message) {
    companion object {
        fun newInstance() = MessageFragment()
    }

    private val titles = arrayOf("交易群组", "客服消息", "系统通知")
    private var viewPager: ViewPager2? = null
    private var pendingTab = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        viewPager = view.findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = object : FragmentStateAdapter(this@MessageFragment) {
                override fun getItemCount() = titles.size
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> BusinessGroupFragment.newInstance()
                    1 -> ServiceMessageFragment.newInstance()
                    else -> SystemNoticeFragment.newInstance()
                }
            }
        }
        TabLayoutMediator(tabLayout, viewPager!!) { tab, position -> tab.text = titles[position] }.attach()
        if (pendingTab >= 0) viewPager?.setCurrentItem(pendingTab, false)
    }

    /** Opens sub-tab [index]; a [groupId] also opens that group's chat. */
    fun selectTab(index: Int, groupId: String?) {
        pendingTab = index.coerceIn(0, titles.size - 1)
        viewPager?.setCurrentItem(pendingTab, false)
        if (!groupId.isNullOrEmpty()) RouterManager.getInstance().openGroupChatActivity(groupId)
    }

    override fun onDestroyView() {
        viewPager = null
        super.onDestroyView()
    }
}

/*
 * Hosts two tabs over a ViewPager2, each page being a GameTypeSubFragment. initView builds the
 * pager adapter, registers the page-change callback and attaches a TabLayoutMediator that gives
 * every tab a custom view. The callback then restyles those custom views whenever a page is
 * selected. onDestroy detaches the mediator and unregisters the callback before the base class
 * runs its own teardown.
 */
package com.valneria.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valneria.base.base.BaseVMBFragment
import com.valneria.home.R
import com.valneria.home.databinding.FragmentGameTypeBinding
import com.google.android.material.tabs.TabLayoutMediator

class GameTypeFragment : BaseVMBFragment<GameTypeViewModel, FragmentGameTypeBinding>(R.layout.fragment_game_type) {
    companion object {
        fun newInstance() = GameTypeFragment()
    }

    /**
     * The number of titles sets the page count, and their order matches the type passed to each
     * page.
     */
    private val mTitles = arrayOf("手机游戏", "电脑游戏")

    private var mediator: TabLayoutMediator? = null

    private fun initViewPager() {
        mBinding.run {
            viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = mTitles.size
                override fun createFragment(position: Int): Fragment {
                    // Pager positions start at 0 and types at 1, so position 0 opens type 1 and
                    // position 1 opens type 2.
                    return GameTypeSubFragment.newInstance(position+1)
                }
            }
            viewPager.registerOnPageChangeCallback(changeCallback)
            mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null)
                val textView = view.findViewById<TextView>(R.id.tv_name)
                val indexView = view.findViewById<View>(R.id.tv_index)
                textView.text = mTitles[position]
                // Every tab starts with its indicator hidden. onPageSelected shows it only on the
                // selected tab.
                indexView.visibility = View.INVISIBLE
                tab.customView = view
            }
            mediator!!.attach()
        }
    }

    /**
     * 选项卡换页监听回调对象
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mBinding.run {
                // Only the tab at the selected position gets 18sp text and a visible indicator,
                // while the others get 14sp and a hidden one. Selecting position 1 enlarges the
                // second title. Tabs without a custom view are skipped by the safe calls.
                repeat(tabLayout.tabCount) { index ->
                    val tab = tabLayout.getTabAt(index)!!
                    val customView = tab.customView
                    val tvName = customView?.findViewById<TextView>(R.id.tv_name)
                    val tvIndex = customView?.findViewById<View>(R.id.tv_index)
                    if (tab.position == position) {
                        tvName?.textSize = 18f
                        tvIndex?.visibility = View.VISIBLE
                    } else {
                        tvName?.textSize = 14f
                        tvIndex?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun initView() {
        initViewPager()
    }

    /**
     * The callback is removed here so the pager no longer calls back into this fragment after it
     * is destroyed.
     */
    override fun onDestroy() {
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

}

/*
 * Shows a bottom sheet with two tabs over a ViewPager2, one holding group messages and one holding
 * service messages. The fragments live in the host activity's fragment manager but are tied to the
 * sheet's own lifecycle. A TabLayoutMediator inflates a custom view for each tab. A page-change
 * callback enlarges the selected tab's title and shows its marker. The mediator and the callback
 * are both released in `onDestroy`.
 */
package com.valneria.message.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valneria.base.R
import com.valneria.message.fragment.BusinessGroupFragment
import com.valneria.message.fragment.ServiceMessageFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView

class MessageBottomPop(context: Context) : BottomPopupView(context) {
    private var mediator: TabLayoutMediator? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * The titles are indexed by page position and must match the order of the fragments added in
     * `initViewPager`.
     */
    private val mTitles = arrayOf("交易群组", "客服消息")

    override fun getImplLayoutId(): Int {
        return R.layout.message_bottom_pop_layout
    }

    override fun onCreate() {
        super.onCreate()
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        initViewPager()
    }

    /**
     * Selected tab: title at 18 and marker visible. Every other tab: title at 14 and marker
     * hidden.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tabCount = tabLayout!!.tabCount
            // The callback is registered before the mediator attaches, so it can fire while no
            // tabs exist yet. This check skips that case.
            if (tabCount > 0) {
                for (index in 0 until tabCount) {
                    val tabAt = tabLayout!!.getTabAt(index)!!
                    val customView = tabAt.customView
                    val mark = customView?.findViewById<View?>(R.id.tv_index)
                    val title = customView?.findViewById<TextView?>(R.id.tv_name)
                    if (tabAt.position == position) {
                        title?.textSize = 18f
                        mark?.visibility = VISIBLE
                    } else {
                        title?.textSize = 14f
                        mark?.visibility = INVISIBLE
                    }
                }
            }
        }
    }


    private fun initViewPager() {
        val list: MutableList<Fragment> = ArrayList()
        list.add(BusinessGroupFragment.newInstance())
        list.add(ServiceMessageFragment.newInstance())
        // The context must be an AppCompatActivity, or this cast throws when the sheet is created.
        val fragment = context as AppCompatActivity
        val pagerAdapter = object : FragmentStateAdapter(
            fragment.supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return list[position]
            }
        }
        viewPager?.adapter = pagerAdapter
        // Registered before attaching so the styling callback is in place when the mediator builds
        // the tabs.
        viewPager?.registerOnPageChangeCallback(changeCallback)

        mediator = TabLayoutMediator(
            tabLayout!!, viewPager!!
        ) { tab: TabLayout.Tab, position: Int ->
            val tabItemView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null)
            val title: TextView = tabItemView.findViewById(R.id.tv_name)
            val mark: View = tabItemView.findViewById(R.id.tv_index)
            title.text = mTitles[position]
            // Every marker starts hidden. Only the page-change callback shows the selected one.
            mark.visibility = INVISIBLE
            tab.customView = tabItemView
        }
        mediator?.attach()
    }


    /**
     * Detaching and unregistering first stops the pager from calling back into the tabs once the
     * sheet is gone.
     */
    override fun onDestroy() {
        mediator?.detach()
        viewPager?.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }
}

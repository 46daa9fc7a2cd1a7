/*
 * Shows six purchase-record lists in a ViewPager2 with a TabLayout above it, each page a
 * BuyRecordFragment built with a different argument: null for the first page, then "0" to "4".
 * initView builds the pager and tab mediator first, then reads the "index" and "isToHome" extras
 * that launch puts on the Intent and moves to the requested page. A page-change callback restyles
 * the custom tab views so that only the selected tab is emphasised. The title bar's back button
 * and the system back key both go through back(), and onDestroy undoes the callback and mediator
 * wiring.
 */
package com.valneria.sell.activity.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.activity.buy.fragment.BuyRecordFragment
import com.valneria.sell.databinding.ActivityMyBuy2Binding
import com.google.android.material.tabs.TabLayoutMediator

/**
 *    desc   : 我购买的
 */
@Route(path = "/ModuleSell/MyBuyActivity")
class MyBuyActivity2 : BaseVMBActivity<MyBuyViewModel, ActivityMyBuy2Binding>(R.layout.activity_my_buy2) {

    /**
     * Set from the "isToHome" extra; back() uses it to choose between opening the main screen at
     * tab 0 and simply finishing.
     */
    private var isToHome = false
    /**
     * Starting page from the "index" extra, defaulting to 0; the six pages are positions 0 to 5.
     */
    private var currentIndex = 0
    private var mediator: TabLayoutMediator? = null

    /**
     * Tab titles indexed by pager position, so their order must match the fragments list in
     * initViewPager; position 2 labels the fragment created with "1".
     */
    private val mTitles = arrayOf("全部", "待支付", "已支付", "已换绑", "已完成", "已取消")

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = mBinding.tabLayout.tabCount
            if (count > 0) {
                for (index in 0 until count) {
                    val tabAt = mBinding.tabLayout.getTabAt(index)!!
                    val rootView = tabAt.customView
                    val nameView = rootView?.findViewById<TextView>(R.id.tv_name)
                    val indexView = rootView?.findViewById<View>(R.id.tv_index)
                    // The tab at the selected position gets 18sp text and a visible indicator, and
                    // every other tab gets 14sp and INVISIBLE. INVISIBLE keeps each tab's layout
                    // size stable where GONE would not.
                    if (tabAt.position == position) {
                        nameView?.textSize = 18f
                        indexView?.visibility = View.VISIBLE
                    } else {
                        nameView?.textSize = 14f
                        indexView?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun back() {
        if (isToHome) {
            RouterManager.getInstance().openMainActivity(0)
        } else {
            finish()
        }
    }

    private fun initViewPager() {
        val fragments = mutableListOf<Fragment>()
        fragments.add(BuyRecordFragment.newInstance(null))
        fragments.add(BuyRecordFragment.newInstance("0"))
        fragments.add(BuyRecordFragment.newInstance("1"))
        fragments.add(BuyRecordFragment.newInstance("2"))
        fragments.add(BuyRecordFragment.newInstance("3"))
        fragments.add(BuyRecordFragment.newInstance("4"))

        // All fragments are created up front and handed out by position, and the item count
        // follows the list. Adding a page therefore also needs a title in mTitles.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        mBinding.viewPager.registerOnPageChangeCallback(changeCallback)

        // Each tab gets a freshly inflated custom view with its indicator hidden. changeCallback
        // later finds these views by tv_name and tv_index, so those ids must stay in
        // tab_item_layout.
        mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, index ->
            val customView = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null)
            customView.findViewById<TextView>(R.id.tv_name).text = mTitles[index]
            customView.findViewById<View>(R.id.tv_index).visibility = View.INVISIBLE
            tab.customView = customView
        }
        mediator?.attach()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("我购买的")
        mBinding.titleLayout.setLeftOnclick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                back()
            }
        })

        initViewPager()

        currentIndex = intent.getIntExtra("index", 0)
        isToHome = intent.getBooleanExtra("isToHome", false)
        // The adapter must already be set before currentItem is assigned, which is why
        // initViewPager runs before the extras are read.
        mBinding.viewPager.currentItem = currentIndex
    }

    override fun onBackPressed() {
        back()
    }

    override fun onDestroy() {
        // Releases the mediator's and callback's hold on the pager before the activity is torn
        // down.
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the two extras that initView reads; for example, index 2 opens on the third tab.
         */
        fun launch(context: Context, index: Int, isToHome: Boolean) {
            val intent = Intent(context, MyBuyActivity2::class.java)
            intent.putExtra("index", index)
            intent.putExtra("isToHome", isToHome)
            context.startActivity(intent)
        }
    }
}

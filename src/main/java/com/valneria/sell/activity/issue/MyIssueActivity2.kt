/*
 * Shows the user's own listings as seven tabs, each an IssueRecordFragment built with a status
 * argument, in a ViewPager2 linked to a TabLayout by a TabLayoutMediator. initView builds the
 * pager before selecting the tab named by the "index" extra, and onNewIntent reapplies index and
 * isToHome to the same activity. A page-change callback restyles the tab titles on every
 * selection. The title bar's back button and system back share one routine whose target depends on
 * isToHome. onDestroy undoes the mediator and the callback.
 */
package com.valneria.sell.activity.issue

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
import com.valneria.sell.activity.exposure.AccountExposureActivity
import com.valneria.sell.activity.issue.fragment.IssueRecordFragment
import com.valneria.sell.databinding.ActivityMyIssue2Binding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 我的发布
 */
@Route(path = "/ModuleSell/MyIssueActivity")
class MyIssueActivity2 : BaseVMBActivity<MyIssueViewModel, ActivityMyIssue2Binding>(R.layout.activity_my_issue2) {

    /**
     * Tab order of the pages; the adapter hands out these same instances, so its size sets the
     * page count and must match mTitles, which the mediator indexes by position.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    fun getFragments(): List<Fragment> {
        return fragments
    }

    /**
     * Labels paired by position with the arguments added in initViewPager.
     */
    private val mTitles = arrayOf("全部", "待审核","审核失败","已上架","已下架","交易中","已出售")

    private var mediator: TabLayoutMediator? = null
    private var currentIndex = 0
    private var isToHome = false

    /**
     * On each selection, every tab is restyled: the selected title goes to 18sp with tv_index
     * shown, all others to 14sp with tv_index invisible, so it keeps its space. Selecting position
     * 2 of 7 enlarges one title and shrinks six.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            var tab: TabLayout.Tab
            var customView: View?
            var tvName: TextView?
            var tvIndex: View?
            val size = mBinding.tabLayout.tabCount

            if (size > 0) {
                var i = 0
                while (i < size) {
                    tab = mBinding.tabLayout.getTabAt(i)!!
                    customView = tab.customView
                    // A tab without a custom view gives null here, and the safe calls then leave
                    // it untouched.
                    tvName = customView?.findViewById(R.id.tv_name)
                    tvIndex = customView?.findViewById(R.id.tv_index)
                    if (tab.position == position) {
                        tvName?.textSize = 18f
                        tvIndex?.visibility = View.VISIBLE
                    } else {
                        tvName?.textSize = 14f
                        tvIndex?.visibility = View.INVISIBLE
                    }
                    i++
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {

            titleLayout.setTitleText("我发布的")
            titleLayout.setLeftOnclick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    back()
                }
            })
            titleLayout.setRightView("账号数据曝光", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                        AccountExposureActivity.launch(this@MyIssueActivity2)
                    }

            })

            // The adapter and mediator must exist before currentItem is set below.
            initViewPager()

            // Without the extra, the first tab, the unfiltered list, opens.
            currentIndex = intent.getIntExtra("index", 0)
            isToHome = intent.getBooleanExtra("isToHome",false)
            viewPager.currentItem = currentIndex
        }
    }

    /**
     * With isToHome the main screen opens at index 2 and this activity is not finished; otherwise
     * it simply closes.
     */
    private fun back(){

        if (isToHome){
            RouterManager.getInstance().openMainActivity(index = 2)
        }else{
            finish()
        }
    }

    /**
     * System back is routed through the same choice as the title bar's back button.
     */
    override fun onBackPressed() {

        back()
    }

    override fun onDestroy() {
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    private fun initViewPager() {
        // A null argument gives the unfiltered list; e.g. position 1 gets "0" and the title "待审核".
        fragments.add(IssueRecordFragment.newInstance(null))
        fragments.add(IssueRecordFragment.newInstance("0"))
        fragments.add(IssueRecordFragment.newInstance("-1"))
        fragments.add(IssueRecordFragment.newInstance("1"))
        fragments.add(IssueRecordFragment.newInstance("2"))
        fragments.add(IssueRecordFragment.newInstance("3"))
        fragments.add(IssueRecordFragment.newInstance("4"))

        mBinding.viewPager.apply {

            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            registerOnPageChangeCallback(changeCallback)
        }
        // Each tab gets a freshly inflated tab_item_layout with its indicator hidden. The
        // page-change callback later shows the indicator for the selected tab.
        mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val customView = LayoutInflater.from(this@MyIssueActivity2).inflate(R.layout.tab_item_layout, null)

                val tvName = customView.findViewById<TextView>(R.id.tv_name)
                val tvIndex = customView.findViewById<View>(R.id.tv_index)

                tvName.text = mTitles[position]
                tvIndex.visibility = View.INVISIBLE
                tab.customView = customView
            })
        // Attaching creates one tab per adapter item, so it must follow the adapter assignment
        // above.
        mediator?.attach()
    }

    /**
     * Applies the new intent's index and isToHome. Failures are printed, not rethrown.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null intent keeps the previous index and isToHome.
        intent?.let {
            // Missing extras reset to tab 0 and false rather than keeping the earlier values.
            currentIndex = it.getIntExtra("index", 0)
            isToHome = it.getBooleanExtra("isToHome", false)
        }
        try {
            mBinding.viewPager.currentItem = currentIndex
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

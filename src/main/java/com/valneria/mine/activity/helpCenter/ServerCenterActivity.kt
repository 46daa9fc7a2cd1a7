/*
 * Shows the customer service screen: service entries, a title feedback action, and a ViewPager2 of
 * HelpCenterFragment pages with a TabLayout above it. initView requests problem columns, and the
 * problemColumnsValue observer passes them to initViewPager, which builds parallel tab-name and
 * fragment lists, an adapter and a TabLayoutMediator. changeCallback restyles the custom tab views
 * whenever a page is selected, and onDestroy detaches the mediator and unregisters that callback.
 */
package com.valneria.mine.activity.helpCenter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ProblemColumnBean
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.mine.R
import com.valneria.mine.activity.feedback.FeedBackActivity
import com.valneria.mine.activity.helpCenter.fragment.HelpCenterFragment
import com.valneria.mine.databinding.ActivityServerCenterBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/ModuleMine/ServerCenterActivity")
class ServerCenterActivity :
    BaseVMBActivity<ServerCenterViewModel, ActivityServerCenterBinding>(R.layout.activity_server_center) {

    /**
     * Kept so onDestroy can detach the mediator made in initViewPager; it stays null until the
     * first column list arrives.
     */
    private var mediator: TabLayoutMediator? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("客服中心")
        // This title action opens FeedBackActivity without the login check that the list entries
        // use.
        mBinding.titleLayout.setRightView("意见反馈", object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                FeedBackActivity.launch(mContext)
            }
        })
        mBinding.tvContactCustomer.setOnClickListener(clickListener)
        mBinding.clSellService.setOnClickListener(clickListener)
        mBinding.clAccountAppeal.setOnClickListener(clickListener)
        mBinding.clIdVerify.setOnClickListener(clickListener)
        mBinding.clFeedback.setOnClickListener(clickListener)
        mViewModel.getProblemColumn()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.problemColumnsValue.observe(mContext, {
            initViewPager(it)
        })
        mViewModel.waiterValue.observe(mContext, {
            RouterManager.getInstance().openPeerChatActivity(it, "chat")
        })
    }

    /**
     * Keeps columns with status "1" and a non-null id and name, filling tabs and fragments in the
     * same pass so position i in both lists is the same column. onConfigureTab reads tabs by pager
     * position and depends on this alignment.
     */
    private fun initViewPager(list: ArrayList<ProblemColumnBean>) {
        val tabs = ArrayList<String>()
        val fragments: MutableList<Fragment> = ArrayList()
        list.forEachIndexed { _, it ->
            if (it.status == "1" && it.id != null && it.name != null) {
                it.name?.let { name ->
                    tabs.add(name)
                }
                // The id was already checked for null above; this only yields a non-null value for
                // newInstance.
                val id = it.id ?: return@forEachIndexed
                fragments.add(HelpCenterFragment.newInstance(id))
            }
        }
        mBinding.viewPager.let {
            it.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            it.registerOnPageChangeCallback(changeCallback)
        }
        // The mediator creates one tab per adapter item and calls onConfigureTab for each, so tab
        // positions match pager positions once attach runs.
        mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val inflate =
                    LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null)
                val tvName = inflate.findViewById<TextView>(R.id.tv_name)
                val tvIndex = inflate.findViewById<View>(R.id.tv_index)
                tvName.text = tabs[position]
                // Every tab starts unstyled with its indicator hidden; changeCallback applies the
                // selected look.
                tvIndex.visibility = View.INVISIBLE
                tab.customView = inflate
            }
        })
        mediator?.attach()
    }

    /**
     * Walks all tabs on each page change. The tab at the selected position gets 15sp bold text and
     * a visible indicator, and every other tab gets 14sp regular text and a hidden indicator. With
     * three tabs and position 1, only tab 1 is highlighted. Tabs without a custom view are skipped
     * by the null-safe calls.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tabCount = mBinding.tabLayout.tabCount
            if (tabCount > 0) {
                for (index in 0 until tabCount) {
                    // index stays below tabCount, so getTabAt returns a tab here.
                    val tab = mBinding.tabLayout.getTabAt(index)!!
                    val customView = tab.customView
                    val tvName = customView?.findViewById<TextView>(R.id.tv_name)
                    val tvIndex = customView?.findViewById<View>(R.id.tv_index)
                    if (tab.position == position) {
                        tvName?.textSize = 15f
                        tvName?.typeface = Typeface.DEFAULT_BOLD
                        tvIndex?.visibility = View.VISIBLE
                    } else {
                        tvName?.textSize = 14f
                        tvName?.typeface = Typeface.DEFAULT
                        tvIndex?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_contact_customer -> {
                    if (UserManager.isLogin()) {
                        // The waiter result comes back through waiterValue, whose observer opens
                        // the chat.
                        mViewModel.getWaiter("0")
                    } else {
                        OneKeyLoginUtil().toLogin(mContext)
                    }
                }
                // After-sale service and account appeal open without a login check, each with its
                // own string key.
                R.id.cl_sell_service -> {
                    RouterManager.getInstance().openSellServiceActivity("after_sale_service")
                }
                R.id.cl_account_appeal -> {
                    RouterManager.getInstance().openSellServiceActivity("account_appeal","mineFragment")
                }
                R.id.cl_id_verify -> {
                    if (UserManager.isLogin()) {
                        // A value of "1" routes to changing the existing verification; any other
                        // value opens the verification screen.
                        if (UserManager.getIdVerify() == "1") {
                            RouterManager.getInstance().openChangeAuthActivity()
                        } else {
                            RouterManager.getInstance().openAuthenticationActivity(false)
                        }
                    } else {
                        OneKeyLoginUtil().toLogin(mContext)
                    }
                }
                R.id.cl_feedback -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openComplainMultiActivity()
                    } else {
                        OneKeyLoginUtil().toLogin(mContext)
                    }
                }
            }
        }
    }

    /**
     * Undoes the mediator attach and callback registration from initViewPager before the base
     * teardown. The null check covers a screen closed before any column list arrived.
     */
    override fun onDestroy() {
        if (mediator != null) {
            mediator?.detach()
        }
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }
}

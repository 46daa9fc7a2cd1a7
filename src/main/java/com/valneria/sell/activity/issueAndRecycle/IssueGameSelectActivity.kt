/*
 * Lets a seller pick the game to list an item for, either from a hot-game list or from two tabbed
 * GameSelectFragment pages. initView asks SellGameSelectViewModel for index data and a liberty
 * config, then builds the list and the pager. The observers in createObserve put hot games into
 * the adapter and copy the config into processList. A hot-game tap goes through a login check and
 * the user's is_submit_goods flag before StepServerSelectActivity opens, and the process text
 * shows processList in a ProcessDialog.
 */
package com.valneria.sell.activity.issueAndRecycle

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.sell.adapter.SellHotGameAdapter
import com.valneria.sell.databinding.ActivityIssueGameSelectBinding
import com.valneria.sell.dialog.ProcessDialog
import com.valneria.sell.fragment.GameSelectFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.umeng.analytics.MobclickAgent

class IssueGameSelectActivity :
    BaseVMBActivity<SellGameSelectViewModel, ActivityIssueGameSelectBinding>(R.layout.activity_issue_game_select) {
    /**
     * Null until initRecycle runs; the indexData observer checks it, so hot games delivered before
     * then are not shown.
     */
    private var mAdapter: SellHotGameAdapter? = null
    private var mDialog: ProcessDialog? = null
    /**
     * Tab titles by index; they must stay in the same order as the two pages added in
     * initViewPager.
     */
    private val mTitles = arrayOf("手游", "端游")
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * The libertyConfigList observer replaces its contents and ProcessDialog reads it; it stays
     * empty until that config arrives.
     */
    private var processList: MutableList<LibertyConfigBean> = ArrayList()

    /**
     * 初始化recycle
     */
    private fun initRecycle() {
        mBinding.apply {
            sellHotGameList.apply {
                mAdapter = SellHotGameAdapter()
                // A tap opens step-server selection only when the user is logged in, getUser
                // returns non-null and is_submit_goods is 1; a logged-in user whose getUser is
                // null gets no response.
                mAdapter?.setOnItemClickListener { adapter, view, position ->
                    if(UserManager.isLogin){
                        val user = UserManager.getUser()
                        if(user!=null){
                            if(user.is_submit_goods ==1){
                                val item = adapter.data[position] as HomeDataBean.HotGame
                                // id and name are read again with !! because they are mutable
                                // properties, so this null check cannot smart-cast them.
                                if (item.id != null && item.name != null) {
                                    MobclickAgent.onEvent(this@IssueGameSelectActivity,"sell_issue_game_click")
                                    StepServerSelectActivity.launch(
                                        context,
                                        item.id!!,item.name!!, null, false, null
                                    )
                                }
                            }else{
                                ToastUtil.showShort("您暂时无法发布商品,请联系官方客服")
                            }
                        }
                    }else{
                        // context here is the RecyclerView's, because this block runs inside
                        // sellHotGameList.apply.
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                adapter = mAdapter
            }
        }
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        // Clearing first means a second call rebuilds the two pages instead of appending another
        // pair.
        fragments.clear()
        // The first argument differs per tab (1 and 2); the second is 1 for both pages here,
        // whereas RecycleGameSelectActivity passes 2.
        fragments.add(GameSelectFragment.newInstance(1,1)) //手游
        fragments.add(GameSelectFragment.newInstance(2,1)) //端游

        mBinding.gameListPager.let {
            // With two pages, a limit of fragments.size keeps the unselected page's fragment
            // attached instead of letting FragmentStatePagerAdapter destroy it.
            it.offscreenPageLimit = fragments.size
            it.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }

        mBinding.slidingTabLayout.let { it ->
            it.setViewPager(mBinding.gameListPager, mTitles)
            // The pager starts on page 0, so the first title is made bold before any selection
            // event fires.
            setTabTextSize(0)
            mBinding.gameListPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setTabTextSize(position)
                }
            })
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Forwards the tapped position to the tab layout's onPageSelected before
                    // restyling the titles.
                    it.onPageSelected(position)
                    setTabTextSize(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
    }

    /**
     * 设置文字大小
     */
     fun setTabTextSize(position: Int) {
        // Every title gets 16sp and only the typeface marks the selection: with two tabs and
        // position 1, tab 0 is normal and tab 1 bold. Nothing happens when the layout has no tabs.
        val tabCount: Int = mBinding.slidingTabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val titleView: TextView = mBinding.slidingTabLayout.getTitleView(i)
                if (position == i) {
                    titleView.textSize = 16.0f
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.textSize = 16.0f
                    titleView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            indexData.observe(this@IssueGameSelectActivity){
                val hotGameList= it.hotGame
                // The list is replaced only when hotGame is non-null and the adapter exists;
                // otherwise this emission is ignored.
                if(hotGameList != null && mAdapter!=null){
                    mAdapter?.setNewInstance(hotGameList)
                }
            }
            libertyConfigList.observe(this@IssueGameSelectActivity, Observer {
                //发布流程
                processList.clear()
                processList.addAll(it)
            })
        }
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both requests start before the views are built; their results come back through the
        // indexData and libertyConfigList observers.
        mViewModel.getIndexData_2()
        mViewModel.getLibertyConfig("2")
        initRecycle()
        initViewPager()

        mBinding.apply {
            publishProcessText.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    if (mDialog == null) {
                        mDialog = ProcessDialog(this@IssueGameSelectActivity)
                    }
                    // Shows whatever processList holds at click time, which is an empty list if
                    // the config has not arrived yet.
                    mDialog?.show(processList)
                }
            })
            backImage.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    this@IssueGameSelectActivity.finish()
                }
            })
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, IssueGameSelectActivity::class.java))
        }
    }
}

/*
 * Game picker screen for starting an estimate. initView asks the view model for index data and
 * liberty config, builds a hot-game grid and a two-tab pager of GameSelectFragment pages, and
 * wires the title bar and process panel. createObserve feeds hotGame into the grid and copies the
 * config list into processList, which ProcessDialog shows when clProcess is tapped. A hot-game tap
 * needs a logged-in user with is_submit_goods equal to 1; it then logs analytics and opens
 * EstimateEditActivity. Swipes and tab taps both go through setTabTextSize, which keeps the
 * selected title styled.
 */
package com.valneria.sell.activity.estimate

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.issueAndRecycle.SellGameSelectViewModel
import com.valneria.sell.adapter.SellHotGameAdapter
import com.valneria.sell.databinding.ActivityEstimateGameSelectBinding
import com.valneria.sell.dialog.ProcessDialog
import com.valneria.sell.fragment.GameSelectFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.umeng.analytics.MobclickAgent

/**
 * ARouter path for this screen; routes that open it must use this exact string.
 */
@Route(path = "/ModuleSell/EstimateGameSelectActivity")
class EstimateGameSelectActivity : BaseVMBActivity<SellGameSelectViewModel, ActivityEstimateGameSelectBinding>(R.layout.activity_estimate_game_select) {
    /**
     * Assigned in initRecycle; the indexData observer reaches it through a null-safe run.
     */
    private var mAdapter: SellHotGameAdapter? = null

    /**
     * Created on the first tap of clProcess and reused after that.
     */
    private var mDialog: ProcessDialog? = null

    /**
     * Index-aligned with fragments: title 0 labels the page built with newInstance(1, 3), and
     * title 1 the page built with newInstance(2, 3).
     */
    private val mTitles = arrayOf("手游", "端游")
    private val fragments = mutableListOf<Fragment>()


    /**
     * Stays empty until libertyConfigList emits, so an earlier tap passes an empty list to the
     * dialog.
     */
    private var processList = mutableListOf<LibertyConfigBean>()

    override fun initView(savedInstanceState: Bundle?) {
        // Results come back through indexData and libertyConfigList, which createObserve handles.
        mViewModel.getIndexData_2()
        // The config request takes its argument as the string "2".
        mViewModel.getLibertyConfig(2.toString())

        initRecycle()

        initViewPager()

        mBinding.apply {
            titleView.setTitleText("游戏选择")
            titleView.setLeftOnclick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    finish()
                }
            })

            titleView.setRightTextColor(resources.getColor(R.color.main_color))
            titleView.setRightView("我的估号", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The records list needs a login; otherwise the one-key login flow starts
                    // instead.
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openEstimateRecordListActivity()
                    }else{
                        OneKeyLoginUtil().toLogin(mContext)
                    }

                }
            })
            clProcess.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    if (mDialog == null) {
                        mDialog = ProcessDialog(mContext)
                    }
                    mDialog?.show(processList)
                }
            })
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            indexData.observe(mContext) {
                // Only hotGame is used; if it is null, the grid keeps its current items.
                it.hotGame?.let {
                    mAdapter?.run { setNewInstance(it) }
                }
            }

            libertyConfigList.observe(mContext) {
                // Clear plus addAll replaces the contents but keeps the same list reference.
                processList.clear()
                processList.addAll(it)
            }
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.apply {
            val adapter = SellHotGameAdapter()
            // Not logged in starts login; a null user does nothing; is_submit_goods other than 1
            // shows a toast; otherwise the tap goes on.
            adapter.setOnItemClickListener { adapter, view, position ->
                if (UserManager.isLogin()) {
                    val user = UserManager.getUser()
                    if (user != null) {
                        if (user.is_submit_goods == 1) {
                            // The cast relies on the adapter holding the HotGame items that the
                            // indexData observer passes to setNewInstance.
                            val select = adapter.data[position] as HomeDataBean.HotGame
                            // id and name must both be non-null; if either is null, the tap logs
                            // nothing and opens nothing.
                            select.id?.let { gameId ->
                                select.name?.let { gameName ->
                                    val data = HashMap<String, String>()
                                    data["gameId"] = gameId
                                    data["gameName"] = gameName
                                    // The first event counts every estimate tap; the second
                                    // carries gameId and gameName for per-game counts.
                                    MobclickAgent.onEvent(
                                        this@EstimateGameSelectActivity,
                                        "all_game_estimate_click"
                                    )
                                    MobclickAgent.onEvent(
                                        this@EstimateGameSelectActivity,
                                        "one_game_estimate_click",
                                        data
                                    )
                                    EstimateEditActivity.launch(this.context, gameId, gameName, select.icon)
                                }
                            }
                        } else {
                            ToastUtil.showShort("您暂时无法发布商品,请联系官方客服")
                        }
                    }
                } else {
                    this.context?.let { OneKeyLoginUtil().toLogin(it) }
                }
            }
            mAdapter = adapter
            // A row-direction Flexbox wraps hot-game items onto new lines as the width fills.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            this.adapter = mAdapter
        }
    }

    private fun initViewPager() {
        // Clearing first lets a repeat call rebuild the list without duplicate pages.
        fragments.clear()
        fragments.add(GameSelectFragment.newInstance(1, 3))
        fragments.add(GameSelectFragment.newInstance(2, 3))
        mBinding.apply {
            // The limit equals the fragment count (2), so the page not shown is kept alive.
            pager.offscreenPageLimit = fragments.size
            // getItem hands back the prebuilt instances instead of creating new fragments.
            pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
            slidingTabLayout.setViewPager(pager, mTitles)
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setTabTextSize(position)
                }
            })
            slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tab taps update the tab layout and restyle the titles here; page swipes
                    // reach setTabTextSize through the page listener above.
                    slidingTabLayout.onPageSelected(position)
                    setTabTextSize(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
            // Styles the first tab at startup, which the two listeners do not do.
            setTabTextSize(0)
        }
    }

    /**
     * The selected title gets 18sp bold and the others 14sp regular; for example, position 1 with
     * two tabs leaves tab 0 at 14sp and makes tab 1 18sp bold.
     */
    fun setTabTextSize(position:Int){
        val tabCount = mBinding.slidingTabLayout.tabCount
        // The guard is needed because a do-while runs its body before checking; with zero tabs it
        // would still call getTitleView(0).
        if(tabCount > 0){
            var i:Int = 0
            do {
                val titleTv = mBinding.slidingTabLayout.getTitleView(i)
                if(position == i){
                    titleTv.textSize = 18f
                    titleTv.typeface = Typeface.DEFAULT_BOLD
                }else{
                    titleTv.textSize = 14f
                    titleTv.typeface = Typeface.DEFAULT
                }
                i++
            }while (i < tabCount)
        }
    }
}

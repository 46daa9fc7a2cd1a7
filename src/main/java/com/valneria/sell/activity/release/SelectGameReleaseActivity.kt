/*
 * Lets a seller pick a game, region and server on two tab pages, then fills an EditGoodsInfoBean,
 * caches it through CacheManager and opens GameInfoEditActivity. initView reads the optional
 * goodsId, reportId and retrieveId extras, builds the pager and requests the liberty config. A
 * "game_list_load_finish" event then either loads an existing goods record, an estimate or a
 * retrieve record, or starts a blank bean, with the extras checked in that order. Loaded beans
 * reach updateUI through the observers, which copies them into the selection fields and pushes
 * those to both fragments; setGameInfo and canClick take choices back. goodsBean is lateinit, so
 * Next must not run before the event or an observer has assigned it.
 */
package com.valneria.sell.activity.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySelectGameReleaseBinding
import com.valneria.sell.dialog.ProcessDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ModuleSell/SelectGameReleaseActivity")
class SelectGameReleaseActivity :
    BaseVMBActivity<SelectGameReleaseViewModel, ActivitySelectGameReleaseBinding>(
        R.layout.activity_select_game_release
    ) {

    /**
     * Assigned by initData or one of the edit observers; every Next path reads it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var goodsBean: EditGoodsInfoBean
    /**
     * Along with goodsId and retrieveId, a non-empty value selects the mode, with goodsId taking
     * precedence over reportId and reportId over retrieveId.
     */
    private var reportId: String? = null
    private var goodsId: String? = null
    private var retrieveId: String? = null
    /**
     * These selection fields mirror the current choice: updateUI fills them from a loaded bean and
     * setGameInfo from the page, and the Next paths write them back into goodsBean.
     */
    private var mGameId: String? = null
    private var gameIcon: String? = null
    private var gameName: String? = null
    private var regionNames: String? = null
    private var serverNames: String? = null
    private var mSelectRegionId: Int = 0
    private var mSelectServerId: Int = 0

    private var isRetrieve: Int = 0

    /**
     * Created on the first Process click and reused after that.
     */
    private var mDialog: ProcessDialog? = null
    /**
     * Replaced wholesale on each libertyConfigList emission, because it is cleared before the new
     * items are added.
     */
    private var processList = mutableListOf<LibertyConfigBean>()
    /**
     * The adapter reports one page per title, so this array and fragments must both hold two
     * entries.
     */
    private val mTitles = arrayOf("热门手游", "热门端游")

    /**
     * Index 0 is built with type 1 and index 1 with type 2; initData addresses both indices
     * directly.
     */
    private val fragments: ArrayList<SelectGameReleaseFragment> = ArrayList()
    private var mediator: TabLayoutMediator? = null

    override fun createObserve() {
        super.createObserve()
        mViewModel.libertyConfigList.observe(mContext) {
            processList.clear()
            processList.addAll(it)
        }
        // An existing goods record is marked editType 2, finished editing and not a release.
        mViewModel.editGoodsInfoValue.observe(mContext) {
            it.isFinishEdit = true
            it.isRelease = false
            it.editType = 2
            goodsBean = it
            updateUI()
        }
        // An estimate gets editType 3 and carries the reportId it was loaded with.
        mViewModel.editEstimateGoodsInfoValue.observe(mContext) {
            it.editType = 3
            it.reportId = reportId
            goodsBean = it
            updateUI()
        }
        // A retrieve record gets editType 4 and carries its retrieveId.
        mViewModel.editRetrieveGoodsInfoValue.observe(mContext) {
            it.editType = 4
            it.retrieve_id = retrieveId
            goodsBean = it
            updateUI()
        }
        // This is the new-listing result from getAddsGoodsInfo: it writes the selection into
        // goodsBean, creates gameItemMap if absent, copies only stepOne, is_guidance and
        // is_tencent from the response, then caches and launches.
        mViewModel.goodsInfoValue.observe(mContext) {
            goodsBean.game_id = mGameId
            goodsBean.game_name = gameName
            goodsBean.game_icon = gameIcon
            goodsBean.game_region_id = mSelectRegionId
            goodsBean.game_server_id = mSelectServerId
            goodsBean.regionName = regionNames
            goodsBean.serverName = serverNames
            goodsBean.`is_retrieve` = isRetrieve
            if (goodsBean.gameItemMap == null) {
                goodsBean.gameItemMap = AddsGoodsInfoBean()
            }
            goodsBean.gameItemMap?.stepOne = it.stepOne
            goodsBean.gameItemMap?.`is_guidance` = it.`is_guidance`
            goodsBean.gameItemMap?.`is_tencent` = it.`is_tencent`
            CacheManager.saveEditGoodsInfo(goodsBean)
            GameInfoEditActivity.launch(mContext)
        }
    }

    /**
     * Used in report and retrieve modes; it writes the same selection fields as the new-listing
     * path but leaves gameItemMap as loaded.
     */
    private fun fillInGoodsInfo() {
        goodsBean.game_id = mGameId
        goodsBean.game_name = gameName
        goodsBean.game_icon = gameIcon
        goodsBean.game_region_id = mSelectRegionId
        goodsBean.game_server_id = mSelectServerId
        goodsBean.regionName = regionNames
        goodsBean.serverName = serverNames
        goodsBean.`is_retrieve` = isRetrieve
        CacheManager.saveEditGoodsInfo(goodsBean)
        GameInfoEditActivity.launch(mContext)
    }

    /**
     * New-listing setup: a fresh bean's defaults become the selection, editType is 1, and pages 0
     * and 1 are given types 1 and 2 explicitly.
     */
    private fun initData() {
        goodsBean = EditGoodsInfoBean()
        mGameId = goodsBean.game_id
        gameIcon = goodsBean.game_icon
        gameName = goodsBean.game_name
        regionNames = goodsBean.regionName
        serverNames = goodsBean.serverName
        mSelectRegionId = goodsBean.game_region_id
        mSelectServerId = goodsBean.game_server_id
        isRetrieve = goodsBean.`is_retrieve`
        goodsBean.editType = 1
        // A platformType of 2 opens the second page.
        if (goodsBean.platformType == 2) {
            mBinding.viewPager.currentItem = 1
        }
        fragments[0].setIsReselect(
            1,
            false,
            goodsBean.editType,
            mGameId,
            gameIcon,
            gameName,
            regionNames,
            serverNames,
            mSelectRegionId,
            mSelectServerId,
            isRetrieve
        )
        fragments[0].updateUI()
        fragments[1].setIsReselect(
            2,
            false,
            goodsBean.editType,
            mGameId,
            gameIcon,
            gameName,
            regionNames,
            serverNames,
            mSelectRegionId,
            mSelectServerId,
            isRetrieve
        )
        fragments[1].updateUI()
    }

    /**
     * Goods-edit path: only region, server and their names are overwritten, never the game. The
     * stored region is compared before it is overwritten. For example, stored 3 and selected 5
     * clears roleList and the first value of the stepOne item whose name contains the matched
     * text, while equal regions keep both. A server-only change clears nothing.
     */
    private fun initEditData() {
        // Disables the tab layout for this edit path.
        mBinding.tabLayout.isEnabled = false
        if (goodsBean.game_region_id != mSelectRegionId) {
            goodsBean.roleList = null //重新选择了区服
            val regionIdItem = goodsBean.gameItemMap?.stepOne?.find { it.name!!.contains("营地ID") }?.itemValueList?.get(0) //草，改了营地id
            regionIdItem?.value = null
        }
        goodsBean.game_region_id = mSelectRegionId
        goodsBean.game_server_id = mSelectServerId
        goodsBean.regionName = regionNames
        goodsBean.serverName = serverNames
        CacheManager.saveEditGoodsInfo(goodsBean)
        GameInfoEditActivity.launch(mContext)
    }

    /**
     * offscreenPageLimit equals the fragment count, so both pages are kept, and the adapter hands
     * out the instances held in fragments, the same ones updateUI and initData call into.
     */
    private fun initViewPager() {
        fragments.clear()
        fragments.add(SelectGameReleaseFragment.newInstance(1))
        fragments.add(SelectGameReleaseFragment.newInstance(2))
        mBinding.viewPager.offscreenPageLimit = fragments.size
        val viewPager2 = mBinding.viewPager
        viewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        viewPager2.registerOnPageChangeCallback(changeCallback)
        // Each tab gets an inflated custom view whose indicator starts hidden; changeCallback
        // styles the selected one afterwards.
        mediator = TabLayoutMediator(
            mBinding.tabLayout,
            viewPager2
        ) { tab, position ->
            val customView: View =
                LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null)
            val title = customView.findViewById<TextView>(R.id.tv_name)
            val indicate = customView.findViewById<View>(R.id.tv_index)
            title.text = mTitles[position]
            indicate.visibility = View.INVISIBLE
            tab.customView = customView
        }
        mediator?.attach()
    }

    private val changeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Walks every tab. For example, selecting position 1 sets tab 0 to 14f with its
            // indicator hidden and tab 1 to 18f with its indicator shown.
            override fun onPageSelected(position: Int) {
                val tabCount = mBinding.tabLayout.tabCount
                if (tabCount > 0) {
                    var i = 0
                    while (i < tabCount) {
                        val tab = mBinding.tabLayout.getTabAt(i)!!
                        val customView: View? = tab.customView
                        val title = customView?.findViewById<TextView>(R.id.tv_name)
                        val indicate = customView?.findViewById<View>(R.id.tv_index)
                        if (tab.position == position) {
                            title?.textSize = 18f
                            indicate?.visibility = View.VISIBLE
                        } else {
                            title?.textSize = 14f
                            indicate?.visibility = View.INVISIBLE
                        }
                        i++
                    }
                }
            }
        }

    private fun setClickListener() {
        mBinding.btnProcess.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (mDialog == null) {
                    mDialog = ProcessDialog(mContext)
                }
                mDialog?.show(processList)
            }
        })
        mBinding.btnBack.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
        mBinding.btnNext.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
            // Reports the analytics event on every click, before the mode branch.
            MobclickAgent.onEvent(mContext, "sell_issue_game_click")
            // Same precedence as getEvent, so the finishing path matches the way the bean was
            // loaded.
            if (goodsId.isNullOrEmpty().not()) {
                initEditData()
            } else if (reportId.isNullOrEmpty().not()) {
                fillInGoodsInfo()
            } else if (retrieveId.isNullOrEmpty().not()) {
                fillInGoodsInfo()
            } else {
                // With no game chosen, mGameId is null and the click does nothing; otherwise the
                // response arrives in the goodsInfoValue observer.
                mGameId?.let { mViewModel.getAddsGoodsInfo(it) }
            }
        }
        })
    }

    /**
     * Copies the bean into the selection fields, then reapplies them to every page.
     */
    private fun updateUI() {
        mGameId = goodsBean.game_id
        gameIcon = goodsBean.game_icon
        gameName = goodsBean.game_name
        regionNames = goodsBean.regionName
        serverNames = goodsBean.serverName
        mSelectRegionId = goodsBean.game_region_id
        mSelectServerId = goodsBean.game_server_id
        isRetrieve = goodsBean.`is_retrieve`
        if (goodsBean.platformType == 2) {
            mBinding.viewPager.currentItem = 1
        }
        // pos is incremented before use, so the pages receive types 1 and 2, the same as in
        // initData.
        var pos = 0
        fragments.forEach {
            pos++
            it.setIsReselect(
                pos,
                false,
                goodsBean.editType,
                mGameId,
                gameIcon,
                gameName,
                regionNames,
                serverNames,
                mSelectRegionId,
                mSelectServerId,
                isRetrieve
            )
            it.updateUI()
        }
    }

    /**
     * A disabled Next button is drawn at 0.4 alpha and an enabled one at full opacity.
     */
    fun canClick(isSelectServer: Boolean) {
        if (isSelectServer) {
            mBinding.btnNext.isEnabled = true
            mBinding.btnNext.alpha = 1.0f
        } else {
            mBinding.btnNext.isEnabled = false
            mBinding.btnNext.alpha = 0.4f
        }
    }

    /**
     * Loading starts only once this event arrives; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "game_list_load_finish" -> {
                if (goodsId.isNullOrEmpty().not()) {
                    goodsId?.let {
                        mViewModel.getEditGoodsInfo(it)
                    }
                } else if (reportId.isNullOrEmpty().not()) {
                    reportId?.let {
                        mViewModel.getEditEstimateGoodsInfo(it)
                    }
                } else if (retrieveId.isNullOrEmpty().not()) {
                    retrieveId?.let {
                        mViewModel.retrieveToGoods(it)
                    }
                } else {
                    initData()
                }
            }
        }
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    /**
     * Extras overwrite the fields only when present. The config request with "2" fills processList
     * for the Process dialog.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        intent.getStringExtra("reportId")?.let {
            reportId = it
        }
        intent.getStringExtra("goodsId")?.let {
            goodsId = it
        }
        intent.getStringExtra("retrieveId")?.let {
            retrieveId = it
        }
        initViewPager()
        setClickListener()
        mViewModel.getLibertyConfig("2")
    }

    /**
     * Detaches the mediator and removes the page callback and EventBus registration before the
     * base teardown.
     */
    override fun onDestroy() {
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Stores the choice in the selection fields only; goodsBean is not touched until a Next path
     * writes them into it.
     */
    fun setGameInfo(
        mGameId: String?,
        gameIcon: String?,
        gameName: String?,
        regionName: String?,
        serverName: String?,
        mSelectRegionId: Int,
        mSelectServerId: Int,
        isRetrieve: Int
    ) {
        this.mGameId = mGameId
        this.gameIcon = gameIcon
        this.gameName = gameName
        this.regionNames = regionName
        this.serverNames = serverName
        this.mSelectRegionId = mSelectRegionId
        this.mSelectServerId = mSelectServerId
        this.isRetrieve = isRetrieve
    }
}

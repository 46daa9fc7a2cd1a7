/*
 * Lets the user re-pick the game, region and server for a goods draft that is being edited,
 * reading the draft from CacheManager and writing it back. initView copies the cached
 * EditGoodsInfoBean into the selection fields, builds two SelectGameReleaseFragment pages seeded
 * with that selection, and asks the view model for the process config. setGameInfo replaces the
 * held selection and canClick toggles the Next button. On Next, an unchanged game id updates the
 * cached draft and posts "game_reselect_server"; a different game id makes the view model fetch
 * goods info, and the observer builds a new draft and posts "game_reselect_type". Both paths
 * finish the activity.
 */
package com.valneria.sell.activity.release

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityReselectGameBinding
import com.valneria.sell.dialog.ProcessDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReSelectGameActivity :BaseVMBActivity<SelectGameReleaseViewModel, ActivityReselectGameBinding>(R.layout.activity_reselect_game){
    private var mGameId: String?=null
    private var gameIcon: String?=null
    private var gameName: String?=null
    private var regionNames: String?=null
    private var serverNames: String?=null
    private var mSelectRegionId=0
    private var isRetrieve=0
    private var mSelectServerId=0
    private var mDialog: ProcessDialog? = null
    private var processList:MutableList<LibertyConfigBean> = mutableListOf()
    private var mediator: TabLayoutMediator?=null
    /**
     * Assigned in initView before initViewPager reads editType, and replaced by a new bean when
     * goods info arrives for a different game.
     */
    private lateinit var goodsBean: EditGoodsInfoBean
    /**
     * Its size is the page count, and index i pairs with the fragment made by newInstance(i + 1).
     */
    private val mTitles = arrayOf("热门手游","热门端游")
    private val fragments = arrayListOf<SelectGameReleaseFragment>()

    private fun initViewPager() {
        // Clearing first keeps the list at exactly two fragments if this runs again.
        fragments.clear()
        fragments.add(SelectGameReleaseFragment.newInstance(1))
        fragments.add(SelectGameReleaseFragment.newInstance(2))
        fragments.forEachIndexed { i, it ->
            it.setIsReselect(i + 1,true,goodsBean.editType,mGameId,gameIcon, gameName,regionNames,serverNames,mSelectRegionId,mSelectServerId,isRetrieve)
        }
        // createFragment hands back the prebuilt instances, so the fragments refreshed in getEvent
        // are the same objects the pager shows.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
            override fun getItemCount(): Int {
                return mTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(changeCallback)
        // Each tab gets a custom view whose tv_index starts invisible; changeCallback later makes
        // it visible and enlarges the title for the selected page.
        mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val v = LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null)
            val title = v.findViewById<TextView>(R.id.tv_name)
            val index = v.findViewById<View>(R.id.tv_index)
            title.text = mTitles[position]
            index.visibility = View.INVISIBLE

            tab.customView = v
        }.also { it.attach() }

    }

    private fun setClickListener() {
        mBinding.titleLayout.setTitleText("游戏及区服")
        mBinding.tvPublishProcess.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // The dialog is built once and reused; it shows whatever processList holds, which
                // stays empty until libertyConfigList has delivered.
                if (mDialog == null){
                    mDialog = ProcessDialog(mContext)
                }
                mDialog?.show(processList)
            }
        })

        mBinding.tvNext.setOnClickListener {
            MobclickAgent.onEvent(mContext,"sell_issue_game_click")
            // Same game: only the region and server change, so the rest of the draft, including
            // its filled-in items, is kept.
            if (goodsBean.game_id == mGameId){
                if (goodsBean.game_region_id != mSelectRegionId){
                    //修改了区服，需要让之前输入的id置空
                    goodsBean.roleList = null
                    goodsBean.gameItemMap?.stepOne?.find { it.name!!.contains("营地ID") }?.itemValueList?.get(0)?.value = null
                }
                goodsBean.game_region_id = mSelectRegionId!!
                mSelectServerId?.let { goodsBean.game_server_id = it }
                goodsBean.regionName = regionNames
                goodsBean.serverName = serverNames
                goodsBean.is_retrieve = isRetrieve
                // The draft is saved before the event is posted, so the cache already holds the
                // new region and server when the event goes out.
                CacheManager.saveEditGoodsInfo(goodsBean)
                EventBus.getDefault().post(EventBean("game_reselect_server"))
                finish()
            }else{
                // Different game: the result comes back through goodsInfoValue in createObserve,
                // which writes the draft and finishes.
                mViewModel.getAddsGoodsInfo(mGameId!!)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Each delivery replaces the list contents rather than appending, so repeated loads do not
        // duplicate steps.
        mViewModel.libertyConfigList.observe(mContext) {
            processList.clear()
            processList.addAll(it)
        }
        mViewModel.goodsInfoValue.observe(mContext) {
            // A fresh bean drops every field of the old draft; only the game, the region and
            // server selection, and stepOne, is_guidance and is_tencent from the response are
            // carried into it.
            goodsBean = EditGoodsInfoBean()
            goodsBean.game_id = mGameId
            goodsBean.game_name = gameName
            goodsBean.game_icon = gameIcon
            goodsBean.game_region_id = mSelectRegionId!!
            mSelectServerId?.let { goodsBean.game_server_id = it }
            goodsBean.regionName = regionNames
            goodsBean.serverName = serverNames
            goodsBean.is_retrieve = isRetrieve
            if (goodsBean.gameItemMap == null){
                goodsBean.gameItemMap = AddsGoodsInfoBean()
            }
            goodsBean.gameItemMap?.stepOne = it.stepOne
            goodsBean.gameItemMap?.is_guidance = it.is_guidance
            goodsBean.gameItemMap?.is_tencent = it.is_tencent
            CacheManager.saveEditGoodsInfo(goodsBean)
            EventBus.getDefault().post(EventBean("game_reselect_type"))
            finish()
        }
    }

    /**
     * Next is enabled at full opacity when a server is selected, and disabled at half opacity
     * otherwise.
     */
    fun canClick(isSelectServer:Boolean){
        mBinding.tvNext.apply {
            if (isSelectServer){
                isEnabled = true
                alpha = 1.0f
            }else{
                isEnabled = false
                alpha = 0.5f
            }
        }
    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback(){
        // Restyles every tab on each page change: with position 1, tab 0 gets a 14sp title and a
        // hidden index, while tab 1 gets an 18sp title and a visible index.
        override fun onPageSelected(position: Int) {
            mBinding.tabLayout.apply {
                if (tabCount > 0){
                    for (i in  0 until tabCount){
                        val tabAt = getTabAt(i)
                        val title = tabAt!!.customView?.findViewById<TextView>(R.id.tv_name)
                        val index = tabAt.customView?.findViewById<View>(R.id.tv_index)
                        if (tabAt.position == position){
                            title?.textSize = 18F
                            index?.let {
                                it.visibility = View.VISIBLE
                            }
                        }else{
                            title?.textSize = 14F
                            index?.let{
                                it.visibility = View.INVISIBLE
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Delivered on the main thread, because the handlers touch fragment UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean){
        when(bean.type){
            "game_list_load_finish2" -> {
                fragments.forEach {
                    it.updateUI()
                }
            }

        }
    }

    /**
     * Updates only the activity's fields; goodsBean is not changed until Next is pressed or goods
     * info arrives.
     */
    fun setGameInfo(mGameId: String?,gameIcon: String?,gameName: String?,regionName: String?,
                    serverName: String?,mSelectRegionId: Int,mSelectServerId: Int,isRetrieve: Int){
        this.mGameId = mGameId
        this.gameIcon = gameIcon
        this.gameName = gameName
        regionNames = regionName
        serverNames = serverName
        this.mSelectRegionId = mSelectRegionId
        this.mSelectServerId = mSelectServerId
        this.isRetrieve = isRetrieve
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so events reach this activity only while
        // it is alive.
        EventBus.getDefault().register(this)
        // Requires a draft to already be cached; the !! throws if CacheManager has none.
        goodsBean = CacheManager.editGoodsInfo!!
        goodsBean.apply {
            mGameId = game_id
            gameIcon = game_icon
            gameName = game_name
            regionNames = regionName
            serverNames = serverName
            mSelectRegionId = game_region_id
            mSelectServerId = game_server_id
            isRetrieve = is_retrieve

        }
        // Runs after the fields are filled from the draft, so the fragments are seeded with the
        // current selection.
        initViewPager()
        setClickListener()
        mViewModel.getLibertyConfig("2")
    }

    /**
     * The mediator is detached and the page callback removed before the activity is torn down.
     */
    override fun onDestroy() {
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object{
        /**
         * Passes no extras; the activity takes all of its state from the draft held by
         * CacheManager.
         */
        fun launch(context: Context){
            val intent =Intent(context, ReSelectGameActivity::class.java).apply {

            }
            context.startActivity(intent)
        }
    }

}

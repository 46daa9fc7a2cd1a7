/*
 * Builds and drives the app's home screen. Data from the view model, requested in lazyLoadData and
 * again on each pull-to-refresh, fills the shortcut menu, guide image, capsule banner,
 * recent-order ticker and one HomeItemFragment page per game tab. currentIndex, set by
 * changeCallback when the pager changes page, decides which page receives load-more, reset and
 * sticky-offset calls from the refresh layout. The fragment registers with EventBus in initView
 * and unregisters in onDestroyView, and getEvent keeps the message red dot in step with events
 * posted from here and elsewhere. It also checks the server version, offers an update dialog and
 * opens consult chats or login depending on whether a user is logged in.
 */
package com.valneria.home.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.HotHistoryBean
import com.valneria.base.dialog.ConsultSelectClickCallback
import com.valneria.base.dialog.UpdateDialog
import com.valneria.base.dialog.showConsultSelectDialog
import com.valneria.base.ext.getImUnreadPoint
import com.valneria.base.ext.initFloatView
import com.valneria.base.ext.openMsgFloatView
import com.valneria.base.ext.updateMsgRedView
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.BaseUrlUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.widgets.gameSelect.GameSelectListener
import com.valneria.base.widgets.gameSelect.GameSelectPopWindow
import com.valneria.base.widgets.gameSelect.LoadDataListener
import com.valneria.home.R
import com.valneria.home.activity.search.SearchActivity
import com.valneria.home.adapter.HomeBannerAdapter
import com.valneria.home.adapter.V2HomeMenuAdapter
import com.valneria.home.databinding.FragmentHome2Binding
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import java.io.File
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Paired with HomeViewModel, whose LiveData are observed in createObserve and whose requests are
 * made from lazyLoadData, the refresh listeners and click handlers.
 */
class HomeFragment2 : BaseVMBFragment<HomeViewModel, FragmentHome2Binding>(R.layout.fragment_home2) {

    companion object {
        fun newInstance() = HomeFragment2()
    }

    /**
     * Created on first use by showGameSelectPopWindow and reused afterwards; it stays null if that
     * has not run or no activity was attached, so the gameListData observer then does nothing.
     */
    private var gamePop: GameSelectPopWindow? = null

    private val homeMenuAdapter by lazy { V2HomeMenuAdapter() }

    /**
     * Rebuilt on every home-data emission: cleared first, then the server's game shortcuts plus
     * one trailing local "more" entry are added.
     */
    private var menuList = mutableListOf<HomeDataBean.ItemDetail>()

    /**
     * One page per IndexGame, rebuilt by initViewPager; it is indexed by currentIndex, so callers
     * check its size before touching a page.
     */
    private val fragments = mutableListOf<HomeItemFragment>()
    /**
     * Set only by changeCallback.onPageSelected; it stays 0 until the pager reports a selection.
     */
    private var currentIndex = 0
    private var mediator: TabLayoutMediator? = null

    /**
     * Taken from the first guide entry, and only when that entry has an image; read by the slogan
     * click handler for navigation and analytics.
     */
    private var guideId: String? = null
    private var guideUrl: String? = null


    override fun createObserve() {
        super.createObserve()
        // Each emission rebuilds the whole top section, so a pull-to-refresh replaces menus,
        // banner, pages and ticker instead of appending to them.
        mViewModel.homeDataValue.observe(mFragment) {
            getImUnreadPoint(mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            // Ends the refresh spinner as soon as data arrives, including when the payload is
            // null; requestError handles the failure path.
            mBinding.srlHome.finishRefresh()
            menuList.clear()
            it?.run {
                // A missing sensitive-word value clears the cache with null, so a stale word list
                // does not outlive a response that has none.
                imSensitiveWord?.let { CacheManager.saveSensitiveWord(it) } ?: CacheManager.saveSensitiveWord(null)
                indexDetail?.run {
                    game?.run {
                        menuList.addAll(this)
                        // The synthetic item uses id "more", which initMenu checks to open the
                        // main activity instead of running porcelainJump; its last argument is a
                        // local drawable used in place of a server image.
                        menuList.add(
                            HomeDataBean.ItemDetail(
                                null,
                                null,
                                "更多游戏",
                                "more",
                                null,
                                "",
                                0,
                                null,
                                null,
                                null,
                                R.mipmap.ic_more_game
                            )
                        )
                        initMenu(menuList)
                    }
                    // Only the first guide entry is used; with an empty list or no image, guideUrl
                    // and guideId keep their earlier values.
                    guide?.run {
                        if (isNotEmpty()) {
                            val data = get(0)
                            if (context != null && data.img != null) {
                                guideUrl = data.url
                                guideId = data.id
                            }
                        }
                    }
                    capsule?.run {
                        initBanner(this)
                    }
                }
                indexGame?.run {
                    initViewPager(this)
                }
                // With no hot-search list the cache is overwritten with an empty HotHistoryBean,
                // so searches never see terms from an earlier response.
                hotSearch?.let {
                    CacheManager.saveHotSearch(HotHistoryBean().apply {
                        hotList.addAll(it)
                    })
                } ?: CacheManager.saveHotSearch(HotHistoryBean(mutableListOf()))
                // Null and empty both hide the ticker container; only a non-empty list rebuilds
                // and starts the flipper.
                if (recentOrder.isNullOrEmpty()) {
                    mBinding.clLetters.visibility = View.GONE
                } else {
                    mBinding.clLetters.visibility = View.VISIBLE
                    recentOrder?.run { createViewFlipper(this) }
                }
            }
        }
        mViewModel.versionDataValue.observe(mFragment) {
            it?.run {
                if (this.request_url != null) {
                    val url = this.request_url!!
                    if (!url.startsWith("https://") || !url.startsWith("http://")) {
                        "https://${url}"
                    }
                }
                // The update prompt is considered only when the response carries upgrade text.
                if (!this.upgrade_content.isNullOrEmpty()) {
                    val apkFilePath = CacheManager.getUpdateApkFilePath()
                    var filePathLength = 0
                    if (apkFilePath != null) {
                        filePathLength = apkFilePath.length
                    }
                    // Builds on this channel value skip the in-app update dialog completely.
                    if (AppUtil.getWalleChannel() != "huawei") {
                        context?.let {
                            val versionName = AppUtil.getAppVersionName(it)
                            val versionArr = versionName.split(".")
                            this.version?.let { serverVersion ->
                                val split = serverVersion.split(".")
                                val lastVersion = CacheManager.getLastUpdateVersion()
                                // The server version is saved before the newer-than check, so a
                                // non-forced version prompts at most once: with "2.4.0" already
                                // stored and is_force_upgrade 0, a later response with "2.4.0"
                                // shows nothing, while is_force_upgrade 1 re-checks every time.
                                if (is_force_upgrade == 1 || lastVersion != serverVersion) {
                                    CacheManager.setLastUpdateVersion(serverVersion)
                                    // Versions are compared part by part as numbers, so
                                    // "2.10.0" is newer than "2.9.0".
                                    if (AppUtil.isNewerVersion(split, versionArr)) {
                                        activity?.let { fragmentActivity ->
                                            val updateDialog = UpdateDialog(fragmentActivity, this)
                                            updateDialog.show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mViewModel.gameListData.observe(mFragment) {
            // Pages loaded through the game-select popup's LoadDataListener arrive here and are
            // handed to the popup.
            gamePop?.setData(it)
        }
        mViewModel.waiterValue.observe(mFragment) {
            enterPeerChat(it)
        }
        // Results of shareSalesWaiter from the consult dialog; null results are ignored, anything
        // else opens the peer chat.
        mViewModel.shareSalesWaiterValue.observe(mFragment) {
            it?.let {
                enterPeerChat(it)
            }
        }
    }

    /**
     * Both choices call the same request and differ only in the second argument ("2" for confirm,
     * "1" for cancel); the result comes back through shareSalesWaiterValue.
     */
    private fun showConsultDialog() {
        val content = getString(R.string.buy_goods_or_bargain)
        showConsultSelectDialog(mContext, false, content, object : ConsultSelectClickCallback {
            override fun onSureClick() {
                mViewModel.shareSalesWaiter("0", "2", "1")
            }

            override fun onCancelClick() {
                mViewModel.shareSalesWaiter("0", "1", "1")
            }
        })
    }

    private fun enterPeerChat(it: String) {
        RouterManager.getInstance().openPeerChatActivity(it, "chat")
    }

    @SuppressLint("WrongConstant")
    private fun createViewFlipper(list: MutableList<HomeDataBean.RecentOrder>) {
        // Old ticker views are removed first, so repeated home-data emissions replace the items
        // rather than adding to them.
        mBinding.viewFlipper.apply {
            removeAllViews()
            setInAnimation(context, R.anim.flipper_bottom_in)
            setOutAnimation(context, R.anim.flipper_top_out)
            list.forEach {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.home_quick_report_item_layout, null, false)
                val clRoot = view as ConstraintLayout
                val tvPrice = clRoot.findViewById<TextView>(R.id.tv_price)
                val tvContent = clRoot.findViewById<TextView>(R.id.tv_content)
                // The price is shown as the raw pay_amount with a yuan sign in front; no number
                // formatting is applied.
                tvPrice.text = "￥${it.pay_amount}"
                var content = "${it.nickname} 刚买了${it.game_name}账号：${it.goodsItemTitle}"
                // The text first goes through HtmlTagUtil.replaceSpan, and fromHtml then handles
                // the "newSpan" tag with HtmlTagHandler, so styled parts of the order text render
                // as spans.
                content = HtmlTagUtil.replaceSpan(content)
                val result =
                    HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler("newSpan", context))
                // Drops one trailing newline from the parsed text so the single-line ticker item
                // does not get an extra empty line.
                tvContent.text = result.removeSuffix("\n")
                clRoot.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        // Each ticker item opens the same transaction-report H5 page under the
                        // base H5 URL, whichever order was clicked.
                        SchemaUtil().startIntent(context , "${BaseUrlUtils.getBaseH5Url()}/transactionreport")
                    }
                })
                addView(clRoot)
            }
            startFlipping()
        }
    }

    override fun initView() {
        // Must be balanced by the unregister in onDestroyView; getEvent only receives events while
        // registered.
        EventBus.getDefault().register(this)
        val apkFilePath = CacheManager.getUpdateApkFilePath()
        apkFilePath?.run {
            // If an update APK path was cached, installation is started when the view is created;
            // a non-empty path whose file cannot be used only prints the exception.
            if (this.isNotEmpty()) {
                try {
                    val apkFile = File(apkFilePath)
                    activity?.run {
                        AppUtil.installApkO(this, apkFile)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Starts both requests before wiring listeners; their results come back through the observers
     * set up in createObserve.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getHomeData()
        mViewModel.getVersionData()
        mBinding.apply {
            initFloatViews(clHomeCustomer)
            initFloatViews(included.clHomeMsg)
            // While the footer is dragged, the same offset goes to the current page's setStick and
            // to scrollerLayout.stickyOffset so the page and the outer layout stay aligned.
            srlHome.setOnMultiListener(object : SimpleMultiListener() {
                override fun onFooterMoving(
                    footer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    extendHeight: Int
                ) {
                    if (fragments.size > currentIndex) {
                        fragments[currentIndex].setStick(offset)
                    }
                    mBinding.scrollerLayout.stickyOffset = offset
                }
            })
            // Index 1 of the permanently sticky views is the one watched; when it is stuck the
            // search bar turns white with a filled field and the top background image is removed,
            // and every other case restores the transparent look.
            scrollerLayout.setOnPermanentStickyChangeListener { sticky ->
                if (sticky.size > 1) {
                    val scrollView = sticky[1]
                    if (mBinding.scrollerLayout.theChildIsStick(scrollView)) {
                        clSearch.setBackgroundResource(R.color.white)
                        llSearch.setBackgroundResource(R.drawable.shape_18r_f3_bg)
                        ivHomeTopBg.setImageResource(0)
                        view.visibility = View.VISIBLE
                    } else {
                        clSearch.setBackgroundResource(0)
                        llSearch.setBackgroundResource(R.drawable.shape_18_radius_bg)
                        ivHomeTopBg.setImageResource(R.mipmap.img_home_top3)
                        view.visibility = View.INVISIBLE
                    }
                } else {
                    clSearch.setBackgroundResource(0)
                    llSearch.setBackgroundResource(R.drawable.shape_18_radius_bg)
                    ivHomeTopBg.setImageResource(R.mipmap.img_home_top3)
                    view.visibility = View.INVISIBLE
                }
            }
            llSearch.setOnClickListener(clickListener)
            ivHomeTopCustomer.setOnClickListener(clickListener)
            ivHomeSlogan.setOnClickListener(clickListener)
            ivCustomerClose.setOnClickListener(clickListener)
            clEstimate.setOnClickListener(clickListener)
            clRecycle.setOnClickListener(clickListener)
            // Re-enables load-more, which may have been turned off earlier, so a fresh list can
            // page again.
            srlHome.setOnRefreshListener {
                srlHome.setEnableLoadMore(true)
                // When no pages exist yet, a pull-to-refresh only requests home data again.
                if (fragments.size > currentIndex) {
                    fragments[currentIndex].resetData()
                }
                mViewModel.getHomeData()
            }
            srlHome.setOnLoadMoreListener {
                // With no pages yet, load-more does nothing and the footer is ended by
                // requestError or by a page's finishLoadMore callback.
                if (fragments.size > currentIndex) {
                    fragments[currentIndex].loadMoreData()
                }
            }
        }
    }

    private fun initViewPager(list: MutableList<HomeDataBean.IndexGame>) {
        // Old pages are discarded and new HomeItemFragment instances are built for every call, so
        // each home-data emission recreates all tab pages.
        fragments.clear()
        mBinding.apply {
            for (iindexGame in list) {
                val homeItemFragment = HomeItemFragment.newInstance(iindexGame.id, iindexGame.icon)
                homeItemFragment.setOnHomeItemClickListener(object : HomeItemFragment.OnHomeItemClickListener {
                    // Left empty, so a page asking to change load-more has no effect here.
                    override fun setEnableLoadMore(enable: Boolean) {
                    }

                    override fun finishLoadMore() {
                        srlHome.finishLoadMore()
                    }

                    override fun scrollToChild(view: View) {
                        // The view passed in is ignored; the outer layout always scrolls to the
                        // pager itself.
                        scrollerLayout.scrollToChild(consecutiveViewPager2)
                    }
                })
                fragments.add(homeItemFragment)
            }
            // ViewPager2 rejects an offscreen limit below 1 apart from its default value, so an
            // empty list still sets 1; otherwise every page is kept alive, for example 5 tabs keep
            // 5 pages.
            consecutiveViewPager2.offscreenPageLimit = fragments.size.coerceAtLeast(1)
            consecutiveViewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // Removing before adding keeps exactly one callback registered, however many times
            // home data is reloaded.
            consecutiveViewPager2.unregisterOnPageChangeCallback(changeCallback)
            consecutiveViewPager2.registerOnPageChangeCallback(changeCallback)
            // The old mediator is detached before a new one is attached to the same TabLayout and
            // pager, so tabs are rebuilt once per data set.
            mediator?.detach()
            mediator = TabLayoutMediator(tabLayout, consecutiveViewPager2.viewPager2) { tab, position ->
                val view = LayoutInflater.from(context).inflate(R.layout.home_game_tab_item_layout, null)
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvIndex = view.findViewById<View>(R.id.tv_index)
                tvName.text = list[position].name
                // Every tab starts unselected; changeCallback then enlarges the selected name and
                // shows its indicator.
                tvIndex.visibility = View.INVISIBLE
                tab.customView = view
            }
            mediator?.attach()
        }
    }

    private fun initMenu(list: MutableList<HomeDataBean.ItemDetail>) {
        mBinding.rvGameItem.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Positions map directly into the adapter data, which includes the trailing "more"
            // item added in createObserve.
            homeMenuAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as HomeDataBean.ItemDetail
                if (bean.id == "more") {
                    RouterManager.getInstance().openMainActivity(1)
                } else {
                    try {
                        val hashMap = HashMap<String, String>()
                        hashMap["icon_id"] = bean.id.toString()
                        hashMap["icon_name"] = bean.name.toString()
                        hashMap["icon_route"] = bean.url.toString()
                        // Analytics failures are caught so that the navigation below still runs.
                        MobclickAgent.onEvent(context, "Icon_Click", hashMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    porcelainJump(bean)
                }
            }
            homeMenuAdapter.setNewInstance(list)
            adapter = homeMenuAdapter
            // Links the custom scroll bar to the horizontal menu after the adapter is set.
            mBinding.scrollBar.bindScrollView(mBinding.rvGameItem)
        }

    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Also records currentIndex, which the refresh, load-more, footer and scrollTop code all
        // use to find the active page.
        override fun onPageSelected(position: Int) {
            currentIndex = position
            val count = mBinding.tabLayout.tabCount
            if (count > 0) {
                for (i in 0 until count) {
                    // Tabs at positions 0 until tabCount are assumed to exist; each one's custom
                    // view is looked up, and a tab without one is skipped through the null-safe
                    // calls.
                    val tab = mBinding.tabLayout.getTabAt(i)!!
                    tab.run {
                        val tvName = customView?.findViewById<TextView>(R.id.tv_name)
                        val tvIndex = customView?.findViewById<View>(R.id.tv_index)
                        if (this.position == position) {
                            // Selected tab name becomes 18 and others 14, in the TextView's
                            // default scaled-pixel unit, with the indicator shown only under the
                            // selected tab.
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
    }

    /**
     * Shared by the search bar, top customer icon, slogan, close button, estimate and recycle
     * entries; the view id picks the action.
     */
    private var clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.cl_recycle -> RouterManager.getInstance().openV2RecycleGameSelectActivity()
                R.id.cl_estimate -> {
                    MobclickAgent.onEvent(context, "home_estimate_click")
                    RouterManager.getInstance().openEstimateGameSelectActivity()
                }
                R.id.ll_search -> {
                    context?.run {
                        MobclickAgent.onEvent(context, "click_frequency")
                        SearchActivity.launch(this, null, null)
                    }
                }
                R.id.iv_home_top_customer -> {
                    // Logged-in users get the consult dialog; others are sent to one-key login.
                    if (UserManager.isLogin()) {
                        showConsultDialog()
                    } else {
                        context?.let {
                            OneKeyLoginUtil().toLogin(it)
                        }
                    }
                }
                R.id.iv_home_slogan -> {
                    // Does nothing until createObserve has stored a guide URL from the first guide
                    // entry with an image.
                    guideUrl?.run {
                        val url = this
                        try {
                            val hashMap = HashMap<String, String>()
                            hashMap["image_id"] = guideId.toString()
                            hashMap["image_route"] = url
                            MobclickAgent.onEvent(context, "Homepage_guide", hashMap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        context?.run {
                            SchemaUtil().startIntent(this, url)
                        }
                    }
                }
                R.id.iv_customer_close -> {
                    mBinding.apply {
                        // Shrinks and fades the floating customer view into the position and size
                        // of the top customer icon over one second.
                        translateAnim(clHomeCustomer, ivHomeTopCustomer, 1000)
                    }
                }
            }
        }
    }

    /**
     * Indexes fragments without a size check, so it expects initViewPager to have built at least
     * currentIndex + 1 pages; it resets the inner list and then scrolls the outer layout back to
     * the slogan row.
     */
    fun scrollTop() {
        fragments[currentIndex].scrollToPosition(0)
        mBinding.scrollerLayout.scrollToChild(mBinding.llHomeSlogan)
    }

    private fun initBanner(list: MutableList<HomeDataBean.ItemDetail>) {
        // An empty capsule list hides the banner and skips adapter setup.
        if (list.isEmpty()) {
            mBinding.homeBanner.visibility = View.GONE
            return
        }
        mBinding.homeBanner.apply {
            visibility = View.VISIBLE
            val adapter = HomeBannerAdapter(list)
            setAdapter(adapter)
            setIntercept(false)
            setIndicator(RectangleIndicator(context))
            setBannerRound(8f)
            setOnBannerListener(object : OnBannerListener<HomeDataBean.ItemDetail?> {
                override fun OnBannerClick(data: HomeDataBean.ItemDetail?, position: Int) {
                    try {
                        val hashMap = HashMap<String, String>()
                        // Any of id, name or url being null makes the non-null assertions throw
                        // inside the try, so the analytics event is skipped while the navigation
                        // below still runs.
                        hashMap["banner_id"] = data?.id!!
                        hashMap["banner_index"] = position.toString()
                        hashMap["banner_name"] = data.name!!
                        hashMap["banner_route"] = data.url!!
                        MobclickAgent.onEvent(context, "Capslue_Click", hashMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    data?.run {
                        // Same routing rule as porcelainJump: types 0, 1 and 2 open the url, 4
                        // opens the goods list by name and game_id, and any other type does
                        // nothing.
                        when (skip_type) {
                            1, 0, 2 -> {
                                url?.let { link ->
                                    context?.run {
                                        SchemaUtil().startIntent(this, link)
                                    }
                                }
                            }
                            4 -> {
                                name?.let { gameName ->
                                    data.game_id?.let { gameId ->
                                        RouterManager.getInstance()
                                            .openGoodsKindActivity(gameName, gameId)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Undoes what initView and initViewPager registered, before the view and its binding are
        // torn down.
        EventBus.getDefault().unregister(this)
        mediator?.detach()
        mBinding.consecutiveViewPager2.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroyView()
    }

    /**
     * The moving view ends at the target's position and size, fully transparent, and keeps those
     * values after the animation ends.
     */
    private fun translateAnim(view: View, target: View, durationMillis: Long) {
        // 属性动画
        val animatorSet = AnimatorSet()
        val x =
            ObjectAnimator.ofFloat(view, "translationX", 0f, target.getX() - view.getX())
        val y =
            ObjectAnimator.ofFloat(view, "translationY", 0f, target.getY() - view.getY())
        val sx: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, (target.getWidth() * 1f / view.getWidth()))
        val sy: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, (target.getHeight() * 1f / view.getHeight()))
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        //旋转中轴点 默认view中心
        view.pivotX = 0f
        view.pivotY = 0f
        animatorSet.playTogether(x, y, sx, sy, alpha)
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = durationMillis
        animatorSet.start()
    }

    private fun showGameSelectPopWindow() {
        // Created only once; later calls just show the same popup again.
        if (gamePop == null) {
            gamePop = activity?.let {
                GameSelectPopWindow(it, object : LoadDataListener {
                    override fun loadData(page: Int, type: Int) {
                        // Paged requests are answered through gameListData, which createObserve
                        // forwards to this popup.
                        mViewModel.getGameListData(page, type)
                    }
                }, object : GameSelectListener {
                    override fun selectGame(bean: GameListBean) {
                        bean.run {
                            name?.let { gameName ->
                                id?.let { gameId ->
                                    RouterManager.getInstance().openGoodsKindActivity(gameName, gameId)
                                }
                            }
                        }
                    }
                })
            }
        }
        gamePop?.show()
    }

    override fun onResume() {
        super.onResume()
        // The push id is uploaded on every resume while a user is logged in.
        if (UserManager.isLogin()) {
            mViewModel.uploadPushId()
        }
    }

    private fun porcelainJump(bean: HomeDataBean.ItemDetail) {
        bean.run {
            // Types 0, 1 and 2 open the item's url through SchemaUtil, 4 opens the goods-kind
            // screen when both name and game_id are present, and other types are ignored.
            when (skip_type) {
                1, 0, 2 -> {
                    url?.let { link ->
                        context?.run {
                            SchemaUtil().startIntent(this, link)
                        }
                    }
                }
                4 -> {
                    name?.let { gameName ->
                        game_id?.let { gameId ->
                            RouterManager.getInstance().openGoodsKindActivity(gameName, gameId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a single analytics event; each argument is turned into a string, so null values are
     * recorded as "null".
     */
    private fun porcelainBannerClick(
        bannerId: String?,
        index: String?,
        position: Int,
        name: String?,
        router: String?
    ) {
        try {
            val hashMap = HashMap<String, String>()
            hashMap["image_id"] = bannerId.toString()
            hashMap["image_index"] = index.toString()
            hashMap["porcelain_type"] = position.toString()
            hashMap["image_name"] = name.toString()
            hashMap["image_route"] = router.toString()
            MobclickAgent.onEvent(context, "PorcelainBannerq_Click", hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One handler serves both floating views, and the target view decides whether it opens the
     * consult dialog or the message panel; users who are not logged in are sent to login instead.
     */
    private fun initFloatViews(viewTarget: View) {
        initFloatView(viewTarget, object : OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                if (UserManager.isLogin()) {
                    if (viewTarget == mBinding.clHomeCustomer) {
                        MobclickAgent.onEvent(context, "HomeFloatBtn_Click")
                        showConsultDialog()
                    }else if(viewTarget ==  mBinding.included.clHomeMsg){
                        // This fragment is registered too, so the posted event also reaches its
                        // own getEvent and clears the red dot before the message panel opens.
                        EventBus.getDefault().post(EventBean("click_msg_tab", true))
                        openMsgFloatView(mContext)
                    }
                } else {
                    context?.let {
                        OneKeyLoginUtil().toLogin(it)
                    }
                }
            }
        })
    }


    /**
     * Runs on the main thread, so the red-dot views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // Both refresh events show the dot (1) and click_msg_tab hides it (0); other event types
        // are ignored.
        when (bean.type) {
            "refresh_message" -> {
                updateMsgRedView(1, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
            "refresh_peer_message" -> {
                updateMsgRedView(1, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
            "click_msg_tab" -> {
                updateMsgRedView(0, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
        }
    }

    /**
     * Ends both the refresh and load-more indicators on failure, because otherwise only successful
     * responses or the pages' own callbacks would end them.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.srlHome.finishRefresh()
        mBinding.srlHome.finishLoadMore()
    }
}

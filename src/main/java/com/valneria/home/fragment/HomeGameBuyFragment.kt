/*
 * Drives a home screen that lists goods for sale, filtered by a chosen game, with a game tab row,
 * quick-filter chips, an icon menu, a recent-order ticker and scroll-triggered tips. lazyLoadData
 * wires the listeners and asks the view model for home and version data, and the observers in
 * createObserve fill the views as results arrive. When home data arrives, the first game becomes
 * the selected one, and its id triggers the requests for options, servers, quick filters and the
 * first goods page. Filter state lives in the m-prefixed fields; every filter change rewrites them
 * and calls updateData, which fetches page 1 again. currentIndex and startIndex are shared with
 * the listener classes in this package and set where the search and select tips appear.
 */
package com.valneria.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.HotHistoryBean
import com.valneria.base.dialog.UpdateDialog
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.AreaClickListener
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.listener.ViewScrollCallBack
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.BaseUrlUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.base.widgets.gameSelect.GameSelectPopWindow
import com.valneria.home.R
import com.valneria.home.activity.search.SearchActivity
import com.valneria.home.adapter.HomeCatTabAdapter
import com.valneria.home.adapter.HomeMenuAdapter
import com.valneria.home.databinding.FragmentHomeGamebuyBinding
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The base class supplies mViewModel and mBinding and calls initView, createObserve and
 * lazyLoadData.
 */
class HomeGameBuyFragment : BaseVMBFragment<HomeViewModel, FragmentHomeGamebuyBinding>(
    R.layout.fragment_home_gamebuy
) {
    companion object {
        fun newInstance(): HomeGameBuyFragment {
            return HomeGameBuyFragment()
        }
    }


    private var isClose = false
    private var guideUrl: String? = null
    private var guideId: String? = null

    private var floatView: View? = null

    /**
     * Created on the first tap of ll_more and kept for later taps; gameListData only reaches it
     * once it exists.
     */
    var gamePop: GameSelectPopWindow? = null


    private var gameSelectOptionsBean: GameSelectOptionsBean? = null
    private var gameQuickFlitterBean: List<GameQuickFilterBean>? = null

    private val homeMenuAdapter by lazy {
        HomeMenuAdapter()
    }
    private var menuList: MutableList<HomeDataBean.ItemDetail> = mutableListOf()

    private var outAnimation: Animation? = null
    private var inAnimation: Animation? = null

    private var goodsSelectView: GoodsSelectView? = null

    /**
     * Id of the game whose goods are listed; set from the first index game on every home-data
     * result and sent as game_id in each goods request.
     */
    internal var mGameId: String = ""
    internal var mGameIcon = ""
    /**
     * Becomes true after the first use of the select view or a quick filter, and is never cleared.
     * It lowers the search-tip threshold from startIndex + 49 to startIndex + 29.
     */
    private var hasUseSelect = false
    /**
     * Goods page to request; set back to 1 by resetData and updateData and raised only by
     * loadMoreData.
     */
    private var page: Int = 1   //保存页码
    /**
     * Ids of the chosen attribute values, shared by the quick-filter chips and the select view. A
     * chip counts as selected when its id, as a string, is in this list.
     */
    private var mItemValueId: MutableList<String> = mutableListOf()
    private var mSortType: Int = 1  //排序类型
    private var mCustomSortId: String = ""  //自定义排序

    private var mSelectCertificateId: String? = ""

    private var mHidden = false
    private var mAdapter = HomeCatTabAdapter()
    private var mMiniPrice = 0 //最小价格

    private var mMaxPrice = 0 //最大价格

    private var mGameSeverId: Int = 0 //所选服务器

    private var mGameRegionId: Int = 0 //所选区服

    private var quickFilterId: Int = 0 //快捷筛选id

    /**
     * Last visible goods position, updated on every scroll event.
     */
    internal var currentIndex: Int = 0

    /**
     * Base position the tip thresholds are counted from. Most user actions copy currentIndex into
     * it, so the tips are timed from the last interaction and not from the top of the list.
     */
    internal var startIndex: Int = 0

    /**
     * 供同包的滚动监听访问视图绑定
     */
    internal val binding: FragmentHomeGamebuyBinding
        get() = mBinding


    override fun initView() {
        //APP启动后，下载好的最新apk会存起来，第一次进入的时候判断是否有新安装包，有就直接安装
        val updateApkFilePath = CacheManager.getUpdateApkFilePath()
        // Installs a previously downloaded package when a path is cached; any failure while
        // opening or installing is printed and the screen carries on.
        if (!updateApkFilePath.isNullOrEmpty() && updateApkFilePath.isNotEmpty()) {
            try {
                val file = File(updateApkFilePath)
                activity?.let { AppUtil.installApkO(it, file) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        outAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_out)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_in)

    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            homeDataValue.observe(this@HomeGameBuyFragment) {
                mBinding.refreshLayout.finishRefresh()
                // The menu list is cleared before the null check, so a null result still empties
                // it.
                menuList.clear()
                it?.run {
                    it.imSensitiveWord?.let {
                        CacheManager.saveSensitiveWord(it)
                    } ?: CacheManager.saveSensitiveWord(null)
                    it.indexDetail?.run {
                        this.game?.let { game ->
                            initMenu(game)
                        }
                    }
                    it.indexGame?.let { indexGame ->
                        try {
                            // The first game is always the one selected after a load. An empty
                            // list throws at this index, and the catch below skips the game
                            // requests and the tab row for that load.
                            indexGame[0].isSelect = true
                            indexGame[0].id?.run {
                                mGameId = this
                                mViewModel.getGameSelectOptions(this)
                                mViewModel.getGameServerList(this)
                                mViewModel.getGameQuickFilter(this)
                            }
                            indexGame[0].icon?.run {
                                mGameIcon = this
                            }
                            // Uses whatever page and filters are current; a pull-to-refresh has
                            // already reset them through resetData before asking for home data.
                            getMenuListData()
                            initTabs(indexGame, true)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }

                    //缓存热门搜索词
                    it.hotSearch?.let {
                        // The cached hot-search list is replaced on every load, and with an empty
                        // list when none is sent, so stale words don't remain.
                        var newHotSearchList = HotHistoryBean()
                        newHotSearchList.hotList.addAll(it)
                        CacheManager.saveHotSearch(newHotSearchList)
                    } ?: run {
                        var newHotSearchList = HotHistoryBean(ArrayList())
                        CacheManager.saveHotSearch(newHotSearchList)
                    }

                    if (this.recentOrder.isNullOrEmpty()){
                        mBinding.recentOrderFlipper.visibility = View.GONE
                    }else{
                        mBinding.recentOrderFlipper.visibility = View.VISIBLE
                        it.recentOrder?.let { orderList ->
                            createViewFlipper(orderList)
                        }
                    }
                }
            }
            versionDataValue.observe(this@HomeGameBuyFragment) {
                it?.run {
                    if (upgrade_content.isNullOrEmpty()) return@observe
                    // Builds for this store channel never show the update dialog.
                    if (AppUtil.getWalleChannel() == "huawei") return@observe
                    context?.apply {
                        // Versions are compared part by part as numbers, so "2.10.0" is newer
                        // than "2.9.0".
                        var currentAppVersion = AppUtil.getAppVersionName(this@apply).split(".")
                        version?.apply {
                            var newAppVersion = this@apply.split(".")
                            //强制更新每次都弹出，非强制更新当前每一版本只弹一次
                            val lastUpdateVersion = CacheManager.getLastUpdateVersion()
                            // A forced upgrade passes every time. A normal one passes only when
                            // the server version differs from the one stored last time, and
                            // storing it first means each normal version is offered at most once.
                            if (is_force_upgrade == 1 || (lastUpdateVersion != this)) {

                                CacheManager.setLastUpdateVersion(this)
                                if (AppUtil.isNewerVersion(newAppVersion, currentAppVersion)) {
                                    activity?.let {
                                        var updateDialog =
                                            UpdateDialog(it, this@run)
                                        updateDialog.show()
                                    }
                                }
                            }
                        }

                    }
                }
            }
            gameListData.observe(this@HomeGameBuyFragment) {
                gamePop?.setData(it)
            }
            goodsListValue.observe(this@HomeGameBuyFragment) {
                // Page 1 replaces the list and jumps to the top; later pages are appended and end
                // the load-more spinner.
                if (page == 1) {
                    mAdapter.setNewInstance(it)
                    mBinding.rvGoods.scrollToPosition(0)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mAdapter.addData(it)
                }
                // An empty or null page turns off load-more until a refresh or a filter change
                // turns it back on.
                if (it == null || it.isEmpty()) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
            gameServerList.observe(this@HomeGameBuyFragment) {
                goodsSelectView?.setServerData(it)
            }
            gameSelectOptions.observe(this@HomeGameBuyFragment) {
                gameSelectOptionsBean = it
                goodsSelectView?.setOptionsData(it)
            }
            gameQuickFilterValue.observe(this@HomeGameBuyFragment) {
                gameQuickFlitterBean = it
                // The chip row is hidden when the game has no quick filters. Otherwise it is
                // rebuilt with a scroll back to the start, because the data belongs to a new game.
                if (it.isNullOrEmpty()) {
                    mBinding.quickFilterScrollView.visibility = View.GONE
                } else {
                    mBinding.quickFilterScrollView.visibility = View.VISIBLE
                    initQuickFilterTab(it, true)
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun createTabValue(
        bean: HomeDataBean.IndexGame,
        list: MutableList<HomeDataBean.IndexGame>
    ): View {
        var recommendView =
            LayoutInflater.from(context)
                .inflate(R.layout.home_gamebuy_recommend_item_layout, null, false)
        // The inflated layout's root is used directly as a TextView, so the layout must have a
        // TextView as its root.
        var contentTextView = recommendView as TextView
        if (bean.isSelect) {
            contentTextView.setBackgroundResource(R.drawable.bt_23_radius_main_bg)
            contentTextView.setTextColor(resources.getColor(R.color.white))
        } else {
            contentTextView.setBackgroundResource(0)
            contentTextView.setTextColor(resources.getColor(R.color.black))
        }
        contentTextView.text = bean.name
        // The click goes to TabClickListener together with the full list and this fragment.
        contentTextView.setOnClickListener(TabClickListener(list, bean, this))
        return contentTextView
    }

    @SuppressLint("WrongConstant")
    private fun createViewFlipper(orderData: MutableList<HomeDataBean.RecentOrder>) {
        var viewFlipper = mBinding.recentOrderFlipper
        // Earlier items are removed first, so a refresh does not add the orders a second time.
        viewFlipper.removeAllViews()
        viewFlipper.setInAnimation(viewFlipper.context, R.anim.flipper_bottom_in)
        viewFlipper.setOutAnimation(viewFlipper.context, R.anim.flipper_top_out)
        for (orderItem in orderData) {
            val viewInItem =
                LayoutInflater.from(viewFlipper.context).inflate(R.layout.home_quick_report_item_layout, null, false)
            val viewInItem1 = viewInItem as ConstraintLayout
            val priceTextView = viewInItem1.findViewById<TextView>(R.id.tv_price)
            val textContentTextView = viewInItem1.findViewById<TextView>(R.id.tv_content)
            priceTextView.text = "${orderItem.pay_amount}元"
            priceTextView.setTextColor(viewFlipper.context.resources.getColor(R.color.main_color))
            priceTextView.textSize = 10f
            textContentTextView.textSize = 10f
            textContentTextView.text =
                orderItem.nickname + " 刚买了" + orderItem.game_name + "账号"
            viewInItem1.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Any tap on a ticker row opens the same transaction report page under the H5
                    // base URL, whichever order was tapped.
                    startIndex = currentIndex
                    SchemaUtil().startIntent(
                        viewFlipper.context,
                        BaseUrlUtils.getBaseH5Url() + "/transactionreport"
                    )
                }
            })
            viewFlipper.addView(viewInItem1)
        }
        viewFlipper.startFlipping()
    }

    /**
     * One listener is shared by the search bar, the more button, the guide image and both tips,
     * and it picks the action by view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.ll_search -> {
                    //搜索框
                    startIndex = currentIndex
                    context?.apply {
                        MobclickAgent.onEvent(this, "click_frequency")
                        SearchActivity.launch(this, null, null)
                    }
                }

                R.id.ll_more -> {
                    if (gamePop == null) {
                        activity?.apply {
                            gamePop = GameSelectPopWindow(
                                this,
                                GameSelectCallback(this@HomeGameBuyFragment),
                                SelectGameListener(this@HomeGameBuyFragment)
                            )
                        }
                    }
                    gamePop?.show()
                }

                R.id.iv_home_slogan -> {
                    guideUrl?.run {
                        //首页引导图点击，埋点
                        try {
                            startIndex = currentIndex
                            var placeMap: HashMap<String, String> = HashMap()
                            placeMap["image_id"] = guideId.toString()
                            placeMap["image_route"] = this
                            MobclickAgent.onEvent(context, "Homepage_guide", placeMap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        context?.let {
                            SchemaUtil().startIntent(it, this)
                        }
                    }
                }

                R.id.cl_search_tips -> {
                    startIndex = currentIndex
                    // Setting this flag counts the search tip as shown, so the scroll listener
                    // never brings it back after it is tapped.
                    BaseApplication.setIsShowSearchPop(true)
                    mBinding.clSearchTips.setAnimation(outAnimation)
                    mBinding.clSearchTips.visibility = View.GONE
                    context?.let {
                        SearchActivity.launch(it, mGameId, mGameIcon)
                    }
                    // The search screen opens with the current game id and icon, unlike the search
                    // bar, which passes nulls.
                    MobclickAgent.onEvent(context, "home_search_tips_click")
                }

                R.id.cl_select_tips -> {
                    startIndex = currentIndex
                    BaseApplication.setIsShowSelectPop(true)
                    mBinding.clSelectTips.setAnimation(outAnimation)
                    mBinding.clSelectTips.visibility = View.GONE
                    // Dismisses the select tip and opens the attribute popup of the select view
                    // directly.
                    goodsSelectView?.openAttributePop()
                    MobclickAgent.onEvent(context, "home_sort_tips_click")
                }

                R.id.iv_close -> {
                    startIndex = currentIndex
                    mBinding.clSearchTips.setAnimation(outAnimation)
                    mBinding.clSearchTips.visibility = View.GONE
                }

                R.id.iv_select_close -> {
                    startIndex = currentIndex
                    mBinding.clSelectTips.setAnimation(outAnimation)
                    mBinding.clSelectTips.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Toggles clickId in a copy of mItemValueId, leaving the field itself untouched. For
     * ["3","7"], clicking "7" returns ["3"] from inside the loop, and clicking "9" finds no match
     * and returns ["3","7","9"].
     */
    private fun getItem(clickId: String): MutableList<String> {
        //已选中则移除，未选中则添加
        var newItemIds = CopyOnWriteArrayList<String>()
        run itemLoop@{
            newItemIds.addAll(mItemValueId)
            mItemValueId.forEach {
                if (it.equals(clickId)) {
                    newItemIds.remove(clickId)
                    return newItemIds
                }
            }
            newItemIds.add(clickId)
        }
        return newItemIds
    }

    /**
     * Builds the goods request from the current filter fields and page. Screen and search values
     * are always empty here.
     */
    internal fun getMenuListData() {
        var params = GoodsListParams(
            screen_id = "",
            certificate_ids = mSelectCertificateId ,
            searchValue = "",
            game_id = mGameId,
            sort_type = mSortType,
            mini_price = mMiniPrice,
            max_price = mMaxPrice,
            page = page,
            game_server_id = mGameSeverId,
            game_region_id = mGameRegionId,
            sort_value = mCustomSortId,
            itemValueId = mItemValueId
        )
        mViewModel.getMenuList(params)
    }

    /**
     * 返回recycleview已经滚动的距离
     */
    internal fun getScrollYDistance(): Int {
        // Estimates the scroll distance from the first visible item: position × item height − item
        // top. With position 3, height 200 and top −50, that is 600 + 50 = 650 px. Any error, such
        // as no visible item, gives 0.
        return try {
            val layoutManager: LinearLayoutManager =
                mBinding.rvGoods.layoutManager as LinearLayoutManager;
            val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition();
            var firstVisibleItem = layoutManager.findViewByPosition(firstVisiblePosition);
            firstVisiblePosition * firstVisibleItem!!.height - firstVisibleItem.top;
        } catch (e: Throwable) {
            0
        }
    }

    private fun initGoodsSelectView() {
        // The view is made only when a context exists; addView then receives whatever this
        // produced.
        goodsSelectView = context?.let { GoodsSelectView(it) }
        mBinding.goodsSelectContainer.addView(goodsSelectView)
        goodsSelectView?.run {
            activity?.let { initActivity(it) }
            setOnChangeListener(object : GoodsSelectChangeListener {
                override fun selectChange(
                    sortId: Int,
                    customSortId: String,
                    selectRegionId: Int,
                    selectServerId: Int,
                    miniPrice: Int,
                    maxPrice: Int,
                    selectItemValueId: MutableList<String>,
                    selectCertificateId :String? //  账号证书 ID
                ) {
                    mSelectCertificateId = selectCertificateId
                    // Each change counts as using the filters and marks the select tip as seen, so
                    // the select tip never appears afterward.
                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    startIndex = currentIndex
                    mSortType = sortId
                    mCustomSortId = customSortId
                    mGameRegionId = selectRegionId
                    mGameSeverId = selectServerId
                    mMiniPrice = miniPrice
                    mMaxPrice = maxPrice
                    // The select view's list is taken as it is, so the quick-filter chips read the
                    // same values.
                    mItemValueId = selectItemValueId
                    // Fetches page 1 with the new filters, then rebuilds the chips without moving
                    // the chip row, so their selection matches the new ids.
                    updateData()
                    gameQuickFlitterBean?.let {
                        initQuickFilterTab(it, false)
                    }
                }

            })
            setClickListener(object : AreaClickListener {
                override fun click(callback: ViewScrollCallBack) {
                    //touch区域点击事件
                    val tabHeight = mBinding.tabContainer.measuredHeight
                    //隐藏appBar
                    mBinding.appBar.setExpanded(false)
                    //停止滚动防止被松开滚动
                    mBinding.rvGoods.stopScroll()
                    //调整behavior
                    val layoutParams =
                        mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = layoutParams.behavior
                    // Feeds the app bar behavior a nested scroll of one tab-row height, so the bar
                    // collapses at once instead of waiting for the user to scroll.
                    behavior?.onNestedScroll(
                        mBinding.coordinatorLayout,
                        mBinding.appBar,
                        mBinding.scrollTargetView,
                        0,
                        tabHeight,
                        0,
                        0
                    )
                    //延迟执行滚动回调
                    val timer = Timer()
                    // Runs once after 300 ms on the Timer's own thread; it cancels itself and then
                    // lets the select view scroll to its target.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            callback.scrollToPosition()
                        }

                    }, 300)
                }
            })
        }
    }

    /**
     * 九宫格入口
     */
    private fun initMenu(data: MutableList<HomeDataBean.ItemDetail>) {
        mBinding.rvMenu.run {
            // Five icons per row.
            layoutManager = GridLayoutManager(context, 5)
            homeMenuAdapter.run {
                setOnItemClickListener { adapter, view, position ->
                    val getItem = adapter.data.get(position) as HomeDataBean.ItemDetail
                    startIndex = currentIndex
                    // Analytics errors are caught, so a bad item still opens its destination
                    // through porcelainJump.
                    try {
                        var placeMap: HashMap<String, String> = HashMap()
                        placeMap["icon_id"] = getItem.id.toString()
                        placeMap["icon_name"] = getItem.name.toString()
                        placeMap["icon_route"] = getItem.url.toString()
                        MobclickAgent.onEvent(mBinding.rvMenu.context, "Icon_Click", placeMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    porcelainJump(getItem)
                }
                setNewInstance(data)
                adapter = homeMenuAdapter
            }
        }
    }

    /**
     * 分类入口
     */
    private fun initQuickFilterTab(data: List<GameQuickFilterBean>, receiveNewData: Boolean) {
        //每次调用移除之前的数据，重新添加
        mBinding.quickFilterContainer.removeAllViews()
        data.run {
            // Chips are recreated on every call, because each chip's click handler reads its own
            // dataItem.
            this.forEachIndexed { quickFilterIndex, dataItem ->
                var commomTabView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.quick_filter_item_layout, null, false)
                var contentTextView = commomTabView as TextView
                //展示内容
                contentTextView.text = dataItem.value
                //先默认是非选中的
                contentTextView.isSelected = false
                //初始化状态是否选中，因为每次刷新都会重置数据源，所有要重新刷新选中状态
                mItemValueId.forEach {
                    if ("${dataItem.id}".equals(it)) {
                        contentTextView.isSelected = true
                    }
                }
                //点击事件处理，
                contentTextView.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        // Toggles this chip's id and mirrors the list into the select view before
                        // the reload, so both controls show the same choice.
                        mItemValueId = getItem("${dataItem.id}")
                        hasUseSelect = true
                        BaseApplication.setIsShowSelectPop(true)
                        startIndex = currentIndex
                        goodsSelectView?.setSelectItemId(mItemValueId)
                        // Passes false so a click rebuilds the chips without scrolling the row
                        // back to its start.
                        initQuickFilterTab(this@run, false)
                        updateData()
                    }
                })
                context?.apply {
                    var layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtil.dp2px(this, 26f)
                    )
                    // Each chip is 26 dp high, sized to its text, with a 12 dp gap to its right.
                    layoutParams.setMargins(0, 0, ScreenUtil.dp2px(this, 12f), 0)
                    contentTextView.layoutParams = layoutParams
                }
                mBinding.quickFilterContainer.addView(contentTextView)
            }
        }
        // Only fresh data from the server scrolls the row back to the left.
        if (receiveNewData) {
            mBinding.quickFilterScrollView.fullScroll(ScrollView.FOCUS_LEFT)
        }
    }

    /**
     * 游戏入口
     */
    internal fun initTabs(data: MutableList<HomeDataBean.IndexGame>, isRefresh: Boolean) {
        if (isRefresh) {
            mBinding.gameTabScrollView.fullScroll(ScrollView.FOCUS_LEFT)
        }
        //每次调用移除之前的数据，重新添加
        mBinding.gameTabContainer.removeAllViews()
        // One view per game, in list order; selection comes from each item's isSelect flag.
        for (dataIndex in 0 until (data.size)) {
            mBinding.gameTabContainer.apply {
                var catTabView = createTabValue(data[dataIndex], data)
                addView(catTabView)
            }
        }
    }

    /*
    Fragment 中的自己的初始化操作，放在这个方法体里，可以确保懒加载
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        mBinding.refreshLayout.run {
            setOnRefreshListener {
                // A refresh re-enables load-more, clears every filter and reloads home data. The
                // goods list then reloads through the home-data observer.
                setEnableLoadMore(true)
                resetData()
                mViewModel.getHomeData()
            }

            setOnLoadMoreListener {
                loadMoreData()
            }

        }

        mViewModel.getHomeData()
        mViewModel.getVersionData()

        mBinding.llSearch.setOnClickListener(clickListener)
        mBinding.ivBackTop.setOnClickListener {
            mBinding.rvGoods.scrollToPosition(0)
            mBinding.appBar.setExpanded(true)
        }
        mBinding.clSearchTips.setOnClickListener(clickListener)
        mBinding.clSelectTips.setOnClickListener(clickListener)

        mBinding.ivClose.setOnClickListener(clickListener)
        mBinding.ivSelectClose.setOnClickListener(clickListener)
        mBinding.llMore.setOnClickListener(clickListener)

        mBinding.rvGoods.run {

            context?.run {
                // GridLayoutManager extends LinearLayoutManager, so both scroll listeners can cast
                // to LinearLayoutManager and use its position lookups.
                var layoutMgManager: LinearLayoutManager =
                    GridLayoutManager(
                        context,
                        2
                    )
                layoutManager = layoutMgManager
                mAdapter.setEmptyView(EmptyView(this, null))
                mAdapter.run {
                    setOnItemClickListener { adapter, view, position ->
                        startIndex = currentIndex
                        val getItem = adapter.data.get(position) as GoodsListBean
                        //跳转详情页
                        getItem.id?.run {
                            RouterManager.getInstance().openGoodsDetailActivity(this)
                        }
                    }
                }
                adapter = mAdapter

                // 12 dp spacing for two columns is added only when the list has no decoration yet,
                // so the gaps don't build up.
                if (itemDecorationCount > 0) {
                    getItemDecorationAt(0)
                } else {
                    val spaceValue = ScreenUtil.dp2px(this, 12f)
                    addItemDecoration(MyItemDecoration(spaceValue, 2))
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastIndex = layoutManager.findLastVisibleItemPosition()
                    currentIndex = lastIndex
                    // Tip thresholds, counted from startIndex. Before the select filters are used:
                    // the select tip appears at position 29 and the search tip at 49, and the
                    // search tip hides the select tip. After they are used: the search tip appears
                    // at 29. Each tip is shown at most once, through the BaseApplication flags.
                    var scrollNum = (startIndex + 29)
                    // Example with startIndex 10 and no filter used yet: the select tip appears at
                    // position 39 and the search tip at 59.
                    var realScrollNum = if (hasUseSelect) {
                        startIndex + 29
                    } else {
                        //如果还没使用过选号
                        startIndex + 49
                    }
                    // When this branch shows the search tip, the method returns early, so the
                    // select-tip check below never runs in the same event.
                    if (lastIndex >= realScrollNum && hasUseSelect && !BaseApplication.getIsShowSearchPop()) {
                        if (mBinding.clSelectTips.visibility == View.VISIBLE) {
                            mBinding.clSelectTips.setAnimation(outAnimation)
                            mBinding.clSelectTips.visibility = View.GONE
                        }
                        if (!(mBinding.clSearchTips.visibility == View.VISIBLE)) {
                            BaseApplication.setIsShowSearchPop(true)
                            mBinding.clSearchTips.visibility = View.VISIBLE
                            mBinding.clSearchTips.setAnimation(inAnimation)
                            MobclickAgent.onEvent(recyclerView.context, "home_search_tips_show")
                        }
                        return
                    }
                    if (lastIndex >= scrollNum && !BaseApplication.getIsShowSelectPop()) {
                        // The select tip never opens while the search tip is on screen.
                        if (mBinding.clSearchTips.visibility == View.VISIBLE) {
                            return
                        }
                        if (mBinding.clSelectTips.visibility != View.VISIBLE) {
                            BaseApplication.setIsShowSelectPop(true)
                            mBinding.clSelectTips.visibility = View.VISIBLE
                            mBinding.clSelectTips.setAnimation(inAnimation)
                            MobclickAgent.onEvent(recyclerView.context, "home_sort_tips_show")
                        }
                    }
                    // Covers the case where the filters have not been used: at its threshold the
                    // search tip replaces the select tip.
                    if (lastIndex >= realScrollNum && !BaseApplication.getIsShowSearchPop()) {
                        if (mBinding.clSelectTips.visibility == View.VISIBLE) {
                            mBinding.clSelectTips.setAnimation(outAnimation)
                            mBinding.clSelectTips.visibility = View.GONE
                        }
                        if (!(mBinding.clSearchTips.visibility == View.VISIBLE)) {
                            BaseApplication.setIsShowSearchPop(true)
                            mBinding.clSearchTips.visibility = View.VISIBLE
                            mBinding.clSearchTips.setAnimation(inAnimation)
                            MobclickAgent.onEvent(recyclerView.context, "home_search_tips_show")
                        }
                    }
                }
            })
        }
        //预览图片点击事件
        mAdapter.addChildClickViewIds(R.id.iv_game_img)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            startIndex = currentIndex
            var getItem: GoodsListBean = adapter.data[position] as GoodsListBean
            // A preview opens only for an item with an id, images and a live context; the force
            // unwraps rely on these checks.
            if (getItem.id != null && context != null && !getItem.imgList.isNullOrEmpty()) {
                CustomImagePreview.getInstance()
                    .setContext(context!!)
                    .setImageList(getItem.imgList!!)
                    .setGoodsId(getItem.id!!)
                    .setShowGoodsDetailButton(true) //显示跳转商品详情按钮
                    .start()
            }
        }

        // Runs after the list is set up, because the select view's area click expects the scroll
        // target to exist.
        initGoodsSelectView()

        recycleViewScrollListener()
    }

    private fun loadMoreData() {
        // The page is raised before the request is sent.
        page++
        getMenuListData()
    }

    /**
     * 处理四种跳转类型
     */
    private fun porcelainJump(bean: HomeDataBean.ItemDetail) {
        // Types 0 to 2 open the item's URL. Type 4 opens a goods category screen and needs both a
        // name and a game id. Any other value does nothing.
        when (bean.skip_type) {
            0, 1, 2 -> {
                bean.url?.run {
                    context?.let {
                        SchemaUtil().startIntent(it, this)
                    }
                }
            }
            4 -> {
                //商品分类页
                bean.name?.run {
                    bean.game_id?.apply {
                        RouterManager.getInstance().openGoodsKindActivity(this@run, this)
                    }
                }
            }
        }
    }

    private fun recycleViewScrollListener() {
        // Null when the fragment has no context; the listener then never changes the back-to-top
        // button.
        val screenHeight = context?.run {
            ScreenUtil.getScreenHeight(this)
        }

        mBinding.rvGoods.addOnScrollListener(ScreenHeightScrollListener(screenHeight, this))
    }

    internal fun resetData() {
        page = 1
        // Clears the list in place, so the select view gets this same, now empty, list.
        mItemValueId.clear()
        mSortType = 1
        mCustomSortId = ""
        mMiniPrice = 0
        mMaxPrice = 0
        mGameSeverId = 0
        mGameRegionId = 0
        quickFilterId = 0
        currentIndex = 0
        startIndex = 0
        goodsSelectView?.setSelectItemId(mItemValueId)
        // Makes no request itself; callers follow it with a fetch.
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Keeps every filter, goes back to page 1, restarts the tip counting and fetches.
     */
    private fun updateData() {
        page = 1
        currentIndex = 0
        startIndex = 0
        mBinding.refreshLayout.setEnableLoadMore(true)
        getMenuListData()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Both indicators are stopped, because the failed request may have come from either a
        // refresh or a load-more.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            // The push id is sent on every resume, but only while the user is logged in.
            mViewModel.uploadPushId()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        if (hidden) {
            // Hiding the screen restarts the tip counting from the current position, so tips do
            // not pop up right after the user returns.
            startIndex = currentIndex
        }
    }
}

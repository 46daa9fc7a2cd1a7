/*
 * Drives a home screen that shows one game's goods list with filters, game tabs, a recent-order
 * ticker, scroll-triggered tip banners and a draggable support button. lazyLoadData wires the
 * views and requests home data. The home-data observer picks the first game, asks the view model
 * for its filter options, servers and quick filters, and loads page 1 of goods. Tab clicks, filter
 * changes, refresh and load-more all change shared query fields (game id, sort, prices, server,
 * region, item ids, page) and then call getMenuListData, which sends them together. The results
 * return through the goodsListValue observer.
 */
package com.valneria.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameListBean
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
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.base.widgets.gameSelect.GameSelectPopWindow
import com.valneria.base.widgets.gameSelect.GameSelectListener
import com.valneria.base.widgets.gameSelect.LoadDataListener
import com.valneria.home.R
import com.valneria.home.activity.search.SearchActivity
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.FragmentHomeGameCatBinding
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class HomeGameCatFragment :
    BaseVMBFragment<HomeViewModel,FragmentHomeGameCatBinding>(R.layout.fragment_home_game_cat) {
    companion object{
        fun newInstance(): HomeGameCatFragment {
            return HomeGameCatFragment()
        }
    }

    private var mHidden = false
    private var gameQuickFlitterBean:List<GameQuickFilterBean>?=null
    /**
     * Position of the last visible goods row, updated on every scroll; it is copied into
     * startIndex whenever the user leaves or acts, so tip thresholds count from there.
     */
    var currentIndex = 0
    /**
     * Base position for the tip-banner thresholds: the select tip appears 29 rows past it and the
     * search tip 29 or 49 rows past it.
     */
    var startIndex = 0
    private var guideUrl: String? = null
    private var guideId: String? = null

    private var gameSelectOptionsBean: GameSelectOptionsBean?=null
    private var quickFilterId = 0
    private var mMaxPrice = 0
    private var mMiniPrice = 0
    private var mGameSeverId = 0
    private var mGameRegionId = 0
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    override fun createObserve() {
        super.createObserve()

        // Rebuilds the home header after each home-data response; pull-to-refresh ends here rather
        // than in the goods-list observer.
        mViewModel.homeDataValue.observe(this, Observer { list->
            mBinding.srlHome.finishRefresh()

            menuList.clear()
            list?.apply {
                // A null list or a missing field still writes null to the cache, so stale
                // sensitive words from an earlier response do not survive.
                val b = imSensitiveWord?.let { CacheManager.saveSensitiveWord(it) }
                if(b ==null){
                    CacheManager.saveSensitiveWord(null)
                }
                indexGame?.let { indexGame ->
                    try {
                        // Colours cycle by position through four values: index 0 gives (0+1)%4=1
                        // (first colour), index 3 gives 4%4=0 (fourth colour), and index 4 starts
                        // the cycle again.
                        for (i in indexGame.indices){
                            when((i+1)%4){
                                1->{
                                    indexGame[i].color = "#8A8CFE"
                                }
                                2->{
                                    indexGame[i].color = "#0BAFFE"
                                }
                                3->{
                                    indexGame[i].color = "#04D2A3"
                                }
                                0->{
                                    indexGame[i].color = "#FFAB6A"
                                }
                            }
                        }

                        // The first game becomes the active one on each load; an empty game list
                        // throws here, the catch skips the tabs, and no goods request is sent from
                        // this observer.
                        indexGame[0].isSelect = true
                        indexGame[0].id?.let {
                            mGameId = it
                            mViewModel.getGameSelectOptions(it)
                            mViewModel.getGameServerList(it)
                            mViewModel.getGameQuickFilter(it)
                        }

                        indexGame[0]?.apply {
                            icon?.let {
                                mGameIcon = it
                            }
                        }
                        // mGameId has just been set and, on refresh, resetData already set page to
                        // 1, so this requests page 1 for the first game.
                        getMenuListData()
                        initTabs(indexGame,true)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                // Same pattern as the sensitive words: a missing hot-search list replaces the
                // cache with an empty one.
                val f = hotSearch?.let {
                    val hotList = HotHistoryBean()
                    hotList.hotList.addAll(it)
                    CacheManager.saveHotSearch(hotList)
                }
                if(null == f){
                    CacheManager.saveHotSearch(HotHistoryBean(ArrayList()))
                }
                // The ticker is hidden for a null or empty order list; otherwise it is rebuilt
                // from scratch.
                if(recentOrder.isNullOrEmpty()){
                    mBinding.viewFlipper.visibility = View.GONE
                }else{
                    mBinding.viewFlipper.visibility = View.VISIBLE
                    recentOrder?.let {
                        createViewFlipper(it)
                    }
                }
            }
        })
        // Offers an update dialog only when the response has upgrade text and the app channel is
        // not the one excluded below.
        mViewModel.versionDataValue.observe(this, Observer { data->
            data?.let {
                if(!it.upgrade_content.isNullOrEmpty()){
                    CacheManager.getUpdateApkFilePath()?.length
                    if(AppUtil.getWalleChannel() != "huawei"){
                        //校验版本号
                        context?.let {context->
                            val versions =
                                AppUtil.getAppVersionName(context).split(".")
                            // Version names are compared part by part as numbers, so "2.10.0" is
                            // newer than "2.9". A part is read from its leading digits, and a
                            // missing or non-numeric part counts as 0.
                            it.version?.let { versionName ->
                                val newVersions =
                                    versionName.split(".")
                                //获取上次缓存的升级版本
                                val lastUpdateVersion = CacheManager.getLastUpdateVersion()

                                // The offered version is cached before comparing, so a non-forced
                                // update shows at most once per version: cached "2.3.0" with
                                // offered "2.3.0" skips the dialog. A forced update is checked on
                                // every response.
                                if(it.is_force_upgrade == 1 || lastUpdateVersion != versionName){
                                    CacheManager.setLastUpdateVersion(versionName)
                                    if(AppUtil.isNewerVersion(newVersions, versions)){
                                        activity?.apply {
                                            UpdateDialog(this,data).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Each page of games requested by the pop-up window comes back here and is handed to it.
        mViewModel.gameListData.observe(this, Observer {
            gamePop?.setData(it)
        })

        // The support button's waiter request ends here by opening a chat with the returned value;
        // the list position is saved first so tip counting resumes from it.
        mViewModel.waiterValue.observe(this, Observer {
            startIndex = currentIndex
            RouterManager.getInstance().openPeerChatActivity(it,"chat")
        })

        // Page 1 replaces the adapter data and jumps to the top. Later pages end the load-more
        // state and append.
        mViewModel.goodsListValue.observe(this, Observer { list ->
            if(page == 1)  {
                mAdapter.setNewInstance(list)
                mBinding.rvHome.scrollToPosition(0)
            }else{
                mBinding.srlHome.finishLoadMore()
                mAdapter.addData(list)
            }

            // An empty page turns load-more off until a refresh, resetData or updateData turns it
            // back on.
            if(list.isNullOrEmpty()){
                mBinding.srlHome.setEnableLoadMore(false)
            }
        })

        mViewModel.gameServerList.observe(this, Observer {
            goodsSelectView?.setServerData(it)
        })

        // Kept in a field as well as passed to the select view.
        mViewModel.gameSelectOptions.observe(this, Observer {
            gameSelectOptionsBean = it
            goodsSelectView?.setOptionsData(it)
        })

        // Stores the quick filters so the chip row can be rebuilt later when a filter changes
        // elsewhere.
        mViewModel.gameQuickFilterValue.observe(this, Observer {list ->
            gameQuickFlitterBean = list
            if(list.isNullOrEmpty()){
                mBinding.hsvGameValue.visibility = View.GONE
            }else{
                mBinding.hsvGameValue.visibility = View.VISIBLE
                initQuickFilterTab(list,true)
            }
        })

    }

    /**
     * Builds one game tab 79x62 dp. The text gets a rounded fill in the game's colour, and only a
     * selected tab gets a white, colour-stroked border. Color.parseColor throws on a null or
     * invalid colour; the catch then returns the bare inflated item with no styling and no click
     * handler.
     */
    @SuppressLint("ResourceType")
    private fun createTabValue(bean: HomeDataBean.IndexGame, list: List<HomeDataBean.IndexGame>): View {
        val itemLayout = LayoutInflater.from(requireContext()).inflate(R.layout.home_game_cat_recommend_item_layout, null, false) as LinearLayout
        context?.let {
            val layoutParams = LinearLayout.LayoutParams(
                ScreenUtil.dp2px(it, 79F), ScreenUtil.dp2px(it, 62F))
            itemLayout.layoutParams = layoutParams
        }

        try {
            val bg = GradientDrawable()
            // GradientDrawable radii are raw pixels, not dp.
            bg.cornerRadius = 17F
            context?.let {
                bg.setStroke(ScreenUtil.dp2px(it,1F), Color.parseColor(bean.color))
                bg.setColor(it.resources.getColor(R.color.white))
            }

            val textBg = GradientDrawable()
            textBg.cornerRadius = 16F
            textBg.setColor(Color.parseColor(bean.color))

            val textView = itemLayout.findViewById<TextView>(R.id.tv_name)
            textView.background = textBg

            if(bean.isSelect){
                itemLayout.background = bg
            }else{
                itemLayout.background = null
            }

            textView.text = bean.name
            textView.typeface = ruiziTypeFace
            itemLayout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Selection is matched by id, so exactly the tabs sharing the clicked id are
                    // marked selected.
                    for (item in list){
                        item.isSelect = item.id == bean.id
                    }
                    bean.icon?.let {
                        mGameIcon = it
                    }
                    // Passing false rebuilds the tabs without scrolling the row back to its start.
                    initTabs(list,false)
                    bean.id?.let {
                        mGameId = it
                        mViewModel.getGameSelectOptions(it)
                        mViewModel.getGameServerList(it)
                        mViewModel.getGameQuickFilter(it)
                    }

                    // Filters and paging reset before the request, so the new game loads from page
                    // 1 with default sort and no filters. A null id keeps the previous game id.
                    resetData()

                    getMenuListData()
                    startIndex =0

                }
            })
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return itemLayout
    }

    /**
     * Game shown in the list; set from the first game on load and from tab clicks.
     */
    private var mGameId = ""
    private var mGameIcon = ""
    /**
     * 1-based goods page; 1 means replace the list, higher means append.
     */
    private var page = 1
    /**
     * Selected item-value ids sent with the goods request; the quick-filter chips and the select
     * view both read and write it.
     */
    private var mItemValueId: MutableList<String> = ArrayList()
    private var mSortType = 1
    private var mCustomSortId = ""
    private var mSelectCertificateId: String?= ""

    /**
     * One handler for the header, tip banners, "more" button and support close button, dispatched
     * by view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when(v?.id){
                R.id.cl_search->{//去搜索
                    // Each navigation away saves the list position as the new tip base.
                    startIndex = currentIndex
                    context?.apply {
                        MobclickAgent.onEvent(this,"click_frequency")
                        SearchActivity.launch(this,null,null)
                    }
                }
                R.id.iv_home_slogan->{
                    // Does nothing while guideUrl is null; the analytics call is wrapped so a
                    // failure there still lets the link open.
                    guideUrl?.let { url ->
                        startIndex = currentIndex
                        try {
                            val pushMap = HashMap<String, String>()
                            pushMap["image_id"] = "$guideId"
                            pushMap["image_route"] = url
                            MobclickAgent.onEvent(context, "Homepage_guide", pushMap)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        context?.apply {
                            SchemaUtil().startIntent(this,url)
                        }
                    }
                }
                R.id.cl_search_tips->{
                    startIndex = currentIndex
                    // Marks the search tip as seen so the scroll listener will not show it again,
                    // then opens search scoped to the current game.
                    BaseApplication.setIsShowSearchPop(true)
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                    context?.apply {
                        SearchActivity.launch(this, mGameId, mGameIcon)
                    }
                    MobclickAgent.onEvent(context,"home_search_tips_click")
                }
                R.id.cl_select_tips->{
                    startIndex = currentIndex
                    BaseApplication.setIsShowSelectPop(true)
                    mBinding.clSelectTips.animation = outAnimation
                    mBinding.clSelectTips.visibility = View.GONE
                    goodsSelectView?.openAttributePop()
                    MobclickAgent.onEvent(context,"home_sort_tips_click")
                }
                R.id.iv_close->{
                    startIndex = currentIndex
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                }
                R.id.iv_select_close->{
                    startIndex = currentIndex
                    mBinding.clSelectTips.animation = outAnimation
                    mBinding.clSelectTips.visibility = View.GONE
                }
                R.id.tv_more->{
                    // The game pop-up is created on first use and reused; its paging calls go to
                    // the view model, and the results arrive through the gameListData observer.
                    if(gamePop == null){
                        activity?.apply {
                            gamePop = GameSelectPopWindow(this, object :LoadDataListener {
                                override fun loadData(page: Int, type:Int) {
                                    mViewModel.getGameListData(page,type)
                                }
                            }, object :GameSelectListener {
                                override fun selectGame(bean: GameListBean) {
                                    startIndex = currentIndex
                                    // Opens the game's goods page only when both name and id are
                                    // present.
                                    bean.name?.let { name ->
                                        bean.id?.let { id ->
                                            RouterManager.getInstance().openGoodsKindActivity(name,id)
                                        }
                                    }
                                }

                            })
                        }
                    }
                    gamePop?.show()
                }
                R.id.iv_customer_close->{
                    mBinding.clHomeCustomer.visibility = View.GONE
                }
            }
        }
    }

    var gamePop: GameSelectPopWindow?=null

    /**
     * Fills the ticker with one row per recent order showing its amount, buyer nickname and game
     * name. Each row opens the transaction-report web page.
     */
    @SuppressLint("WrongConstant")
    private fun createViewFlipper(list: List<HomeDataBean.RecentOrder>) {
        val flipper = mBinding.viewFlipper
        // Old rows are removed first so repeated refreshes do not stack duplicates.
        flipper.removeAllViews()
        flipper.setInAnimation(flipper.context, R.anim.flipper_bottom_in)
        flipper.setOutAnimation(flipper.context, R.anim.flipper_top_out)
        for(item in list){
            val itemLayout = LayoutInflater.from(flipper.context).inflate(R.layout.home_quick_report_item_layout, null, false) as ConstraintLayout
            val priceView = itemLayout.findViewById<TextView>(R.id.tv_price)
            val contentView = itemLayout.findViewById<TextView>(R.id.tv_content)
            priceView.text = "${item.pay_amount}元"
            priceView.setTextColor(flipper.context.resources.getColor(R.color.white))
            priceView.textSize = 10F
            contentView.textSize = 10F
            contentView.text = "${item.nickname} 刚买了${item.game_name}账号"
            contentView.setTextColor(flipper.context.resources.getColor(R.color.white))
            itemLayout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    startIndex = currentIndex
                    SchemaUtil().startIntent(flipper.context,"${BaseUrlUtils.getBaseH5Url()}/transactionreport")
                }
            })
            flipper.addView(itemLayout)
        }
        flipper.startFlipping()
    }

    /**
     * Loaded in lazyLoadData and applied to each game tab; if loading fails it stays null and the
     * tabs use the default typeface.
     */
    private var ruiziTypeFace: Typeface?=null

    /**
     * Tries to install an update package left in the cache when the view is set up, and loads the
     * tip banners' slide animations.
     */
    override fun initView() {
        //校验是否有安装包缓存
        val updateApkFilePath = CacheManager.getUpdateApkFilePath()
        // Only a non-empty cached path triggers the install; any exception is logged and skipped.
        if(!updateApkFilePath.isNullOrEmpty()){
            try {
                val file = File(updateApkFilePath)
                activity?.apply {
                    AppUtil.installApkO(this,file)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        outAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_out)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_in)


    }

    /**
     * Loads fonts, wires refresh, load-more, clicks and both scroll listeners, then requests home
     * and version data.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        try {
            //设置字体
            val fontFace = Typeface.createFromAsset(activity?.assets, "fonts/youshe.ttf")
            ruiziTypeFace = Typeface.createFromAsset(activity?.assets, "fonts/ruizi.ttf")
            mBinding.tvTopSlogan.typeface = fontFace
        } catch (e:Exception) {
            e.printStackTrace()
        }

        // Refresh re-enables load-more and resets filters before asking for home data, whose
        // observer then requests page 1.
        mBinding.srlHome.setOnRefreshListener {
            mBinding.srlHome.setEnableLoadMore(true)
            resetData()
            mViewModel.getHomeData()
        }

        // Load-more only bumps the page; the goods observer appends what comes back.
        mBinding.srlHome.setOnLoadMoreListener {
            loadMoreData()
        }


        initFloatView()


        mViewModel.getHomeData()
        mViewModel.getVersionData()
        mBinding.clSearch.setOnClickListener(clickListener)
        mBinding.ivTop.setOnClickListener {
            mBinding.rvHome.scrollToPosition(0)
        }
        mBinding.clSearchTips.setOnClickListener(clickListener)
        mBinding.clSelectTips.setOnClickListener(clickListener)
        mBinding.ivClose.setOnClickListener(clickListener)
        mBinding.ivSelectClose.setOnClickListener(clickListener)
        mBinding.tvMore.setOnClickListener(clickListener)
        mBinding.ivCustomerClose.setOnClickListener(clickListener)

        mBinding.rvHome.apply {
            layoutManager = LinearLayoutManager(context)
            // Empty view and click handlers are set on the adapter before it is attached to the
            // list.
            mAdapter.setEmptyView(EmptyView(context, null))
            mAdapter.setOnItemClickListener { adapter, view, position ->
                startIndex = currentIndex
                (adapter.data[position] as GoodsListBean).id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(it)
                }
            }
            adapter = mAdapter
            // Decides when to show the tip banners from how far the user has scrolled past
            // startIndex. The BaseApplication flags make each banner appear at most once while
            // they stay set.
            addOnScrollListener(object : RecyclerView.OnScrollListener (){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                    // Updated before any threshold check so later navigations save the latest
                    // position.
                    currentIndex = lastItemPosition
                    // Example with startIndex 10: the select tip is due at row 39, and the search
                    // tip at row 59, or at row 39 once a filter has been used.
                    val positionIndex = startIndex + 29
                    val endValue = if (hasUseSelect) {
                        startIndex + 29
                    } else {
                        startIndex + 49
                    }
                    // After a filter is used the search tip takes priority: the select tip is
                    // hidden and the method returns.
                    if (lastItemPosition >=endValue && hasUseSelect) {
                        if(!BaseApplication.getIsShowSearchPop()){
                            if (mBinding.clSelectTips.visibility==View.VISIBLE){
                                mBinding.clSelectTips.animation = outAnimation
                                mBinding.clSelectTips.visibility = View.GONE
                            }
                            if (mBinding.clSearchTips.visibility!=View.VISIBLE){
                                BaseApplication.setIsShowSearchPop(true)
                                mBinding.clSearchTips.visibility = View.VISIBLE
                                mBinding.clSearchTips.animation = inAnimation
                                MobclickAgent.onEvent(recyclerView.context,"home_search_tips_show")
                            }
                            return
                        }
                    }
                    if (lastItemPosition >= positionIndex ) {
                        if (!BaseApplication.getIsShowSelectPop()){
                            // The select tip never covers a visible search tip.
                            if (mBinding.clSearchTips.visibility== View.VISIBLE) return
                            if (mBinding.clSelectTips.visibility!=View.VISIBLE){
                                BaseApplication.setIsShowSelectPop(true)
                                mBinding.clSelectTips.visibility = View.VISIBLE
                                mBinding.clSelectTips.animation = inAnimation
                                MobclickAgent.onEvent(recyclerView.context,"home_sort_tips_show")
                            }
                        }
                    }
                    // Without filter use, the search tip waits for the longer threshold and
                    // replaces the select tip if that is showing.
                    if (lastItemPosition >= endValue ) {
                        if (!BaseApplication.getIsShowSearchPop()){
                            if (mBinding.clSelectTips.visibility==View.VISIBLE){
                                mBinding.clSelectTips.animation = outAnimation
                                mBinding.clSelectTips.visibility = View.GONE
                            }
                            if (mBinding.clSearchTips.visibility!=View.VISIBLE){
                                BaseApplication.setIsShowSearchPop(true)
                                mBinding.clSearchTips.visibility = View.VISIBLE
                                mBinding.clSearchTips.animation = inAnimation
                                MobclickAgent.onEvent(recyclerView.context,"home_search_tips_show")
                            }
                        }
                    }
                }
            })
            // A tap on a goods image opens a full-screen preview with a button to the goods page,
            // but only when the item has images and an id.
            mAdapter.addChildClickViewIds(R.id.iv_game_img)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                startIndex = currentIndex
                val bean = adapter.data[position] as GoodsListBean
                this@HomeGameCatFragment.context?.apply {
                    if(bean.imgList?.isNotEmpty() == true){
                        bean.id?.let{
                            CustomImagePreview.getInstance()
                                .setContext(this)
                                .setImageList(bean.imgList!!)
                                .setGoodsId(it)
                                .setShowGoodsDetailButton(true)
                                .start()
                        }
                    }
                }
            }
        }

        initGoodsSelectView()
        recycleViewScrollListener()
    }
    /**
     * Set once the user applies any filter; it shortens the search-tip threshold from 49 to 29
     * rows.
     */
    private var hasUseSelect = false
    private val mAdapter: HomeTabAdapter = HomeTabAdapter()
    private var menuList =  mutableListOf<HomeDataBean.ItemDetail>()

    /**
     * Returns a new list with clickId toggled; mItemValueId itself is not changed. Example:
     * ["5","7"] with "7" gives ["5"], and with "9" gives ["5","7","9"].
     */
    private fun getItem(clickId: String): MutableList<String> {
        val item = CopyOnWriteArrayList<String>()
        item.addAll(mItemValueId)
        for(id in mItemValueId){
            if(id == clickId){
                item.remove(clickId)
                return item
            }
        }
        item.add(clickId)
        return item
    }


    /**
     * Sends every current query field in one request; callers set page and the filters first, and
     * the result arrives in goodsListValue.
     */
    fun getMenuListData() {
        mViewModel.getMenuList(GoodsListParams("",mSelectCertificateId,"",
            mGameId,mSortType,mMiniPrice,mMaxPrice,page,mGameSeverId,
            mGameRegionId,mCustomSortId,mItemValueId))
    }

    /**
     * Estimates scroll offset as first visible position times that row's height minus its top,
     * assuming all rows have that height: position 3, height 200, top -50 gives 650. Any failure,
     * such as no visible row, gives 0.
     */
    fun getScrollYDistance(): Int {
        return try {
            val layoutManager=mBinding.rvHome.layoutManager as LinearLayoutManager
            val position=layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView=layoutManager.findViewByPosition(position)!!
            val itemHeight=firstVisiableChildView.height
            (position*itemHeight)-firstVisiableChildView.top
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Makes the support button draggable and also clickable. A gesture with no move events counts
     * as a click; returning true consumes every event, so no separate click listener is needed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatView(){
        val default = intArrayOf(0, 0)
        var isTouch = false
        var lastClickTime: Long = 0
        mBinding.clHomeCustomer.setOnTouchListener { v, event ->
            when(event!!.action){
                MotionEvent.ACTION_DOWN->{
                    isTouch = false
                    default[0] = event.x.toInt()
                    // Stores the finger's offset inside the view so the view keeps the same grip
                    // point while dragged.
                    default[1] = event.rawY.toInt() - v.top
                }
                MotionEvent.ACTION_MOVE->{
                    isTouch = true
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    // Moves the view directly by layout, which a later layout pass would undo.
                    v.layout(x - default[0], y - default[1], x - default[0] +
                            v.width, y - default[1] + v.height)
                    v.postInvalidate()
                }
                MotionEvent.ACTION_UP->{
                    // On release the current position is written into constraint margins from the
                    // parent's start and top, so it survives the next layout.
                    var layoutParams: ConstraintLayout.LayoutParams? = null
                    context?.apply {
                        layoutParams = ConstraintLayout.LayoutParams(ScreenUtil.dp2px(this,56F),
                            ScreenUtil.dp2px(this,56F))
                        layoutParams!!.startToStart = ConstraintSet.PARENT_ID
                        layoutParams!!.topToTop = ConstraintSet.PARENT_ID
                        layoutParams!!.leftMargin = v.left
                        layoutParams!!.topMargin = v.top
                        layoutParams!!.setMargins(v.left, v.top, 0, 0)
                        v.layoutParams = layoutParams
                    }
                    // Any single move event turns the gesture into a drag, however small.
                    if (!isTouch) {
                        startIndex = currentIndex
                        // Taps within 500 ms of the previous tap are ignored, and every tap
                        // restarts the window: taps at 0, 400 and 800 ms fire only the first. A
                        // logged-in user gets a waiter request, while a logged-out user is sent to
                        // login.
                        val time = System.currentTimeMillis()
                        //防止快速点击
                        if (time - lastClickTime > 500) {
                            if(UserManager.isLogin()){
                                MobclickAgent.onEvent(context,"HomeFloatBtn_Click")
                                mViewModel.getWaiter("0")
                            }else{
                                context?.apply {
                                    OneKeyLoginUtil().toLogin(this)
                                }
                            }
                        }
                        lastClickTime = time
                    }
                }
            }
            true
        }
    }

    private var goodsSelectView:GoodsSelectView?=null

    /**
     * Adds the attribute filter bar under the game tabs and routes its changes into the query
     * fields.
     */
    private fun initGoodsSelectView() {
        goodsSelectView =  context?.let { GoodsSelectView(it) }
        mBinding.llGame.addView(goodsSelectView)
        goodsSelectView?.apply {
            activity?.let {
                initActivity(it)
            }
            setOnChangeListener(object : GoodsSelectChangeListener {
                override fun selectChange(
                    sortId: Int, customSortId: String, selectRegionId: Int, selectServerId: Int,
                    miniPrice: Int, maxPrice: Int, selectItemValueId: MutableList<String>,
                    selectCertificateId: String?
                ) {
                    mSelectCertificateId = selectCertificateId

                    // Using the filter bar also marks the select tip as seen.
                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    startIndex = currentIndex
                    mSortType = sortId
                    mCustomSortId = customSortId
                    mGameRegionId = selectRegionId
                    mGameSeverId = selectServerId
                    mMiniPrice = miniPrice
                    mMaxPrice = maxPrice
                    mItemValueId = selectItemValueId
                    // updateData keeps the new filters but restarts paging and tip counting from
                    // the top.
                    updateData()

                    // Rebuilds the chips without scrolling so they show the filter bar's item
                    // selections.
                    gameQuickFlitterBean?.let{
                        initQuickFilterTab(it,false)
                    }

                }
            })
            // Region clicks need no scrolling here, so the callback is finished immediately.
            setClickListener(object : AreaClickListener{
                override fun click(callback: ViewScrollCallBack) {
                    callback.scrollFinish()
                }

            })
        }
    }

    /**
     * Rebuilds the quick-filter chips; a chip is selected when its id, as a string, is in
     * mItemValueId. isNewData scrolls the row back to its start for a new game's list.
     */
    private fun initQuickFilterTab(list: List<GameQuickFilterBean>,isNewData:Boolean){
        mBinding.llGameValue.removeAllViews()
        for (filter in list){
            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.quick_filter_item_layout, null, false)
            val textView = itemView as TextView
            textView.text = filter.value
            textView.isSelected = false
            for(selectId in mItemValueId){
                if("${filter.id}" == selectId){
                    textView.isSelected = true
                }
            }

            textView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Toggling replaces mItemValueId with a new list; the select view is then
                    // synced, the chips redrawn and page 1 reloaded.
                    mItemValueId = getItem("${filter.id}")

                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    startIndex = currentIndex
                    goodsSelectView?.setSelectItemId(mItemValueId)
                    initQuickFilterTab(list,false)
                    updateData()
                }
            })
            context?.apply {
                val layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtil.dp2px(this, 26F))
                layoutParams.setMargins(0,0,ScreenUtil.dp2px(this, 12F),0)
                textView.layoutParams = layoutParams
            }
            mBinding.llGameValue.addView(textView)
        }
        if(isNewData){
            mBinding.hsvGameValue.fullScroll(View.FOCUS_LEFT)
        }
    }

    /**
     * Rebuilds every tab from the list's current isSelect flags; isRefresh also scrolls the row
     * back to its start.
     */
    fun initTabs(list: List<HomeDataBean.IndexGame>,isRefresh:Boolean) {
        if(isRefresh){
            mBinding.hsvRecommendGame.fullScroll(View.FOCUS_LEFT)
        }
        mBinding.llRecommendGame.removeAllViews()
        for (game in list){
            mBinding.llRecommendGame.addView(createTabValue(game,list))
        }
    }

    private fun loadMoreData() {
        page +=1
        getMenuListData()
    }

    /**
     * Shows the back-to-top button once the estimated scroll passes one screen height. Without a
     * context the height is null and the button is never toggled.
     */
    private fun recycleViewScrollListener() {
        val value = context?.let { ScreenUtil.getScreenHeight(it) }
        mBinding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                value?.apply {
                    if(getScrollYDistance() > this){
                        mBinding.ivTop.visibility = View.VISIBLE
                    }else{
                        mBinding.ivTop.visibility = View.GONE
                    }
                }
            }
        })
    }


    /**
     * Returns every filter to its default and paging to page 1 without sending a request; callers
     * request data afterwards.
     */
    fun resetData(){
        page = 1
        // Clears the current list object in place, which the select view then receives as its
        // selection.
        mItemValueId.clear()
        mSelectCertificateId = ""
        mSortType = 1
        mCustomSortId = ""
        mMiniPrice = 0
        mMaxPrice = 0
        mGameSeverId = 0
        mGameRegionId = 0
        currentIndex = 0
        startIndex = 0
        quickFilterId = 0

        goodsSelectView?.setSelectItemId(mItemValueId)
        mBinding.srlHome.setEnableLoadMore(true)
    }

    /**
     * Restarts paging and tip counting while keeping the current filters, then reloads.
     */
    private fun updateData() {
        page = 1
        startIndex = 0
        currentIndex = 0

        mBinding.srlHome.setEnableLoadMore(true)
        getMenuListData()
    }

    /**
     * Ends both refresh and load-more indicators so a failed request does not leave either
     * spinning.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.srlHome.finishRefresh()
        mBinding.srlHome.finishLoadMore()
    }

    /**
     * Hiding the screen saves the list position as the new tip base.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        if(hidden){
            startIndex = currentIndex
        }
    }

    /**
     * Uploads the push id on each resume while the user is logged in.
     */
    override fun onResume() {
        super.onResume()

        if(UserManager.isLogin()){
            mViewModel.uploadPushId()
        }
    }
}

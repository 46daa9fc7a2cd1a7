/*
 * Shows a paged, filterable list of goods for one game. initView reads the title and game id, then
 * asks GoodsKindViewModel for filter options, the server list, quick filters and the first page;
 * createObserve sends each result to GoodsSelectView, the quick-filter chips or the list adapter.
 * Filter state lives in the fields below, and requestData packs it into GoodsListParams.
 * Pull-to-refresh clears the filters, load-more raises page, and any filter change reloads from
 * page 1 through selectData. A scroll listener shows a search tip and a sort tip once the last
 * visible item passes a threshold counted from startIndex; flags kept in BaseApplication stop each
 * tip from showing again.
 */
package com.valneria.home.activity.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.showKeyboard
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.home.R
import com.valneria.base.help.router.RouterManager
import com.valneria.home.adapter.HomeCatTabAdapter
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.ActivityGoodsKindBinding
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.CopyOnWriteArrayList

class GoodsKindActivity :
    BaseVMBActivity<GoodsKindViewModel, ActivityGoodsKindBinding>(R.layout.activity_goods_kind) {

    /**
     * Last visible adapter position, written by the scroll listener. User actions copy it into
     * startIndex so that tip thresholds count from that point, while refreshData and selectData
     * set both back to 0.
     */
    private var currentIndex: Int = 0

    //记录当前位置
    private var startIndex: Int = 0
    /**
     * Set once the user changes a filter or a quick chip; refreshData leaves it set. It lowers the
     * search tip threshold from 49 to 29 items and lets the search tip replace the sort tip.
     */
    private var hasUseSelect: Boolean = false
    /**
     * Cached quick-filter list, so the chips can be rebuilt when GoodsSelectView reports a new
     * selection.
     */
    private var gameQuickFlitterBean: List<GameQuickFilterBean>? = null
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    /**
     * Product type from config. "tao" and "bag4" pick catAdapter and anything else picks mAdapter.
     * initRecycle reads the config again on its own, so both reads must give the same choice.
     */
    private lateinit var type: String

    companion object {

        /**
         * 启动该Activity
         */
        fun launch(context: Context, title: String, gameId: String) {
            // The extra keys "title" and "gameId" must match the keys read back in initView.
            val intent = Intent(context, GoodsKindActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }

    }

    private var mTitle: String? = ""
    /**
     * Both fields start as empty strings, and initView only overwrites them when the extra exists.
     * So mGameId is never null here, and requests run even with an empty id.
     */
    private var mGameId: String? = ""
    private var gsvGoodsKind: GoodsSelectView? = null
    /**
     * One-based page. On page 1 the observer replaces the list; on any higher page it appends.
     */
    private var page: Int = 1
    private var mGameSeverId: Int = 0
    /**
     * refreshData sets region and server back to 0, the same as their starting values.
     */
    private var mGameRegionId: Int = 0

    //装备属性id
    private var mItemValueId: MutableList<String> = ArrayList()

    /**
     * Starting sort type; refreshData restores it to 1.
     */
    private var mSortType: Int = 1
    private var mMiniPrice: Int = 0
    private var mMaxPrice: Int = 0
    private var mCustomSortId: String = ""
    private var searchValue: String = ""
    private var gameSelectOptionsBean: GameSelectOptionsBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        type = ConfigUtils().getConfigValue("productType").toString()
        intent?.let {
            it.getStringExtra("title")?.let { s ->
                mTitle = s
            }
            it.getStringExtra("gameId")?.let { s ->
                mGameId = s
            }
        }
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_right_out)
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_right_in)
        // One loading dialog covers all three requests. Each observer except the quick-filter one
        // calls hideLoading, so the first reply hides it.
        mGameId?.let {
            showLoading()
            mViewModel.getGameSelectOptions(it)
            mViewModel.getGameServerList(it)
            mViewModel.getGameQuickFilter(it)
        }
        mBinding.run {
            mTitle?.let { tb.setTitleText(it) }
            //刷新
            pr.setOnRefreshListener {
                refreshData()
            }
            //加载
            pr.setOnLoadMoreListener {
                loadMoreData()
            }

            // The selector is built in code and added to llGoodsSelect. initActivity runs before
            // the change listener is set.
            gsvGoodsKind = GoodsSelectView(this@GoodsKindActivity)
            llGoodsSelect.addView(gsvGoodsKind)
            gsvGoodsKind?.initActivity(this@GoodsKindActivity)
            gsvGoodsKind?.setOnChangeListener(object : GoodsSelectChangeListener {
                override fun selectChange(
                    sortId: Int,
                    customSortId: String,
                    selectRegionId: Int,
                    selectServerId: Int,
                    miniPrice: Int,
                    maxPrice: Int,
                    selectItemValueId: MutableList<String>,
                    selectCertificateId: String?
                ) {
                    hasUseSelect = true
                    startIndex = currentIndex
                    mSortType = sortId
                    mCustomSortId = customSortId
                    mGameRegionId = selectRegionId
                    mGameSeverId = selectServerId
                    mMiniPrice = miniPrice
                    mMaxPrice = maxPrice
                    // This keeps a reference to the list the selector passed in, not a copy.
                    // refreshData later clears mItemValueId in place, which empties that same
                    // list.
                    mItemValueId = selectItemValueId
                    // selectData resets page, currentIndex and startIndex, so the list restarts
                    // from page 1 with the new filters.
                    selectData()
                    // Rebuilds the chips so their selected state follows the new mItemValueId.
                    gameQuickFlitterBean?.let { it1 ->
                        initQuickFilterTab(
                            it1
                        )
                    }
                }
            })
            gsvGoodsKind?.setClickListener { }

            // The lambda returns true for every editor action, so every action is consumed. Only
            // the search action loads anything: it resets to page 1 and keeps all current filters.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    // Removes every space, so "a b c" becomes "abc".
                    searchValue = etSearch.text.toString().replace(" ", "")
                    requestData()
                }
                true
            }

            tvSearch.setOnClickListener(clickListener)
            clSearchTips.setOnClickListener(clickListener)
            clSortTips.setOnClickListener(clickListener)
            ivClose.setOnClickListener(clickListener)
            ivSortClose.setOnClickListener(clickListener)
        }
        // The first page is requested before initRecycle attaches the adapter; the result arrives
        // later through the goodsListData observer.
        requestData()
        initRecycle()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            goodsListData.observe(this@GoodsKindActivity) {
                hideLoading()
                //区分淘号与账号
                val listAdapter = if (type == "tao") {
                    catAdapter
                } else if (type == "bag4") {
                    catAdapter
                } else {
                    mAdapter
                }
                // page is 1 after a search, a filter change or a pull, so finishRefresh also runs
                // when no pull is in progress.
                if (page == 1) {
                    mBinding.pr.finishRefresh()
                    listAdapter.setNewInstance(it)
                } else {
                    mBinding.pr.finishLoadMore()
                    listAdapter.addData(it)
                }
                // An empty or null page disables load-more. requestData turns it back on for the
                // next page-1 request.
                if (it.isNullOrEmpty()) {
                    mBinding.pr.setEnableLoadMore(false)
                }
            }
            gameServerList.observe(this@GoodsKindActivity) {
                hideLoading()
                gsvGoodsKind?.setServerData(it)
            }
            // The options are stored and also passed to the selector for its filter panels.
            gameSelectOptions.observe(this@GoodsKindActivity) {
                hideLoading()
                gameSelectOptionsBean = it
                gsvGoodsKind?.setOptionsData(it)
            }
            gameQuickFilterValue.observe(this@GoodsKindActivity) {
                gameQuickFlitterBean = it
                // With no quick filters the bar is hidden. This observer does not call
                // hideLoading.
                if (it.isNullOrEmpty()) {
                    mBinding.clQuickFilter.visibility = View.GONE
                } else {
                    mBinding.clQuickFilter.visibility = View.VISIBLE
                    initQuickFilterTab(it)
                }
            }
        }
    }

    /**
     * 刷新
     */
    private fun refreshData() {
        // Clears every filter except searchValue, so the search text stays in force after a pull.
        // It also reloads the three option lists and resets the scroll counters.
        page = 1
        mItemValueId.clear()
        mSortType = 1
        mCustomSortId = ""
        mMiniPrice = 0
        mMaxPrice = 0
        mGameSeverId = 0
        mGameRegionId = 0
        // Pushes the now-empty id list to the selector so its checked items match.
        gsvGoodsKind?.setSelectItemId(mItemValueId)
        mGameId?.let {
            mViewModel.getGameSelectOptions(it)
            mViewModel.getGameServerList(it)
            mViewModel.getGameQuickFilter(it)
        }
        currentIndex = 0
        startIndex = 0
        mBinding.rlv.scrollToPosition(0)
        requestData()
    }

    /**
     * 加载
     */
    private fun loadMoreData() {
        // Later pages show no loading dialog; the observer ends the load-more animation with
        // finishLoadMore.
        page++
        requestData()
    }


    /**
     * 初始化
     */
    private fun initRecycle() {
        // "bag4" uses a two-column grid, and "tao" and the default use a single column.
        val productType = ConfigUtils().getConfigValue("productType")
        val layoutManager =
            if (productType == "tao") {
                LinearLayoutManager(mContext)
            } else if (productType == "bag4") {
                GridLayoutManager(mContext, 2)
            } else {
                LinearLayoutManager(mContext)
            }

        val listAdapter =
            if (productType == "tao") {
                catAdapter
            } else if (productType == "bag4") {
                catAdapter
            } else {
                mAdapter
            }
        mBinding.rlv.run {
            this.layoutManager = layoutManager
            if (productType == "tao" || productType == "bag4") {
                // The spacing decoration is added only when none is attached, so repeated calls do
                // not stack spacing.
                if (this.itemDecorationCount > 0) {
                    this.getItemDecorationAt(0)
                } else {
                    this.addItemDecoration(
                        MyItemDecoration(
                            ScreenUtil.dp2px(this.context, 10f),
                            2
                        )
                    )
                }
            }
            listAdapter.setEmptyView(EmptyView(this.context, null))
            // Records the position for the tip thresholds, then opens the detail screen. Items
            // with a null id are ignored.
            listAdapter.setOnItemClickListener { adapter, _, position ->
                startIndex = currentIndex
                (adapter.data[position] as GoodsListBean).id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(
                        it,
                        null,
                        null,
                        false
                    )
                }
            }
            // Only the image view reports child clicks. A preview opens only when the item has
            // both an image list and an id.
            listAdapter.addChildClickViewIds(R.id.iv_game_img)
            listAdapter.setOnItemChildClickListener { adapter, _, position ->
                startIndex = currentIndex
                val item = (adapter.data[position] as GoodsListBean)
                item.imgList?.let { it1 ->
                    item.id?.let { id ->
                        CustomImagePreview.getInstance()
                            .setContext(this@GoodsKindActivity)
                            .setImageList(it1)
                            .setGoodsId(id)
                            .setShowGoodsDetailButton(true)
                            .start()
                    }
                }
            }

            //滚动到一定位置时显示搜索或排序提示
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    currentIndex = lastItemPosition
                    // Worked example: with no filter used and startIndex 0, the sort tip appears
                    // at position 29 and the search tip at 49. After a filter change the list
                    // restarts with startIndex 0, so both thresholds are 29 and the search branch
                    // wins.
                    val searchIndex = if (hasUseSelect) {
                        startIndex + 29
                    } else {
                        startIndex + 49
                    }
                    val sortIndex = startIndex + 29

                    // Once filters are used, the search tip takes priority. It hides the sort tip
                    // if it is showing, and the return skips the sort check.
                    if (lastItemPosition >= searchIndex && hasUseSelect && !BaseApplication.getIsShowKindSearchPop()) {
                        if (mBinding.clSortTips.visibility == View.VISIBLE) {
                            mBinding.clSortTips.animation = outAnimation
                            mBinding.clSortTips.visibility = View.GONE
                        }
                        if (mBinding.clSearchTips.visibility != View.VISIBLE) {
                            // The flag is set before the tip shows, so each tip shows at most once
                            // while the flag stays true.
                            BaseApplication.setIsShowKindSearchPop(true)
                            mBinding.clSearchTips.visibility = View.VISIBLE
                            mBinding.clSearchTips.animation = inAnimation
                            MobclickAgent.onEvent(this@run.context, "game_page_search_tips_show")
                        }
                        return
                    }
                    if (lastItemPosition >= sortIndex && !BaseApplication.getIsShowKindSortPop()) {
                        // The sort tip never covers a search tip that is already visible.
                        if (mBinding.clSearchTips.visibility == View.VISIBLE) return
                        if (mBinding.clSortTips.visibility != View.VISIBLE) {
                            BaseApplication.setIsShowKindSortPop(true)
                            mBinding.clSortTips.visibility = View.VISIBLE
                            mBinding.clSortTips.animation = inAnimation
                            MobclickAgent.onEvent(this@run.context, "game_page_sort_tips_show")
                        }
                    }
                    // Without filter use, reaching the higher search threshold swaps the sort tip
                    // for the search tip.
                    if (lastItemPosition >= searchIndex && !BaseApplication.getIsShowKindSearchPop()) {
                        if (mBinding.clSortTips.visibility == View.VISIBLE) {
                            mBinding.clSortTips.animation = outAnimation
                            mBinding.clSortTips.visibility = View.GONE
                        }
                        if (mBinding.clSearchTips.visibility != View.VISIBLE) {
                            BaseApplication.setIsShowKindSearchPop(true)
                            mBinding.clSearchTips.visibility = View.VISIBLE
                            mBinding.clSearchTips.animation = inAnimation
                            MobclickAgent.onEvent(this@run.context, "game_page_search_tips_show")
                        }
                    }

                }
            })
            adapter = listAdapter
        }
    }

    /**
     * Both adapters are lazy, and only the one chosen by productType is ever attached.
     */
    private val mAdapter: HomeTabAdapter by lazy {
        HomeTabAdapter()
    }

    private val catAdapter: HomeCatTabAdapter by lazy {
        HomeCatTabAdapter()
    }


    /**
     * 刷新数据
     */
    private fun requestData() {
        val mGoodsListParams = GoodsListParams(
            searchValue = searchValue,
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
        // Only a first-page request shows loading and turns load-more back on after an earlier
        // empty page.
        if (page == 1) {
            showLoading()
            mBinding.pr.setEnableLoadMore(true)
        }
        mViewModel.getGoodsList(mGoodsListParams)
    }

    /**
     * 选择
     */
    private fun selectData() {
        page = 1
        currentIndex = 0
        startIndex = 0
        requestData()
        // Scrolls to the top after the request is sent; the reply replaces the list because page
        // is 1.
        mBinding.rlv.scrollToPosition(0)
    }


    /**
     * Toggles clickId in a fresh list. mItemValueId ["3","5"] with click "5" gives ["3"], and
     * click "7" gives ["3","5","7"]. Only the first match is removed. The old list is not changed,
     * so a list shared with the selector stays as it was.
     */
    private fun getItem(clickId: String): MutableList<String> {
        val list = CopyOnWriteArrayList<String>()
        list.addAll(mItemValueId)
        mItemValueId.forEach {
            if (it == clickId) {
                list.remove(clickId)
                return list
            }
        }
        list.add(clickId)
        return list
    }

    /**
     * Rebuilds every chip from scratch. A chip shows as selected when its id, as a string, is in
     * mItemValueId.
     */
    private fun initQuickFilterTab(gameQuickFilterBeans: List<GameQuickFilterBean>) {
        mBinding.llQuickFilter.removeAllViews()
        gameQuickFilterBeans.forEach { itbean ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.quick_filter_item_layout, null, false)
            view.run {
                (this as TextView).run {
                    text = itbean.value
                    isSelected = false
                    mItemValueId.forEach {
                        if (itbean.id.toString() == it) {
                            isSelected = true
                        }
                    }
                    setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            // Toggles this chip, syncs the selector, redraws the chips and reloads
                            // page 1.
                            mItemValueId = getItem(itbean.id.toString())
                            hasUseSelect = true
                            startIndex = currentIndex
                            gsvGoodsKind?.setSelectItemId(mItemValueId)
                            initQuickFilterTab(gameQuickFilterBeans)
                            selectData()
                        }
                    })
                }
            }
            // Each chip is inflated without a parent, so its size is set here: 26dp high with a
            // 12dp right margin.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dp2px(this@GoodsKindActivity, 26f)
            )
            layoutParams.setMargins(
                0,
                0,
                ScreenUtil.dp2px(this@GoodsKindActivity, 12f),
                0
            )
            view.layoutParams = layoutParams
            mBinding.llQuickFilter.addView(view)
        }
        // Scrolls the chip row back to its start after every rebuild.
        mBinding.horizontalScrollView.fullScroll(View.FOCUS_LEFT)
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            // Each branch first copies currentIndex into startIndex, which moves the tip
            // thresholds past the current position.
            when (v?.id) {
                // Same as the keyboard search: strip spaces, go to page 1, keep the filters.
                R.id.tv_search -> {
                    page = 1
                    searchValue = mBinding.etSearch.text.toString().replace(" ", "")
                    requestData()
                }
                // Tapping the tip focuses the search box and opens the keyboard.
                R.id.cl_search_tips -> {
                    startIndex = currentIndex
                    BaseApplication.setIsShowKindSearchPop(true)
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                    mBinding.etSearch.requestFocus()
                    mBinding.etSearch.showKeyboard()
                    MobclickAgent.onEvent(this@GoodsKindActivity, "game_page_search_tips_click")
                }
                R.id.cl_sort_tips -> {
                    startIndex = currentIndex
                    BaseApplication.setIsShowKindSortPop(true)
                    mBinding.clSortTips.animation = outAnimation
                    mBinding.clSortTips.visibility = View.GONE
                    // Tapping the sort tip opens the selector's attribute popup.
                    gsvGoodsKind?.openAttributePop()
                    MobclickAgent.onEvent(this@GoodsKindActivity, "game_page_sort_tips_click")
                }
                // The close buttons only hide the tip. Its flag was already set when the tip
                // appeared.
                R.id.iv_close -> {
                    startIndex = currentIndex
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                }

                R.id.iv_sort_close -> {
                    startIndex = currentIndex
                    mBinding.clSortTips.animation = outAnimation
                    mBinding.clSortTips.visibility = View.GONE
                }
            }
        }
    }
}

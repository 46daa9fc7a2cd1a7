/*
 * Shows one game's goods list with paging, pull-to-refresh, quick filter chips and a
 * GoodsSelectView for sort, price, region, server and item filters, and later shows a search tip
 * or a sort tip once the user has scrolled far enough. All filter state lives in this fragment's
 * fields. requestData turns that state into a GoodsListParams and asks the view model. The
 * goodsListData observer then replaces or appends rows depending on the current page. Every filter
 * change goes through selectData, which resets paging and the tip baseline before reloading.
 */
package com.valneria.home.activity.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.AreaClickListener
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.listener.ViewScrollCallBack
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.home.R
import com.valneria.home.adapter.HomeCatTabAdapter
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.FragmentGoodsKindBinding
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout manager and the adapter both depend on type, which initView reads from config. Until
 * then, getTypeAdapter and initRecycle would throw on the uninitialized lateinit.
 */
class GoodsKindFragment :
    BaseVMBFragment<GoodsKindViewModel, FragmentGoodsKindBinding>(R.layout.fragment_goods_kind) {

    /**
     * Sent as screen_id in every list request. It is only replaced when the "accountId" argument
     * is present.
     */
    private var accountId: String? = ""
    private var mGameId: String? = ""
    /**
     * One-based page number. The goodsListData observer reads it when a response arrives to decide
     * between replacing and appending rows, so it must still hold the requested page at that time.
     */
    private var page = 1

    private var gameSelectOptionsBean: GameSelectOptionsBean? = null
    private var goodsSelectView: GoodsSelectView? = null

    /**
     * Zero means no server or region is chosen. refreshData puts both back to zero.
     */
    private var mGameSeverId = 0
    private var mGameRegionId = 0

    private var outAnimation: Animation? = null
    private var inAnimation: Animation? = null

    private val mAdapter by lazy { HomeTabAdapter() }

    private var gameQuickFlitterBean: List<GameQuickFilterBean>? = null

    //选中的筛选项id
    private var mItemValueId: MutableList<String> = ArrayList()

    /**
     * Set by any quick-chip or select-view change and never cleared here. Once set, the search tip
     * threshold drops from 49 to 29 items past startIndex.
     */
    private var hasUseSelect = false
    /**
     * Baseline for tip thresholds: each click, filter change or dismissal copies currentIndex into
     * it, so tips count fresh scrolling from that point.
     */
    private var startIndex = 0
    /**
     * Last visible adapter position, kept up to date by the second scroll listener.
     */
    private var currentIndex = 0
    private val catAdapter by lazy { HomeCatTabAdapter() }
    private lateinit var type: String

    /**
     * A price of zero on either side is sent as is; refreshData resets both to zero and the sort
     * type to 1.
     */
    private var mMiniPrice = 0
    private var mMaxPrice = 0
    private var mSortType = 1
    private var mCustomSortId = ""

    //关键词检索
    private var searchValue: String = ""

    //认证
    private var mSelectCertificateId: String? = ""

    /**
     * Tapping a tip or its close icon hides it with the out animation and rebases startIndex. The
     * search tip posts an "is_show_search" EventBean, and the sort tip opens the attribute pop.
     * The global flags are set here too, so a tapped tip is not offered again by the scroll
     * listener.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.cl_search_tips -> {
                    startIndex = currentIndex
                    BaseApplication.setIsShowKindSearchPop(true)
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                    EventBus.getDefault().post(EventBean("is_show_search", true))
                    MobclickAgent.onEvent(mContext, "game_page_search_tips_click")

                }

                R.id.cl_sort_tips -> {
                    startIndex = currentIndex
                    BaseApplication.setIsShowKindSortPop(true)
                    mBinding.clSortTips.animation = outAnimation
                    mBinding.clSortTips.visibility = View.GONE
                    goodsSelectView?.openAttributePop()
                    MobclickAgent.onEvent(mContext, "game_page_sort_tips_click")

                }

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

    companion object {
        /**
         * The argument keys used here must match the ones initView reads back.
         */
        fun newInstance(gameId: String?, accountId: String?) = GoodsKindFragment().apply {
            arguments = Bundle().apply {
                putString("gameId", gameId)
                putString("accountId", accountId)
            }
        }
    }

    /**
     * Returns a toggled copy rather than changing mItemValueId in place. For example, with
     * ["3","7"], clicking "7" gives ["3"] and clicking "5" gives ["3","7","5"]. When an id appears
     * twice, only the first copy is removed.
     */
    private fun getItem(clickId: String): MutableList<String> {
        val list = CopyOnWriteArrayList<String>()
        list.addAll(mItemValueId)
        for (item in mItemValueId) {
            if (item == clickId) {
                list.remove(clickId)
                return list
            }
        }
        list.add(clickId)
        return list
    }

    private fun getTypeAdapter(): BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
        // "bag4" selects the two-column cat adapter; any other value, including a missing config
        // read as its string form, uses HomeTabAdapter.
        return if (type == "bag4") {
            catAdapter
        } else {
            mAdapter
        }
    }


    /**
     * Rebuilds every chip from scratch and marks a chip selected when its id, as a string, is in
     * mItemValueId. A chip click swaps in the toggled list and pushes it to the select view so
     * both controls agree. It then redraws the chips with the same source list and reloads from
     * page 1.
     */
    private fun initQuickFilterTab(gameQuickFilterBean: List<GameQuickFilterBean>) {
        mBinding.llGameValue.removeAllViews()
        for (item in gameQuickFilterBean) {
            val textView = LayoutInflater.from(mContext)
                .inflate(R.layout.quick_filter_item_layout, null, false) as TextView
            textView.text = item.value
            textView.isSelected = false
            for (selectItem in mItemValueId) {
                if (item.id.toString() == selectItem) {
                    textView.isSelected = true
                }
            }
            textView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    mItemValueId = getItem(item.id.toString())
                    hasUseSelect = true
                    startIndex = currentIndex
                    goodsSelectView?.setSelectItemId(mItemValueId)
                    initQuickFilterTab(gameQuickFilterBean)
                    selectData()
                }
            })
            val layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(mContext, 26F))
            layoutParams.setMargins(0, 0, ScreenUtil.dp2px(mContext, 12F), 0)
            textView.layoutParams = layoutParams
            mBinding.llGameValue.addView(textView)
        }
        // Scrolls the chip strip back to its start after each rebuild.
        mBinding.hsvGameValue.fullScroll(View.FOCUS_LEFT)
    }

    private fun initRecycle() {
        // GridLayoutManager extends LinearLayoutManager, so the cast in the second scroll listener
        // holds for both layouts.
        val layoutManager: LinearLayoutManager = if (type == "bag4") {
            GridLayoutManager(mContext, 2)
        } else {
            LinearLayoutManager(mContext)
        }
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical movement hides the soft keyboard.
                if (Math.abs(dy) > 0) {
                    AppUtil.hideKeyboard(requireActivity())
                }
            }
        })
        mBinding.rvGoodsList.layoutManager = layoutManager
        if (type == "bag4") {
            // Spacing decoration is added only when the list has none yet, so calling this again
            // does not stack spacing.
            if (mBinding.rvGoodsList.itemDecorationCount > 0) {
                val oldMyItemDecoration = mBinding.rvGoodsList.getItemDecorationAt(0)
            } else {
                mBinding.rvGoodsList.addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(mContext, 10F),
                        2
                    )
                )
            }
        }
        getTypeAdapter().apply {
            setEmptyView(EmptyView(mContext, null))
            // Both click handlers rebase startIndex before leaving the list, and they only act
            // when the item's id, or its id and image list, are non-null.
            setOnItemClickListener { adapter, view, position ->
                startIndex = currentIndex
                (adapter.data[position] as GoodsListBean).id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(it)
                }
            }
            addChildClickViewIds(R.id.iv_game_img)
            setOnItemChildClickListener { adapter, view, position ->
                startIndex = currentIndex
                val item = adapter.data[position] as GoodsListBean
                item.imgList?.let { imgList ->
                    item.id?.let {
                        CustomImagePreview.getInstance().setContext(mContext).setImageList(imgList)
                            .setGoodsId(it).setShowGoodsDetailButton(true).start()
                    }
                }
            }
        }
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Tip rules: with startIndex 0 and no filter used, the sort tip shows at position
                // 29 and the search tip at 49. After a filter with startIndex 40, both thresholds
                // become 69. The first branch then shows the search tip, hides the sort tip and
                // returns, so only one tip is ever visible. Each tip is shown at most once per
                // global flag.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                currentIndex = lastItemPosition
                //滚动超过一定条数后显示排序/搜索提示
                val sortIndex = startIndex + 29
                val searchIndex = if (hasUseSelect) {
                    startIndex + 29
                } else {
                    startIndex + 49
                }
                // This branch needs a filter to have been used and takes priority; the return
                // skips the sort and fallback checks.
                if (lastItemPosition >= searchIndex && hasUseSelect && !BaseApplication.getIsShowKindSearchPop()) {
                    if (mBinding.clSortTips.visibility == View.VISIBLE) {
                        mBinding.clSortTips.animation = outAnimation
                        mBinding.clSortTips.visibility = View.GONE
                    }
                    if (mBinding.clSearchTips.visibility != View.VISIBLE) {
                        BaseApplication.setIsShowKindSearchPop(true)
                        mBinding.clSearchTips.visibility = View.VISIBLE
                        mBinding.clSearchTips.animation = inAnimation
                        MobclickAgent.onEvent(recyclerView.context, "game_page_search_tips_show")
                    }
                    return
                }
                // The sort tip never covers a visible search tip.
                if (lastItemPosition >= sortIndex && !BaseApplication.getIsShowKindSortPop()) {
                    if (mBinding.clSearchTips.visibility == View.VISIBLE) {
                        return
                    }
                    if (mBinding.clSortTips.visibility != View.VISIBLE) {
                        BaseApplication.setIsShowKindSortPop(true)
                        mBinding.clSortTips.visibility = View.VISIBLE
                        mBinding.clSortTips.animation = inAnimation
                        MobclickAgent.onEvent(recyclerView.context, "game_page_sort_tips_show")
                    }
                }
                // Fallback for users who never filtered: at the higher threshold, the search tip
                // replaces the sort tip.
                if (lastItemPosition >= searchIndex && !BaseApplication.getIsShowKindSearchPop()) {
                    if (mBinding.clSortTips.visibility == View.VISIBLE) {
                        mBinding.clSortTips.animation = outAnimation
                        mBinding.clSortTips.visibility = View.GONE
                    }
                    if (mBinding.clSearchTips.visibility != View.VISIBLE) {
                        BaseApplication.setIsShowKindSearchPop(true)
                        mBinding.clSearchTips.visibility = View.VISIBLE
                        mBinding.clSearchTips.animation = inAnimation
                        MobclickAgent.onEvent(recyclerView.context, "game_page_search_tips_show")
                    }
                }
            }
        })
        // The adapter is attached after the listeners and layout manager, and it is the same
        // instance the observer fills.
        mBinding.rvGoodsList.adapter = getTypeAdapter()
    }

    //加载更多
    private fun loadMoreData() {
        // Increments before the request, so the observer sees page > 1 and appends.
        page++
        requestData()
    }

    //下拉刷新
    private fun refreshData() {
        // Resets paging, sort, price, region, server and item filters, but keeps searchValue, the
        // certificate filter and hasUseSelect. clear() empties the list object in place; after a
        // selectChange, that object is the list the select view passed in.
        page = 1
        mItemValueId.clear()
        mSortType = 1
        mCustomSortId = ""
        mMiniPrice = 0
        mMaxPrice = 0
        mGameSeverId = 0
        mGameRegionId = 0
        goodsSelectView?.setSelectItemId(mItemValueId)
        // Options, servers and quick filters are refetched only when a game id exists.
        mGameId?.let {
            mViewModel.getGameSelectOptions(it)
            mViewModel.getGameServerList(it)
            mViewModel.getGameQuickFilter(it)
        }
        startIndex = 0
        currentIndex = 0
        mBinding.rvGoodsList.scrollToPosition(0)
        requestData()
    }

    private fun requestData() {
        // is_need_initial is always 1; every other field mirrors the current filter state.
        val goodsListParams = GoodsListParams(
            screen_id = accountId,
            certificate_ids = mSelectCertificateId,
            searchValue = searchValue,
            game_id = mGameId,
            sort_type = mSortType,
            mini_price = mMiniPrice,
            max_price = mMaxPrice,
            page = page,
            game_server_id = mGameSeverId,
            game_region_id = mGameRegionId,
            sort_value = mCustomSortId,
            itemValueId = mItemValueId,
            is_need_initial = 1,
        )
        // Page 1 re-enables load-more, because an empty response earlier may have turned it off.
        if (page == 1) {
            showLoading()
            mBinding.srlGoodsList.setEnableLoadMore(true)
        }
        mViewModel.getGoodsList(goodsListParams)
    }


    /**
     * Resets the tip baseline and scrolls to the top along with the page, so thresholds count from
     * the new first item.
     */
    private fun selectData() {
        page = 1
        startIndex = 0
        currentIndex = 0
        requestData()
        mBinding.rvGoodsList.scrollToPosition(0)
    }


    /**
     * Each observer calls hideLoading, so whichever response comes first dismisses the loading
     * shown in initView or requestData.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.goodsListData.observe(mFragment) {
            hideLoading()
            // A page-1 response replaces all rows and ends the refresh; later pages append and end
            // load-more.
            if (page == 1) {
                mBinding.srlGoodsList.finishRefresh()
                getTypeAdapter().setNewInstance(it)
            } else {
                mBinding.srlGoodsList.finishLoadMore()
                getTypeAdapter().addData(it)
            }
            // A null or empty page switches load-more off until the next page-1 request.
            if (it.isNullOrEmpty()) {
                mBinding.srlGoodsList.setEnableLoadMore(false)
            }
        }
        mViewModel.gameServerList.observe(mFragment) {
            hideLoading()
            goodsSelectView?.setServerData(it)
        }
        mViewModel.gameSelectOptions.observe(mFragment) {
            hideLoading()
            gameSelectOptionsBean = it
            goodsSelectView?.setOptionsData(it)
        }
        mViewModel.gameQuickFilterValue.observe(mFragment) {
            hideLoading()
            gameQuickFlitterBean = it
            // An empty or null quick-filter list hides the whole chip row instead of drawing
            // nothing.
            if (it.isNullOrEmpty()) {
                mBinding.clGameValue.visibility = View.GONE
            } else {
                mBinding.clGameValue.visibility = View.VISIBLE
                initQuickFilterTab(it)
            }
        }
    }

    /**
     * Order matters: type must be set before initRecycle and before any list response, because
     * getTypeAdapter reads it. The loading indicator is shown only when a gameId argument exists.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        type = ConfigUtils().getConfigValue("productType").toString()
        arguments?.getString("gameId")?.let {
            mGameId = it
            showLoading()
            mViewModel.getGameSelectOptions(it)
            mViewModel.getGameServerList(it)
            mViewModel.getGameQuickFilter(it)
        }
        arguments?.getString("accountId")?.let {
            accountId = it
        }

        outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popup_right_out)
        inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popup_right_in)
        mBinding.srlGoodsList.apply {
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }
        mBinding.clSearchTips.setOnClickListener(clickListener)
        mBinding.clSortTips.setOnClickListener(clickListener)
        mBinding.ivClose.setOnClickListener(clickListener)
        mBinding.ivSortClose.setOnClickListener(clickListener)


        // The select view is created in code and added to llGame; its activity must be set before
        // it is used.
        goodsSelectView = GoodsSelectView(mContext)
        mBinding.llGame.addView(goodsSelectView)

        goodsSelectView?.initActivity(requireActivity())

        goodsSelectView?.setOnChangeListener(object : GoodsSelectChangeListener {
            // Copies every selection into the fields, including keeping the list instance it was
            // given. It then reloads from page 1 and redraws the chips, so quick chips reflect
            // items chosen in the select view.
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
                mSelectCertificateId = selectCertificateId
                hasUseSelect = true
                startIndex = currentIndex
                this@GoodsKindFragment.mSortType = sortId
                this@GoodsKindFragment.mCustomSortId = customSortId
                this@GoodsKindFragment.mGameRegionId = selectRegionId
                this@GoodsKindFragment.mGameSeverId = selectServerId
                this@GoodsKindFragment.mMiniPrice = miniPrice
                this@GoodsKindFragment.mMaxPrice = maxPrice
                this@GoodsKindFragment.mItemValueId = selectItemValueId
                selectData()
                gameQuickFlitterBean?.let { initQuickFilterTab(it) }
            }
        })

        // Area clicks are reported as finished right away.
        goodsSelectView?.setClickListener(object : AreaClickListener {
            override fun click(callback: ViewScrollCallBack) {
                callback.scrollFinish()
            }
        })


        // The first list request goes out before the recycler is set up; the observer fills
        // whichever adapter getTypeAdapter returns.
        requestData()
        initRecycle()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
    }

    override fun onDestroyView() {
        // Pairs with the register in initView, so the subscription ends with the view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 按关键词从第一页重新请求数据
     */
    fun requestKeyWordData(searchValue: String) {
        // Starts from page 1 with the new keyword while keeping every other filter. Unlike
        // selectData, it leaves the scroll position and tip baseline unchanged.
        page = 1
        this.searchValue = searchValue
        requestData()
    }

}

/*
 * Shows one game's goods as a paged RecyclerView list, together with a filter panel, a row of
 * quick-filter chips and two tip banners that appear once. All filter choices live in this
 * fragment's fields. Any change from the panel or a chip goes through updateData, which sets page
 * back to 1, and getMenuListData then builds GoodsListParams from those fields for the view model.
 * The observers in createObserve replace the list on page 1 and append on later pages. They also
 * report paging state to the host through OnHomeItemClickListener, which the host must set and
 * which drives loadMoreData. The scroll depth is posted over EventBus as an "is_show_top_view"
 * flag.
 */
package com.valneria.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.bean.QuickFilterAndScreen
import com.valneria.base.bean.Screen
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.AreaClickListener
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.listener.ViewScrollCallBack
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.home.R
import com.valneria.home.activity.search.SearchActivity
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.FragmentHomeItemBinding
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mViewModel, mBinding and mFragment are not declared here; they come from BaseVMBFragment, which
 * is given this view model type and this binding type.
 */
class HomeItemFragment :
    BaseVMBFragment<HomeViewModel, FragmentHomeItemBinding>(R.layout.fragment_home_item) {
    private var outAnimation: Animation? = null
    private var inAnimation: Animation? = null
    /**
     * Becomes true after any filter interaction. It lowers the search-tip threshold in the scroll
     * listener from 49 to 29 and turns on that listener's first branch.
     */
    private var hasUseSelect = false
    /**
     * Filled from the "gameId" argument in initView and stays "" if the argument is missing. Every
     * request and the quick-filter map lookup use it.
     */
    private var mGameId: String = ""
    private var mGameIcon = ""
    /**
     * One-based page index. The goodsListValue observer reads it to choose between replacing the
     * list (page 1) and appending to it.
     */
    private var page = 1
    private var mAdapter: HomeTabAdapter = HomeTabAdapter()
    /**
     * Default sort type, restored by resetData.
     */
    private var mSortType = 1
    private var mCustomSortId = ""
    /**
     * Zero here and in the fields below is the default value sent when nothing is chosen, and
     * resetData restores it.
     */
    private var mGameSeverId = 0
    private var mGameRegionId = 0
    private var mMiniPrice = 0
    private var mMaxPrice = 0
    private var quickFilterId = 0
    private var quickFilterAndScreen: QuickFilterAndScreen? = null
    /**
     * Selected quick-filter item ids, held as strings. Chip clicks replace the whole list with a
     * fresh copy from getItem, while resetData clears it in place.
     */
    var mItemValueId: MutableList<String> = arrayListOf()
    /**
     * Quick-filter items keyed by game id. Only the entry for mGameId is used.
     */
    private var quickFilterData: Map<String, MutableList<GameQuickFilterBean>>? = null
    private var onHomeItemClickListener: OnHomeItemClickListener? = null
    private var mSelectCertificateId: String? = ""
    /**
     * Id of the selected screen chip, or "" when none is selected. It is sent as screen_id.
     */
    var screenId: String? = ""

    companion object {
        /**
         * Both values go into the arguments Bundle and are read back in initView. A null value
         * leaves the matching field at "".
         */
        fun newInstance(
            gameId: String?,
            gameIcon: String?,
        ): HomeItemFragment {
            val f = HomeItemFragment()
            val bundle = Bundle()
            bundle.putString("gameId", gameId)
            bundle.putString("gameIcon", gameIcon)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Toggles clickId in a copy of mItemValueId and returns the copy; the field itself is left
     * unchanged. For example, with ["3","7"], clicking "7" gives ["3"] and clicking "5" gives
     * ["3","7","5"]. If the id appears more than once, only its first occurrence is removed.
     */
    private fun getItem(clickId: String): MutableList<String> {
        val newList = CopyOnWriteArrayList<String>()
        newList.addAll(mItemValueId)
        for (v in mItemValueId) {
            if (v == clickId) {
                newList.remove(clickId)
                return newList
            }
        }
        newList.add(clickId)
        return newList
    }

    /**
     * Takes a snapshot of every filter field at call time, so callers must set page and the
     * filters first. searchValue is always empty and is_need_initial is always 1.
     */
    private fun getMenuListData() {
        val params =
            GoodsListParams(
                screen_id = screenId,
                certificate_ids = mSelectCertificateId,
                searchValue = "",
                game_id = mGameId,
                sort_type = mSortType,
                sort_value = mCustomSortId,

                mini_price = mMiniPrice,
                max_price = mMaxPrice,
                page = page,

                game_server_id = mGameSeverId,
                game_region_id = mGameRegionId,
                itemValueId = mItemValueId,
                is_need_initial = 1,
            )
        mViewModel.getMenuList(params)
    }

    override fun createObserve() {
        super.createObserve()
        // The page value is read when the response arrives, so it must not change between the
        // request and the reply. A null or empty result turns off load more, and that includes
        // page 1.
        mViewModel.goodsListValue.observe(mFragment) {
            if (page == 1) {
                mAdapter.setNewInstance(it)
                mBinding.rvHome.scrollToPosition(0)
            } else {
                // Only append pages end the host's load-more state. A page-1 reload does not call
                // this.
                onHomeItemClickListener?.finishLoadMore()
                mAdapter.addData(it)
            }
            if (it.isNullOrEmpty()) {
                setEnableLoadMore(false)
            }
        }
        // goodsSelectView is created later in initView, so data that arrives while it is null is
        // dropped.
        mViewModel.gameServerList.observe(mFragment) {
            goodsSelectView?.setServerData(it)
        }
        mViewModel.gameSelectOptions.observe(mFragment) {
            goodsSelectView?.setOptionsData(it)
        }
        mViewModel.quickFilterValue.observe(mFragment) {
            quickFilterData = it
            quickFilter(mGameId)
        }
        // The first delivery calls with isNewData true, so the chip row scrolls back to its start.
        mViewModel.gameScreenQuickFilterValue.observe(mFragment) {
            quickFilterAndScreen = it
            quickAndScreenFilter(true)
        }
    }

    override fun initView() {
        // This is paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this)
        // The arguments must be read before the three requests below, because each of them is
        // keyed by mGameId.
        arguments?.getString("gameId")?.let { mGameId = it }
        arguments?.getString("gameIcon")?.let { mGameIcon = it }
        mViewModel.getGameSelectOptions(mGameId)
        mViewModel.getGameServerList(mGameId)
        mViewModel.gameScreenQuickFilter(mGameId)
        getMenuListData()
        // Both animations are loaded once here and reused for every show and hide of the tips.
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_out)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_right_in)
        mBinding.run {
            rvHome.isNestedScrollingEnabled = false
            clSearchTips.setOnClickListener(clickListener)
            clSelectTips.setOnClickListener(clickListener)
            ivClose.setOnClickListener(clickListener)
            ivSelectClose.setOnClickListener(clickListener)

            rvHome.layoutManager = LinearLayoutManager(rvHome.context)
            mAdapter.setEmptyView(EmptyView(rvHome.context, null))
            // Opens the detail screen only when the tapped item has a non-null id.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                MobclickAgent.onEvent(rvHome.context, "Home_Product_Click")
                (adapter.data[position] as GoodsListBean).id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(it)
                }
            }
            rvHome.adapter = mAdapter
            // Shows each tip at most once, because it checks the shared BaseApplication flag and
            // sets it before showing. With hasUseSelect false, size is 49: the filter tip can
            // appear from position 29 to 48, and from 49 on the search tip replaces it. With
            // hasUseSelect true, size is 29 and the first branch shows the search tip from 29 on.
            rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition =
                        layoutManager.findLastVisibleItemPosition()

                    // Once the list is scrolled far enough, show the search tip or the filter tip
                    val size = if (hasUseSelect) 29 else 49
                    // The return stops the filter-tip branch below from running in the same scroll
                    // event.
                    if (lastItemPosition >= size && hasUseSelect) {
                        if (!BaseApplication.getIsShowSearchPop()) {
                            if (clSelectTips.visibility == View.VISIBLE) {
                                clSelectTips.animation = outAnimation
                                clSelectTips.visibility = View.GONE
                            }
                            if (clSearchTips.visibility != View.VISIBLE) {
                                BaseApplication.setIsShowSearchPop(true)
                                clSearchTips.visibility = View.VISIBLE
                                clSearchTips.animation = inAnimation
                                MobclickAgent.onEvent(rvHome.context, "home_search_tips_show")
                            }
                            return
                        }
                    }
                    // The filter tip stays hidden while the search tip is visible.
                    if (lastItemPosition >= 29) {
                        if (!BaseApplication.getIsShowSelectPop()) {
                            if (clSearchTips.visibility == View.VISIBLE) {
                                return
                            }
                            if (clSelectTips.visibility != View.VISIBLE) {
                                BaseApplication.setIsShowSelectPop(true)
                                clSelectTips.visibility = View.VISIBLE
                                clSelectTips.animation = inAnimation
                                MobclickAgent.onEvent(rvHome.context, "home_sort_tips_show")
                            }
                        }
                    }
                    if (lastItemPosition >= size) {
                        if (!BaseApplication.getIsShowSearchPop()) {
                            if (clSelectTips.visibility == View.VISIBLE) {
                                clSelectTips.animation = outAnimation
                                clSelectTips.visibility = View.GONE
                            }
                            if (clSearchTips.visibility != View.VISIBLE) {
                                BaseApplication.setIsShowSearchPop(true)
                                clSearchTips.visibility = View.VISIBLE
                                clSearchTips.animation = inAnimation
                                MobclickAgent.onEvent(rvHome.context, "home_search_tips_show")
                            }
                        }
                    }
                }
            })
        }
        // A tap on the goods image opens the image preview instead of the detail screen. Nothing
        // happens if the item has no images or no id.
        mAdapter.addChildClickViewIds(R.id.iv_game_img)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mDataBean: GoodsListBean = adapter.data[position] as GoodsListBean
            context?.let { ctx ->
                if (!mDataBean.imgList.isNullOrEmpty()) {
                    mDataBean.id?.let { goodsId ->
                        CustomImagePreview.getInstance()
                            .setContext(ctx)
                            .setImageList(mDataBean.imgList!!)
                            .setGoodsId(goodsId)
                            .setShowGoodsDetailButton(true)
                            .start()
                    }
                }
            }
        }
        // Must run after the RecyclerView is set up, because the panel's click handler scrolls
        // rvHome.
        initGoodsSelectView()
        recycleViewScrollListener()
    }

    /**
     * Null when no context was available at creation time. Every use of it is a safe call.
     */
    internal var goodsSelectView: GoodsSelectView? = null
    private fun initGoodsSelectView() {
        goodsSelectView = context?.let {
            GoodsSelectView(it)
        }
        mBinding.filterLayout.addView(goodsSelectView)
        goodsSelectView?.run {
            activity?.let {
                initActivity(it)
            }
            // Copies every choice from the panel into the fields and reloads from page 1. It then
            // rebuilds the chip row with isNewData false, so chip selection follows the new
            // mItemValueId without the row scrolling.
            setOnChangeListener(object : GoodsSelectChangeListener {
                override fun selectChange(
                    mSortId: Int,
                    mCustomSortId: String,
                    mRegionId: Int,
                    mSelectGameSeverId: Int,
                    miniPrice: Int,
                    maxPrice: Int,
                    gameItemValueId: MutableList<String>,
                    selectCertificateId: String?,
                ) {
                    mSelectCertificateId = selectCertificateId
                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    this@HomeItemFragment.mSortType = mSortId
                    this@HomeItemFragment.mCustomSortId = mCustomSortId
                    this@HomeItemFragment.mGameRegionId = mRegionId
                    this@HomeItemFragment.mGameSeverId = mSelectGameSeverId
                    this@HomeItemFragment.mMiniPrice = miniPrice
                    this@HomeItemFragment.mMaxPrice = maxPrice
                    this@HomeItemFragment.mItemValueId = gameItemValueId
                    this@HomeItemFragment.updateData()
                    quickAndScreenFilter(false)
                }
            })
            setClickListener(object : AreaClickListener {
                // Stops the fling and asks the host to scroll the list into place. After 300 ms it
                // reports back on the UI thread; the Timer cancels itself after that single run,
                // and the callback is skipped if the activity is gone.
                override fun click(callback: ViewScrollCallBack) {
                    mBinding.rvHome.stopScroll()
                    onHomeItemClickListener?.scrollToChild(mBinding.rvHome)
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            activity?.runOnUiThread {
                                callback.scrollFinish()
                            }
                        }
                    }, 300)
                }
            })
        }
    }

    /**
     * Rebuilds the whole chip row from scratch. A chip starts selected when its id, as a string,
     * is in mItemValueId.
     */
    private fun initQuickFilterTab(it: MutableList<GameQuickFilterBean>, isNewData: Boolean) {
        mBinding.llQuickFilterTab.removeAllViews()
        for (item in it) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.quick_filter_item_layout, null, false)
            val tv = view as TextView
            tv.text = item.value
            tv.isSelected = false
            for (value in this.mItemValueId) {
                if (item.id.toString() == value) {
                    tv.isSelected = true
                }
            }
            tv.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // After toggling, the panel is kept in step and the row is rebuilt, so every
                    // chip's selection is redrawn from the new list.
                    this@HomeItemFragment.mItemValueId = getItem(item.id.toString())

                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    goodsSelectView?.setSelectItemId(mItemValueId)
                    initQuickFilterTab(it, false)
                    updateData()
                }
            })
            context?.let {
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtil.dp2px(it, 26f)
                    )
                layoutParams.setMargins(0, 0, ScreenUtil.dp2px(it, 8f), 0)
                tv.layoutParams = layoutParams
            }
            mBinding.llQuickFilterTab.addView(tv)
        }
        if (isNewData) {
            mBinding.hsvQuickFilter.fullScroll(View.FOCUS_LEFT)
        }
    }

    /**
     * Adds single-select screen chips first, then multi-select item chips. Screen selection is
     * stored on the Screen objects, so a rebuild keeps it.
     */
    private fun initQuickFilterTab2(
        itemList: MutableList<GameQuickFilterBean>,
        screenList: MutableList<Screen>,
        isNewData: Boolean,
    ) {
        mBinding.llQuickFilterTab.removeAllViews()
        for (item in screenList) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.quick_filter_item_layout, null, false)
            val tv = view as TextView
            tv.text = item.name
            tv.isSelected = item.isSelect
            tv.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    for (index in screenList.indices) {
                        // Child index matches screenList index only because removeAllViews ran
                        // first and the screen chips are added before any item chips.
                        val childView = mBinding.llQuickFilterTab.getChildAt(index) as TextView
                        // Tapping the selected chip deselects it, which sets screenId to "".
                        // Tapping another chip selects it and clears all the others.
                        if (screenList[index] == item) {
                            item.isSelect = !item.isSelect
                            tv.isSelected = item.isSelect
                        } else {
                            screenList[index].isSelect = false
                            childView.isSelected = false
                        }
                    }
                    if (item.isSelect) {
                        screenId = item.id
                    } else {
                        screenId = ""
                    }
                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    updateData()
                }
            })
            context?.let {
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtil.dp2px(it, 26f)
                    )
                layoutParams.setMargins(0, 0, ScreenUtil.dp2px(it, 8f), 0)
                tv.layoutParams = layoutParams
            }
            mBinding.llQuickFilterTab.addView(tv)
        }
        for (item in itemList) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.quick_filter_item_layout, null, false)
            val tv = view as TextView
            tv.text = item.value
            tv.isSelected = false
            for (value in this.mItemValueId) {
                if (item.id.toString() == value) {
                    tv.isSelected = true
                }
            }
            tv.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Flips only this chip's view instead of rebuilding the row, then stores the
                    // toggled id list.
                    tv.isSelected = !tv.isSelected
                    this@HomeItemFragment.mItemValueId = getItem(item.id.toString())

                    hasUseSelect = true
                    BaseApplication.setIsShowSelectPop(true)
                    goodsSelectView?.setSelectItemId(mItemValueId)
                    updateData()
                }
            })
            context?.let {
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtil.dp2px(it, 26f)
                    )
                layoutParams.setMargins(0, 0, ScreenUtil.dp2px(it, 8f), 0)
                tv.layoutParams = layoutParams
            }
            mBinding.llQuickFilterTab.addView(tv)
        }
        if (isNewData) {
            mBinding.hsvQuickFilter.fullScroll(View.FOCUS_LEFT)
        }
    }

    /**
     * Hides the chip bar when no data has arrived or when both lists are empty. Otherwise it
     * builds both groups of chips.
     */
    private fun quickAndScreenFilter(isNewData: Boolean) {
        if (quickFilterAndScreen == null) {
            mBinding.flQuickFilter.visibility = View.GONE
        } else {
            val data = quickFilterAndScreen
            if (data?.itemList.isNullOrEmpty() && data?.screenList.isNullOrEmpty()) {
                mBinding.flQuickFilter.visibility = View.GONE
            } else {
                mBinding.flQuickFilter.visibility = View.VISIBLE
                initQuickFilterTab2(data!!.itemList, data.screenList, isNewData)
            }
        }
    }

    /**
     * The bar is shown only when the map holds a non-empty list under gameId.
     */
    private fun quickFilter(gameId: String) {
        if (quickFilterData?.keys?.contains(gameId) == true) {
            if (quickFilterData?.get(gameId) == null || quickFilterData?.get(gameId)
                    .isNullOrEmpty()
            ) {
                mBinding.flQuickFilter.visibility = View.GONE
            } else {
                mBinding.flQuickFilter.visibility = View.VISIBLE
                quickFilterData!![gameId]?.let {
                    initQuickFilterTab(it, true)
                }
            }
        } else {
            mBinding.flQuickFilter.visibility = View.GONE
        }
    }

    /**
     * Taps on the tip banners. The search tip opens search for this game, and the filter tip opens
     * the attribute popup.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                mBinding.clSearchTips.id -> {
                    BaseApplication.setIsShowSearchPop(true)
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                    context?.let {
                        SearchActivity.launch(it, mGameId, mGameIcon)
                    }
                    MobclickAgent.onEvent(context, "home_search_tips_click")
                }
                mBinding.clSelectTips.id -> {
                    BaseApplication.setIsShowSelectPop(true)
                    mBinding.clSelectTips.animation = outAnimation
                    mBinding.clSelectTips.visibility = View.GONE
                    goodsSelectView?.openAttributePop()
                    MobclickAgent.onEvent(context, "home_sort_tips_click")
                }
                // The close icons only hide the banner. Its BaseApplication flag was already set
                // when it was shown, so it will not appear again.
                mBinding.ivClose.id -> {
                    mBinding.clSearchTips.animation = outAnimation
                    mBinding.clSearchTips.visibility = View.GONE
                }
                mBinding.ivSelectClose.id -> {
                    mBinding.clSelectTips.animation = outAnimation
                    mBinding.clSelectTips.visibility = View.GONE
                }
            }
        }
    }

    // Approximate scrolled distance, assuming all items share the first visible item's height
    internal fun getScrollYDistance(): Int {
        // For example, with position 3, item height 200 and top -50, the result is 3 × 200 + 50 =
        // 650. When no child is visible, findViewByPosition returns null, the !! throws, and the
        // result is 0.
        return try {
            val layoutManager = mBinding.rvHome.layoutManager
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = linearLayoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView!!.height
            position * itemHeight - firstVisiableChildView.top
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Posts an event on every scroll. The value is true once the estimated distance exceeds one
     * screen height. Nothing is registered if there is no context.
     */
    private fun recycleViewScrollListener() {
        context?.apply {
            val screenHeight = ScreenUtil.getScreenHeight(this)
            mBinding.rvHome.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (getScrollYDistance() > screenHeight) {
                        EventBus.getDefault()
                            .post(EventBean("is_show_top_view", true))
                    } else {
                        EventBus.getDefault()
                            .post(EventBean("is_show_top_view", false))
                    }
                }
            })
        }
    }

    /**
     * Has an effect only while the fragment is resumed.
     */
    fun setStick(offset: Int) {
        if (isResumed) {
            mBinding.mSnakeView.setStickyOffset(offset)
        }
    }

    /**
     * page must be set to 1 before the request, so the observer replaces the list instead of
     * appending.
     */
    fun updateData() {
        page = 1
        setEnableLoadMore(true)
        getMenuListData()
    }

    fun setEnableLoadMore(enable: Boolean) {
        onHomeItemClickListener?.setEnableLoadMore(enable)
    }

    /**
     * page is incremented before the request, so the observer treats the reply as an append.
     */
    fun loadMoreData() {
        page++
        getMenuListData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, matching the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    fun scrollToPosition(pos: Int) {
        mBinding.rvHome.scrollToPosition(pos)
    }

    /**
     * Runs only while resumed. It restores the default filter fields and clears mItemValueId in
     * place before handing it to the panel. It does not request data itself.
     */
    fun resetData() {
        if (!isResumed) return
        page = 1
        mItemValueId.clear()
        mSortType = 1
        mCustomSortId = ""
        mGameSeverId = 0
        mGameRegionId = 0
        mMiniPrice = 0
        mMaxPrice = 0
        quickFilterId = 0
        goodsSelectView?.resetSelectItemId(mItemValueId)
        setEnableLoadMore(true)
    }

    /**
     * Host callbacks: scroll the page to the list, end a load-more, and turn load more on or off.
     */
    interface OnHomeItemClickListener {
        fun scrollToChild(view: View)
        fun finishLoadMore()
        fun setEnableLoadMore(enable: Boolean)
    }

    fun setOnHomeItemClickListener(onHomeItemClickListener: OnHomeItemClickListener) {
        this.onHomeItemClickListener = onHomeItemClickListener
    }
}

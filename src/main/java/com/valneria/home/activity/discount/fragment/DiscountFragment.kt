/*
 * Shows a paged goods list for one game and keeps it in step with two filter controls: a
 * GoodsSelectView for sort, price, region, server and item values, and a row of quick-filter tabs.
 * Filter state lives in this fragment's fields. refreshData resets it and reloads the filter
 * options, selectData restarts at page 1 with the current filters, and loadData moves to the next
 * page; each ends in requestData, which packs the fields into GoodsListParams. Results come back
 * through LiveData observers that use page to choose between replacing and appending rows. The
 * tabs and the select view share mItemValueId, and a change in either is pushed to the other.
 */
package com.valneria.home.activity.discount.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.GoodsSelectView
import com.valneria.home.R
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.FragmentDiscountBinding
import java.util.concurrent.CopyOnWriteArrayList

class DiscountFragment : BaseVMBFragment<DiscountFragmentViewModel, FragmentDiscountBinding>(R.layout.fragment_discount) {
    private var gsvGoodsKind: GoodsSelectView? = null
    private var gameId: String? = "0"
    private var type: Int = 1
    private var page: Int = 1
    private var mItemValueId: MutableList<String> = mutableListOf()
    private var mSortType: Int = 1
    private var mCustomSortId: String = ""
    private var isUserVisible = false
    private var mMiniPrice = 0
    private var mMaxPrice = 0
    private var mGameSeverId = 0
    private var mGameRegionId = 0
    private var gameQuickFilterBean: List<GameQuickFilterBean>? = null

    /**
     * Toggles clickId in a copy of mItemValueId and leaves the field itself unchanged, so the
     * caller must assign the result. Example: with ["3","5"], clicking "5" gives ["3"] and
     * clicking "7" gives ["3","5","7"]. If the id appears more than once, only its first entry is
     * removed.
     */
    private fun getItem(clickId: String): MutableList<String> {
        val mList = CopyOnWriteArrayList<String>()
        mList.addAll(mItemValueId)
        mItemValueId.forEach {
            if (it == clickId) {
                mList.remove(clickId)
                return mList
            }
        }
        mList.add(clickId)
        return mList
    }

    /**
     * Rebuilds the whole tab row on every call and marks a tab selected when its id, as a string,
     * is in mItemValueId. Only calls with isNewData true scroll back to the left edge; redraws
     * after a click pass false.
     */
    private fun initQuickFilterTab(list: List<GameQuickFilterBean>, isNewData: Boolean) {
        //移除所有的view
        mBinding.quickFilterTabs.removeAllViews()
        for (data in list) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.quick_filter_item_layout, null, false) as TextView
            view.text = data.value
            view.isSelected = false
            //设置tab选择状态
            mItemValueId.forEach {
                if (data.id.toString() == it) {
                    view.isSelected = true
                }
            }
            //设置点击事件
            view.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The click toggles this tab's id, sends the new set to the select view,
                    // redraws the tabs from the same list so their selected states match, then
                    // reloads page 1.
                    mItemValueId = getItem(data.id.toString())
                    gsvGoodsKind?.setSelectItemId(mItemValueId)
                    initQuickFilterTab(list, false)
                    selectData()
                }
            })
            // With no context attached, the tab is added without the 26dp height and 12dp right
            // margin.
            context?.let {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dp2px(it, 26f)
                )
                layoutParams.setMargins(0, 0, ScreenUtil.dp2px(it, 12f), 0)
                view.layoutParams = layoutParams
            }
            mBinding.quickFilterTabs.addView(view)
        }
        //判断滑动到左方
        if (isNewData) {
            mBinding.quickFilterScroll.fullScroll(View.FOCUS_LEFT)
        }
    }

    private var mSelectCertificateId: String? = ""

    /**
     *  加载recycle
     */
    private val mAdapter by lazy {
        HomeTabAdapter()
    }

    private fun initRecycle() {
        mBinding.recyclerView.apply recycler@{
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                setEmptyView(EmptyView(this@recycler.context, null))
                // Opens the detail screen only when the tapped row has a non-null id.
                setOnItemClickListener { adapter, view, position ->
                    val goodsId = (adapter.data[position] as GoodsListBean).id
                    if (goodsId != null) {
                        RouterManager.getInstance().openGoodsDetailActivity(goodsId)
                    }
                }
                // Registers iv_game_img so that, of the row's child views, only that image reaches
                // the child click listener.
                addChildClickViewIds(R.id.iv_game_img)
                setOnItemChildClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as GoodsListBean
                    val imgList = bean.imgList
                    // The preview opens only when the row has at least one image and a non-null
                    // id.
                    if (imgList.isNullOrEmpty()) return@setOnItemChildClickListener
                    val goodsId = bean.id ?: return@setOnItemChildClickListener
                    CustomImagePreview.getInstance()
                        .setContext(this@recycler.context)
                        .setImageList(bean.imgList!!)
                        .setGoodsId(goodsId)
                        .setShowGoodsDetailButton(true)
                        .start()
                }
            }
            adapter = mAdapter
        }
    }


    companion object {
        /**
         * The "type" and "gameId" keys must match the ones initView reads back.
         */
        fun newInstance(type: Int, gameId: String): DiscountFragment {
            return DiscountFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("gameId", gameId)
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun refreshData() {
        // Resets paging, sort, price, server, region and item values to their defaults.
        // mSelectCertificateId is not among the reset fields, so its value carries into the
        // refreshed request.
        page = 1
        mItemValueId.clear()
        mSortType = 1
        mCustomSortId = ""
        mMiniPrice = 0
        mMaxPrice = 0
        mGameSeverId = 0
        mGameRegionId = 0
        // Pushes the cleared selection to the select view so its state matches these fields.
        gsvGoodsKind?.setSelectItemId(mItemValueId)
        gameId?.let {
            mViewModel.getGameSelectOptions(it)
            mViewModel.getGameServerList(it)
        }
        requestData()
    }

    /**
     * 请求商品列表
     */
    private fun requestData() {
        // Arguments are positional, so their order must follow the GoodsListParams constructor.
        // The empty strings and the 0 are fixed values that no filter sets.
        val request = GoodsListParams(
            "",
            mSelectCertificateId,
            "",
            gameId,
            mSortType,
            mMiniPrice,
            mMaxPrice,
            page,
            mGameSeverId,
            mGameRegionId,
            mCustomSortId,
            mItemValueId,
            0,
            type
        )
        // Load-more is turned back on for each first-page request because the observer turns it
        // off after an empty page.
        if (page == 1) mBinding.refreshLayout.setEnableLoadMore(true)
        mViewModel.getGoodsList(request)
    }

    /**
     * 条件变化 page 重置为1 请求
     */
    private fun selectData() {
        page = 1
        requestData()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.goodsListData.observe(this) {
            // page is read when the result arrives. Page 1 ends the refresh and replaces the rows;
            // any later page ends the load-more and appends.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(it)
            }
            // A null or empty page turns load-more off until the next page-1 request. Example: if
            // page 3 comes back empty, pulling up no longer loads.
            if (null == it || it.isEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
        mViewModel.gameServerList.observe(this) {
            gsvGoodsKind?.setServerData(it)
        }

        mViewModel.gameSelectOptions.observe(this) {
            gsvGoodsKind?.setOptionsData(it)
        }
        // Stores the list so that changes in the select view can redraw the tabs later. The whole
        // tab row is hidden when the list is null or empty.
        mViewModel.gameQuickFilterValue.observe(this) {
            gameQuickFilterBean = it
            if (it.isNullOrEmpty()) {
                mBinding.quickFilterLayout.visibility = View.GONE
            } else {
                mBinding.quickFilterLayout.visibility = View.VISIBLE
                initQuickFilterTab(it, true)
            }
        }

    }

    override fun initView() {
        // When no "gameId" argument is present, the default "0" is kept; type defaults to 1.
        arguments?.let {
            gameId = it.getString("gameId") ?: gameId
            type = it.getInt("type", 1)
        }
        mBinding.apply {
            refreshLayout.apply {
                setOnRefreshListener { refreshData() }
                setOnLoadMoreListener { loadData() }
            }
            // The select view is created only when a context exists; later calls use ?. and skip
            // it when it is null.
            gsvGoodsKind = context?.let { GoodsSelectView(it) }
            selectContainer.addView(gsvGoodsKind)
            activity?.let { gsvGoodsKind?.initActivity(it) }
            gsvGoodsKind?.setOnChangeListener(object : GoodsSelectChangeListener {
                override fun selectChange(
                    sortId: Int,
                    customSortId: String,
                    selectRegionId: Int,
                    selectServerId: Int,
                    miniPrice: Int,
                    maxPrice: Int,
                    selectItemValueId: MutableList<String>,
                    selectCertificateId: String?,
                ) {
                    // Copies every value from the select view into the fields and reloads page 1.
                    // It then redraws the tabs so their selection follows item values chosen in
                    // the view.
                    mSelectCertificateId = selectCertificateId
                    mSortType = sortId
                    mCustomSortId = customSortId
                    mGameRegionId = selectRegionId
                    mGameSeverId = selectServerId
                    mMiniPrice = miniPrice
                    mMaxPrice = maxPrice
                    mItemValueId = selectItemValueId
                    selectData()
                    gameQuickFilterBean?.let { initQuickFilterTab(it, false) }
                }
            })
            // The click callback only tells the view to finish scrolling.
            gsvGoodsKind?.setClickListener { callback ->
                callback.scrollFinish()
            }
            initRecycle()
        }
    }

    /**
     * 加载更多
     */
    private fun loadData() {
        // page is advanced before the request so the observer appends the result rather than
        // replacing the rows.
        page++
        requestData()
    }


    override fun onResume() {
        super.onResume()
        // Reloads only when the last visibility hint was true, as recorded by setUserVisibleHint.
        if (isUserVisible) {
            refreshData()
            gameId?.let { mViewModel.getGameQuickFilter(it) }
        }
    }

    /**
     * Performs the same reload as onResume but ignores the visibility flag.
     */
    fun reloadFragment() {
        refreshData()
        gameId?.let { mViewModel.getGameQuickFilter(it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }
}

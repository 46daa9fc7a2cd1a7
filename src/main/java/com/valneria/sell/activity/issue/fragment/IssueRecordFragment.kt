/*
 * Shows a paged, searchable list of the user's published goods for one status tab, and lets each
 * row be opened, put up or taken down, deleted, edited, bumped, or sent to a retrieve flow. A
 * click stores the row's position and goods_sn in operationPosition and operationGoodsSn and then
 * calls a view-model request. The LiveData observers in createObserve later use those two fields
 * to patch or remove the matching row, so the fields must be set before each request. Paging state
 * lives in page and loadingMore: refreshData restarts at page 1, loadData moves forward, and
 * requestError rolls back a load-more that failed. EventBus events posted elsewhere trigger the
 * same row updates; the fragment registers in lazyLoadData and unregisters in onDestroyView.
 */
package com.valneria.sell.activity.issue.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsPublishStatus
import com.valneria.base.bean.IssueBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.GoodsMoreAttachPopup
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.activity.retrieve.RetryDetailActivity
import com.valneria.sell.adapter.OrderIssueAdapter
import com.valneria.sell.databinding.FragmentIssueRecordBinding
import com.umeng.analytics.MobclickAgent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Binds the fragment_issue_record layout to IssueRecordViewModel; all setup happens in
 * lazyLoadData rather than initView.
 */
class IssueRecordFragment : BaseVMBFragment<IssueRecordViewModel, FragmentIssueRecordBinding>(R.layout.fragment_issue_record) {

    /**
     * Null until the search button is pressed; it is then kept for every later refresh and
     * load-more, so all pages stay within the same search.
     */
    private var searchKey: String? = null
    /**
     * An empty value means the tab with no status filter. It is also compared with EventBus event
     * data to decide whether an event concerns this tab.
     */
    private var mStatus: String? = ""
    /**
     * 1-based page index; page 1 tells the publishListValue observer to replace the list instead
     * of appending to it.
     */
    private var page = 1
    /**
     * True only while a load-more request is in flight, so requestError knows whether to step page
     * back.
     */
    private var loadingMore = false

    private val mAdapter by lazy { OrderIssueAdapter() }

    /**
     * Adapter index of the row last acted on. The delete paths check it against the list size
     * before removing the row.
     */
    private var operationPosition = 0
    /**
     * goods_sn of the row under operation; singleData and the up/down events find the row by this
     * value rather than by position.
     */
    private var operationGoodsSn: String? = null

    private var isUserVisible = false

    override fun initView() {
    }

    /**
     * Wires the adapter, click handlers, refresh and search. EventBus registration here is matched
     * by the unregister in onDestroyView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        //在加载数据的时候 才注册接收广播事件
        EventBus.getDefault().register(this)

        // Reads the status that newInstance stored. If the key is absent or null, mStatus keeps
        // its initial empty value.
        arguments?.let {
            it.getString("orderStatus")?.let { type ->
                mStatus = type
            }
        }

        // The divider is visible only on the unfiltered tab.
        if (mStatus.isNullOrEmpty()) {
            mBinding.viewDivider.visibility = View.VISIBLE
        } else {
            mBinding.viewDivider.visibility = View.GONE
        }

        mAdapter.apply {
            setViewModel(this@IssueRecordFragment.mViewModel, this@IssueRecordFragment)
            this@IssueRecordFragment.context?.let { setEmptyView(EmptyView(it, null)) }
            // Records sn and position before opening the detail screen, so up/down events posted
            // after returning can refresh that row through getEvent.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as IssueBean
                operationGoodsSn = item.goods_sn
                operationPosition = position
                item.id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(it, item.status, mStatus)
                }
            }
            // Only these view ids reach the child click listener below.
            addChildClickViewIds(R.id.tv_delete, R.id.tv_up_goods, R.id.tv_down_goods, R.id.tv_edit_goods, R.id.tv_clear_dust, R.id.tv_more_operate, R.id.tv_contact_seller, R.id.tv_release_retrieve)
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as IssueBean
                // Set for every child action; the goodsToRetrieveValue observer later writes
                // retrieve_id back into this row.
                operationPosition = position
                when (view.id) {
                    R.id.tv_release_retrieve -> {
                        // 发布回收单
                        if (data.retrieve_id.isNullOrEmpty()) {
                            data.id?.let { showConnectDialog(it) }
                        } else {
                            RetryDetailActivity.launch(mContext, data.retrieve_id, 0)
                        }
                    }
                    R.id.tv_more_operate -> showMoreOperateDialog(view, data, position)
                    R.id.tv_contact_seller -> {
                        openConnectRetrieveActivity(data)
                    }
                    R.id.tv_delete -> {
                        showDeleteDialog(data, position)
                    }
                    R.id.tv_up_goods -> {
                        activity?.let {
                            CommonIosDialog.Builder(it)
                                    .setTitle("提示")
                                    .setContent("确定要上架该商品吗？")
                                    .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                    .setCancel("取消", null)
                                    .setConfirm("确定", object : OnMultiClickListener() {
                                        // operationGoodsSn is assigned only on confirm, so
                                        // cancelling leaves the previous target untouched.
                                        override fun onMultiClick(v: View?) {
                                            operationGoodsSn = data.goods_sn
                                            showLoading()
                                            data.id?.let { id ->
                                                this@IssueRecordFragment.mViewModel.setGoodsStatus("1", id)
                                            }
                                        }
                                    })
                                    .create().show()
                        }
                    }
                    R.id.tv_down_goods -> {
                        activity?.let {
                            CommonIosDialog.Builder(it)
                                    .setTitle("提示")
                                    .setContent("确定要下架该商品吗？")
                                    .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                    .setCancel("取消", null)
                                    .setConfirm("确定", object : OnMultiClickListener() {
                                        override fun onMultiClick(v: View?) {
                                            operationGoodsSn = data.goods_sn
                                            showLoading()
                                            data.id?.let { id ->
                                                this@IssueRecordFragment.mViewModel.setGoodsStatus("2", id)
                                            }
                                        }
                                    })
                                    .create().show()
                        }
                    }
                    R.id.tv_edit_goods -> {
                        data.id?.let { id ->
                            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                            RouterManager.getInstance().openSelectGameReleaseActivity(goodsId = id)
                        }
                    }
                    R.id.tv_clear_dust -> {
                        // Goods in the Auditing status only get a toast; no request is sent.
                        if(data.status == GoodsPublishStatus.Auditing.types){
                            this@IssueRecordFragment.context?.let {
                                ToastUtil.showShortInCenter(it, "曝光量将大增")
                            }
                        }else{
                            try {
                                // A bump request is sent only when is_dust is 1; any other value
                                // shows a toast instead. The loading indicator is hidden by the
                                // dustGoodsValue observer or by requestError.
                                if (data.is_dust == 1) {
                                    //上浮
                                    showLoading()
                                    data.id?.let { id ->
                                        this@IssueRecordFragment.mViewModel.dustGoods(id)
                                    }
                                } else {
                                    this@IssueRecordFragment.context?.let {
                                        ToastUtil.showShortInCenter(it, "一天只能拍一次呢")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        mBinding.apply {
            smartRefresh.run {
                // Pull-to-refresh restarts from page 1, and load-more asks for the next page with
                // the same status and search key.
                setOnRefreshListener { refreshData() }
                setOnLoadMoreListener { loadData() }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            btnSearch.setOnClickListener {
                // Removes every space, so "ab c" becomes "abc", then reloads from page 1.
                searchKey = mBinding.etSearch.text.toString().replace(" ", "")
                refreshData()
            }
            ivClear.setOnClickListener {
                // Clearing the text neither resets searchKey nor reloads; the old filter stays
                // until search is pressed again.
                mBinding.etSearch.setText("")
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1 and the exposure stats when the user is logged in, so
        // changes made on other screens show up.
        if (UserManager.isLogin()) {
            refreshData()
            mViewModel.getExposureData()
        }
    }

    /**
     * 处理对list 更新操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "down_goods", "up_goods" -> {
                // Only the tab whose status matches the event reacts. It reloads just the
                // operationGoodsSn row instead of the whole list.
                if ((bean.data as String) == mStatus) {
                    operationGoodsSn?.let {
                        mViewModel.getSingleData(mStatus, it)
                    }
                }
            }
            "delete_item" -> {
                if ((bean.data as String) == mStatus) {
                    // The bounds check guards removal. The range notify rebinds the rows that
                    // shifted up: with 5 rows and removal at 2, it covers positions 2 to 3.
                    if (operationPosition < mAdapter.data.size) {
                        mAdapter.data.removeAt(operationPosition)
                        mAdapter.notifyItemRemoved(operationPosition)
                        mAdapter.notifyItemRangeChanged(operationPosition, mAdapter.data.size - operationPosition)
                    }
                }
            }
            "refresh_issue" -> {
                // Unlike the other event types, this one reloads regardless of status.
                refreshData()
            }
        }
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.run {
            // Writing retrieve_id into the row makes the next tap open the detail screen instead
            // of the confirm dialog.
            goodsToRetrieveValue.observe(mFragment) {
                hideLoading()
                mAdapter.data[operationPosition].retrieve_id = it.retrieve_id
                mAdapter.notifyItemChanged(operationPosition)
                RetryDetailActivity.launch(mContext, it.retrieve_id, it.num)
            }
            exposureDataValue.observe(mFragment) {
                mBinding.tvTodayTotal.text = it.todayExposureNum
                // Total and bump counts go through format strings; today's count is shown as is.
                mBinding.tvAllTotal.text = getString(R.string.total_s_exposure_num, it.totalExposureNum)
                mBinding.tvNearDust.text = getString(R.string.near_time_dust_s_times, it.dustNum)
            }
            modifyPriceData.observe(this@IssueRecordFragment) {
                refreshData()
            }
            publishListValue.observe(this@IssueRecordFragment) {
                loadingMore = false
                // Page 1 replaces the data and re-enables load-more; any later page is appended.
                if (page == 1) {
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.setEnableLoadMore(true)
                    mAdapter.setNewInstance(it)
                } else {
                    mBinding.smartRefresh.finishLoadMore()
                    mAdapter.addData(it)
                }

                // A page with fewer than 10 items is treated as the last one. For example, 7
                // results turn load-more off until the next refresh.
                if (it == null || it.size < 10) {
                    mBinding.smartRefresh.setEnableLoadMore(false)
                }
            }
            deleteGoodsValue.observe(this@IssueRecordFragment) { isSuccess ->
                hideLoading()
                context?.run {
                    ToastUtil.showShortInCenter(this, "商品已删除")
                }

                // Removes the row at operationPosition after a successful delete. Unlike the event
                // path, no range notify follows.
                if (operationPosition < mAdapter.data.size) {
                    mAdapter.data.removeAt(operationPosition)
                    mAdapter.notifyItemRemoved(operationPosition)
                }
            }
            setGoodsStatusValue.observe(this@IssueRecordFragment) {
                hideLoading()
                // true means the goods were put up, and false means they were taken down.
                var toastStr = if (it) {
                    "商品上架成功"
                } else {
                    "商品下架成功"
                }
                context?.run {
                    ToastUtil.showShortInCenter(this, toastStr)
                }
                // Re-fetching the row reflects its new status; singleData then replaces the row or
                // drops it.
                operationGoodsSn?.let {
                    mViewModel.getSingleData(mStatus, it)
                }
            }
            // An empty result means the goods no longer match this tab's status, so its row is
            // dropped; otherwise the first returned item replaces the row holding operationGoodsSn.
            singleData.observe(this@IssueRecordFragment) {
                val index = mAdapter.data.indexOfFirst { row -> row.goods_sn == operationGoodsSn }
                // If the row is no longer in the list, for example after a refresh, the result is
                // ignored.
                if (index < 0) return@observe
                if (it.isNullOrEmpty()) {
                    mAdapter.data.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                    mAdapter.notifyItemRangeChanged(index, mAdapter.data.size - index)
                } else {
                    mAdapter.data[index] = it[0]
                    mAdapter.notifyItemChanged(index)
                }
            }

            // Batch up and batch down both reload the whole list from page 1.
            upAllGoods.observe(this@IssueRecordFragment) {
                hideLoading()
                refreshData()
            }
            downAllGoods.observe(this@IssueRecordFragment) {
                hideLoading()
                refreshData()
            }
            dustGoodsValue.observe(this@IssueRecordFragment) {
                hideLoading()
                // Logs an analytics event for each successful bump.
                MobclickAgent.onEvent(context, "dust_button_click")
                context?.run {
                    ToastUtil.showShortInCenter(this, "曝光量将大增哦～")
                }
                refreshData()
            }
        }
    }

    /**
     * Moves to the next page and flags load-more, so a failure can undo the increment.
     */
    private fun loadData() {
        page++
        loadingMore = true
        requestData()
    }

    private fun openConnectRetrieveActivity(data: IssueBean) {
        RouterManager.getInstance().openConnectRetrieveActivity(data.game_id!!, data.id!!, data.status!!)
    }

    /**
     * Resets paging to page 1 and clears the load-more flag before requesting.
     */
    private fun refreshData() {
        page = 1
        loadingMore = false
        requestData()
    }

    /**
     * The single request point for the list; results arrive on publishListValue and failures on
     * requestError.
     */
    private fun requestData() {
        mViewModel.getUserPublishList(mStatus, page, searchKey)
    }

    /**
     * On confirm, asks the view model to turn the goods into a retrieve order. The
     * goodsToRetrieveValue observer handles the result using the operationPosition set on click.
     */
    private fun showConnectDialog(goodsId: String) {
        CommonIosDialog.Builder(requireActivity())
                .setTitle(getString(R.string.meanwhile_connect_business_recycle))
                .setContent(getString(R.string.meanwhile_connect_business_recycle_content))
                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                .setContentGravity(Gravity.START)
                .setCancel("取消", null)
                .setConfirm("确认联系号商", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showLoading()
                        mViewModel.goodsToRetrieve(goodsId)
                    }
                })
                .create().show()
    }

    /**
     * If a load-more fails, page is stepped back: a failed request for page 3 leaves page at 2, so
     * the next load-more asks for page 3 again. Both refresh and load-more indicators are stopped.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        hideLoading()
        if (loadingMore) {
            loadingMore = false
            page--
        }
        mBinding.smartRefresh.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * Stores the goods sn only on confirm; the deleteGoodsValue observer removes the row
     * afterwards.
     */
    private fun showDeleteDialog(data: IssueBean, position: Int) {
        activity?.let {
            CommonIosDialog.Builder(it)
                    .setTitle("提示")
                    .setContent("确定要删除该商品吗？")
                    .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                    .setCancel("取消", null)
                    .setConfirm("确定", object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            operationGoodsSn = data.goods_sn
                            showLoading()
                            data.id?.let { id ->
                                mViewModel.deleteUserGoods(id)
                            }
                        }
                    })
                    .create().show()
        }
    }

    /**
     * Anchors the popup above the tapped view; both options reuse the same handlers as the row
     * buttons.
     */
    private fun showMoreOperateDialog(view: View, data: IssueBean, position: Int) {
        val popup = GoodsMoreAttachPopup(requireContext())
        popup.setOnItemSelectListener(object : GoodsMoreAttachPopup.OnItemSelectListener {
            override fun onContactSeller() {
                openConnectRetrieveActivity(data)
            }

            override fun onDelete() {
                showDeleteDialog(data, position)
            }
        })
        XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .atView(view)
                .popupPosition(PopupPosition.Top)
                .asCustom(popup)
                .show()
    }

    /**
     * Public entry for batch actions: 1 puts all goods up and 2 takes all down; any other value
     * does nothing. Results reload the list through upAllGoods and downAllGoods.
     */
    fun setGoodsStatus(type: Int) {
        when (type) {
            1 -> {
                showLoading()
                mViewModel.batchUpUserGoods()
            }
            2 -> {
                showLoading()
                mViewModel.batchDownUserGoods()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    /**
     * Public entry that reloads page 1, keeping the current status and search key.
     */
    fun reloadFragment() {
        refreshData()
    }

    companion object {
        /**
         * Stores the status under "orderStatus" for lazyLoadData. A null status gives the
         * unfiltered tab, because mStatus then stays empty.
         */
        fun newInstance(orderStatus: String?): IssueRecordFragment {
            val fragment = IssueRecordFragment()
            fragment.arguments = Bundle().apply {
                putString("orderStatus", orderStatus)
            }
            return fragment
        }
    }
}

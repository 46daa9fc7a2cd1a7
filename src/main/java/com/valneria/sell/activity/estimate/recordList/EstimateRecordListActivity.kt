/*
 * Shows the user's estimate records as a paged list, with pull-to-refresh and load-more, and opens
 * a record's report when it is tapped. refreshData and loadData set the shared page field and then
 * ask the view model for that page. The observer on recordListValue reads the same field to decide
 * whether to replace or append, and it turns load-more off when a page has fewer than 20 items.
 * requestError rolls the page back so a failed load can be retried.
 */
package com.valneria.sell.activity.estimate.recordList

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EstimateRecordListBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.EstimateRecordListAdapter
import com.valneria.sell.databinding.ActivityEstimateRecordListBinding
import com.umeng.analytics.MobclickAgent

/**
 * 我的估号记录列表
 *
 */
@Route(path = "/ModuleSell/EstimateRecordListActivity")
class EstimateRecordListActivity :
    BaseVMBActivity<EstimateRecordListViewModel, ActivityEstimateRecordListBinding>(R.layout.activity_estimate_record_list) {

    /**
     * This is the page requested last. The observer and requestError both read it when a response
     * comes back, and they assume the response belongs to this page.
     */
    private var page: Int = 1

    private val mAdapter by lazy { EstimateRecordListAdapter() }

    private fun initRecycle() {
        mBinding.recordList.layoutManager = LinearLayoutManager(this)
        // The tapped item's id is turned into a string and passed on to open its estimate report.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as EstimateRecordListBean
            RouterManager.getInstance().openEstimateReportActivity(data.id.toString())
        }
        val emptyView = EmptyView(this, null)
        emptyView.setEmptyDesc("暂无估号记录")
        mAdapter.setEmptyView(emptyView)
        mBinding.recordList.adapter = mAdapter
    }

    private fun loadData() {
        // The page is moved forward before the request is sent. If the request fails, requestError
        // moves it back.
        page += 1
        mViewModel.getEstimateRecordList(page)
    }

    private fun refreshData() {
        page = 1
        // An earlier short page may have turned load-more off, so a refresh turns it back on.
        mBinding.refreshLayout.setEnableLoadMore(true)
        mViewModel.getEstimateRecordList(page)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.recordListValue.observe(this) {
            hideLoading()
            // Page 1 replaces the whole list. Any later page is appended to it.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh();
                if (it == null || it.isEmpty()) {
                    // 显示空布局
                    mBinding.titleLayout.setRightView("")
                    mBinding.goEstimateButton.visibility = View.VISIBLE
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.titleLayout.setRightView(
                        "立即估号",
                        R.color.main_color,
                        object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                MobclickAgent.onEvent(
                                    this@EstimateRecordListActivity,
                                    "my_estimate_list_click"
                                )
                                RouterManager.getInstance().openEstimateGameSelectActivity()
                                this@EstimateRecordListActivity.finish()
                            }
                        })
                    mBinding.goEstimateButton.visibility = View.GONE
                }
                mAdapter.setNewInstance(it)
            } else {
                mAdapter.addData(it)
                mBinding.refreshLayout.finishLoadMore()
            }
            // The cutoff of 20 matches the page size the view model requests. For example, a page
            // of 13 items is treated as the last page.
            if (it == null || it.isEmpty() || it.size < 20) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("我的估号")
        mBinding.refreshLayout.run {
            this.setOnRefreshListener {
                refreshData()
            }
            this.setOnLoadMoreListener {
                loadData()
            }
        }
        mBinding.goEstimateButton.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                MobclickAgent.onEvent(
                    this@EstimateRecordListActivity,
                    "my_estimate_list_click"
                )
                RouterManager.getInstance().openEstimateGameSelectActivity()
                this@EstimateRecordListActivity.finish()
            }
        })
        initRecycle()
        // The loading indicator shown here is hidden in the observer when a result arrives.
        showLoading()
        refreshData()
    }

    override fun requestError(it: String?) {
        super.requestError(it)
        // A failed refresh leaves the page at 1. A failed load of page 3 drops it back to 2, so
        // the next load-more asks for page 3 again.
        if (page > 1) {
            page -= 1
        }
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

}

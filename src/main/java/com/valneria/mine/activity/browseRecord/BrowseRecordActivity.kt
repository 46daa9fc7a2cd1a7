/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more. The page
 * number lives here: each request passes it to the view model, and the single observer of
 * browseListValue reads it again to decide whether the result replaces the list or is appended.
 * The observer turns load-more off after a short page, and only a reload from page 1 turns it back
 * on. Every return to the screen while logged in reloads from page 1, and tapping a row opens that
 * goods item's detail screen by its id.
 */
package com.valneria.mine.activity.browseRecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.EmptyView
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityBrowseRecordBinding

/**
 * 浏览历史
 */
class BrowseRecordActivity : BaseVMBActivity<BrowseRecordViewModel, ActivityBrowseRecordBinding>(R.layout.activity_browse_record) {

    /**
     * One-based page last requested; it must already hold the right value when the result arrives,
     * because the observer compares it with 1 to tell a refresh from a load-more.
     */
    private var page = 1
    private val mAdapter by lazy { BrowseRecordAdapter() }

    private fun loadData() {
        // Advances before requesting, so after page 2 is shown a load-more asks for page 3.
        page++
        requestData()
    }

    private fun refreshData() {
        page = 1
        requestData()
    }

    private fun requestData() {
        mViewModel.userBrowseList(page)
    }

    override fun createObserve() {
        super.createObserve()
        // A page-1 result replaces the adapter data, while a null result on a later page appends
        // nothing.
        mViewModel.browseListValue.observe(this) {
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it?.let { it1 -> mAdapter.addData(it1) }
            }
            // fewer than a full page means there is nothing more to load
            if (it == null || it.isEmpty() || it.size < 10) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            titleBar.setTitleText("浏览历史")
            refreshLayout.run {
                setOnRefreshListener {
                    // Load-more is switched back on here because the observer disables it after a
                    // short page, and only a reload from page 1 re-enables it.
                    setEnableLoadMore(true)
                    refreshData()
                }
                setOnLoadMoreListener {
                    loadData()
                }
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@BrowseRecordActivity)
                mAdapter.run {
                    setEmptyView(EmptyView(this@BrowseRecordActivity, null))
                    setOnItemClickListener { adapter, view, position ->
                        (adapter.data[position] as ReducePriceBuy).apply {
                            RouterManager.getInstance().openGoodsDetailActivity(this.id)
                        }
                    }
                }
                adapter = mAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            // Re-enabled before reloading, since an earlier short page may have switched load-more
            // off.
            mBinding.refreshLayout.setEnableLoadMore(true)
            refreshData()
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, BrowseRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}

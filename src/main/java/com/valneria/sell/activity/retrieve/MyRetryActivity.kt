/*
 * Shows the user's MyRetryBean records as a paged, pull-to-refresh list, requested through the
 * view model's retrieveList and delivered back through retryListValue. Refresh and load-more both
 * go through requestData with nextPage. The observer then commits nextPage into page and uses it
 * to choose between replacing and appending. EventBus events posted elsewhere remove a deleted row
 * or redraw the list while the activity is registered.
 */
package com.valneria.sell.activity.retrieve

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.MyRetryBean
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.MyRetryAdapter
import com.valneria.sell.databinding.ActivityMyRetrieveBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的回收单
 */
@Route(path = "/ModuleSell/MyRetryActivity")
class MyRetryActivity : BaseVMBActivity<MyRetrieveViewModel, ActivityMyRetrieveBinding>(R.layout.activity_my_retrieve) {

    private var mAdapter: MyRetryAdapter? = null
    /**
     * Last page whose data has been shown; while it is 1 the list holds only the first page.
     */
    private var page = 1

    /**
     * The page being requested; it becomes [page] only once its data arrives.
     */
    private var nextPage = 1

    override fun createObserve() {
        super.createObserve()
        mViewModel.retryListValue.observe(mContext) {
            // Because page moves only here, a request that never delivers leaves page unchanged,
            // so the next load-more asks for the same page again.
            page = nextPage
            mAdapter?.apply {
                // Page 1 replaces the whole list and turns load-more back on, since an earlier
                // short page may have switched it off.
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    setNewInstance(it)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    addData(it)
                }
                // A null result or fewer than 10 items counts as the last page; for example, 7
                // items on page 3 disable load-more until the next refresh.
                if (it == null || it.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }

        }
    }

    private fun loadData() {
        // The next page number is requested, and the observer takes it as the page on arrival
        // so it sees a page other than 1 and appends.
        nextPage = page + 1
        requestData()
    }

    private fun refreshData() {
        // Both counters go back to 1, so the observer sees page 1 and replaces the list instead of
        // appending.
        page = 1
        nextPage = 1
        requestData()
    }

    private fun requestData() {
        mViewModel.retrieveList(nextPage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "delete_retrieve_goods") {
            // The payload is expected to be the deleted item's id as a String. Only the first row
            // whose id text matches is removed, and no match leaves the list unchanged.
            val id = bean.data as String
            //更新数据
            mAdapter?.apply {
                data.withIndex().find { it.value.id.toString() == id }?.run {
                    data.removeAt(this.index)
                    notifyItemRemoved(this.index)
                }
            }
        } else if (bean.type == "retry_group_msg_read") {
            // No position comes with this event, so every row is redrawn.
            mAdapter?.notifyDataSetChanged()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Paired with the unregister in onDestroy, so events arrive only while this activity
        // exists.
        EventBus.getDefault().register(this)

        //初始化数据
        mBinding.apply {

            titleLayout.setTitleText("我的回收单")

            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }

            mAdapter = MyRetryAdapter()
            val emptyView = EmptyView(mContext, null)
            emptyView.setEmptyDesc("还没有创建回收单")
            mAdapter?.apply {
                setEmptyView(emptyView)
                addChildClickViewIds(R.id.tv_more)
                setOnItemChildClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as MyRetryBean
                    when (view.id) {
                        R.id.tv_more -> {        //更多
                            RetryDetailActivity.launch(mContext, bean.id.toString(), 0)
                        }
                        else ->{}
                    }
                }
            }


            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter

            // Runs after the adapter is attached, so the first result lands through
            // setNewInstance.
            refreshData()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

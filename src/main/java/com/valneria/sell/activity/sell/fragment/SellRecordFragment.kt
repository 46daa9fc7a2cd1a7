/*
 * Lists the seller's sold orders for one status, with pull-to-refresh, paging, and search by order
 * number, and lets the user open an order's detail or a chat about it. The list data, waiter and
 * group-chat LiveData live in SellRecordViewModel and are observed in createObserve. The listeners
 * are wired in lazyLoadData. Every load goes through refreshData or loadData, which set page
 * before requestData runs. The shared page field decides whether a result replaces the list or is
 * appended, and requestError winds it back after a failed load-more.
 */
package com.valneria.sell.activity.sell.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.OrderSellAdapter
import com.valneria.sell.databinding.FragmentSellRecordBinding

/**
 * @Description: 出售记录列表
 */
class SellRecordFragment: BaseVMBFragment<SellRecordViewModel, FragmentSellRecordBinding>(R.layout.fragment_sell_record) {

    /**
     * Status sent with each request. It stays null for the all-orders page.
     */
    private var mStatus: String? = null
    /**
     * Set from setUserVisibleHint; onResume refreshes only while this page is the one the user
     * sees.
     */
    private var isUserVisible: Boolean = false

    /**
     * One-based page number shared by the request and the result observer.
     */
    private var page = 1
    /**
     * Trimmed search text, sent as the order number filter; it changes only when the search button
     * is pressed.
     */
    private var searchKey: String? = null

    private val mAdapter: OrderSellAdapter by lazy {
        OrderSellAdapter()
    }

    //点击的item
    private var clickOrder: OrderBuyBean? = null
    /**
     * Written on contact clicks; nothing in the code shown here reads it.
     */
    private var clickPosition: Int = 0

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            userSellListValue.observe(this@SellRecordFragment){
                hideLoading()
                // Page 1 is a refresh: the list is replaced and load-more is turned back on,
                // because an earlier short page may have turned it off.
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mAdapter.setNewInstance(it)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mAdapter.addData(it)
                }
                // A null result or one with fewer than 10 entries is taken as the last page, so
                // load-more is turned off.
                if (it == null || it.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
            groupChatValue.observe(this@SellRecordFragment){
                RouterManager.instance.openGroupChatActivity(it.id)
            }
            waiterValue.observe(this@SellRecordFragment){
                // Uses the order captured in the child-click listener, so the chat opens for the
                // order whose contact button was tapped.
                RouterManager.instance.openPeerChatActivity(it, "goodsOrder", clickOrder?.order_no, "")
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Keeps mStatus null when the argument is missing or null.
        arguments?.getString("orderStatus")?.apply {
            mStatus = this
        }
        mAdapter.run {
            this@SellRecordFragment.context?.let {
                setEmptyView(EmptyView(it, null))
            }
            addChildClickViewIds(R.id.tv_contact_customer, R.id.tv_retrieve_detail)
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as OrderBuyBean).run {
                    // Opens the order detail only when retrieve_id is "0"; other rows do nothing
                    // on a plain tap.
                    if (retrieve_id == "0") {
                        order_no?.let {
                            RouterManager.instance.openOrderBuyDetailActivity(it, true, true)
                        }
                    }
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.data[position] as OrderBuyBean).run {
                    // Stored before the request because the waiter reply reaches waiterValue
                    // without the order, and its observer reads this field.
                    clickOrder = this
                    when(view.id) {
                        R.id.tv_contact_customer -> {
                            // Status "4" asks for a waiter by game id; any other status creates a
                            // group chat, which needs an order number.
                            if (order_status == "4") {
                                clickPosition = position
                                mViewModel.getWaiter(game_id.toString())
                            } else {
                                order_no?.let {
                                    clickPosition = position
                                    mViewModel.createGroupChat(it)
                                }
                            }
                        }
                        R.id.tv_retrieve_detail -> {
                            group_retrieve_id?.let {
                                RouterManager.instance.openGroupChatActivity(it)
                            }
                        }
                    }
                }
            }
        }
        mBinding.run {
            refreshLayout.apply {
                // Refresh resets to page 1, while load-more moves to the next page.
                setOnRefreshListener { refreshData()  }
                setOnLoadMoreListener { loadData()  }
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }

            searchButton.setOnClickListener {
                searchKey = searchInput.text.toString().trim()
                refreshData()
            }

            clearButton.setOnClickListener {
                // Clears only the text box; searchKey keeps its old value until search is pressed
                // again.
                searchInput.setText("")
            }
        }
    }

    override fun initView() {

    }

    private fun refreshData() {
        page = 1

        requestData()
    }

    private fun loadData() {
        page++
        requestData()
    }

    private fun requestData() {
        // The loading indicator is hidden by the list observer, and requestError is also called
        // when a request fails.
        showLoading()
        mViewModel.getUserSellList(mStatus, page, searchKey, "1")
    }

    override fun onResume() {
        super.onResume()
        if (isUserVisible && UserManager.isLogin()) {
            refreshData()
        }
    }

    //重新加载列表
    fun reloadFragment() {
        // Called by MySellActivity whenever this fragment's page is selected.
        refreshData()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.refreshLayout.run {
            // Undoes the failed page increment, so the next load-more asks for the same page
            // again. For example, a failure on page 3 sets page back to 2, and the next loadData
            // requests 3.
            if (isLoading && page > 1) page--
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    companion object {
        fun newInstance(orderStatus: String?): SellRecordFragment {
            val fragment = SellRecordFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows a paged list of finance records in a pull-to-refresh layout and loads it one page at a
 * time through the view model. Setup waits for lazyLoadData, which reads the "out" argument,
 * builds the adapter, wires refresh and load-more, then fetches page 1. The observer decides from
 * the current page whether to replace or append, and turns load-more off after a short page.
 */
package com.valneria.mine.activity.wallet.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.FinanceBean
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.WalletEmptyView
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.adapter.IncomeAdapter
import com.valneria.mine.databinding.FragmentFrozenDetailBinding

class FrozenDetailFragment :
    BaseVMBFragment<IncomeFragmentViewModel, FragmentFrozenDetailBinding>(R.layout.fragment_frozen_detail) {
    /**
     * Stays 1 only when the fragment has no arguments, since getInt gives 0 for a missing key. It
     * is compared with 2 for the adapter and with 1 for the order-detail call.
     */
    private var mOut: Int = 1
    private var page = 1
    private var mAdapter: IncomeAdapter? = null

    companion object {
        fun newInstance(out: Int): FrozenDetailFragment {
            val fragment = FrozenDetailFragment()
            val bundle = Bundle()
            bundle.putInt("out", out)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.financeListValue.observe(this, {
            if (page == 1) {
                mBinding.frozenRefresh.finishRefresh()
                mAdapter?.setNewInstance(it)
            } else {
                mBinding.frozenRefresh.finishLoadMore()
                mAdapter?.addData(it)
            }
            // A page under ten items is treated as the last one: for example, page 1 with 10 items
            // keeps load-more on, while page 2 with 4 items turns it off. Only a pull-to-refresh
            // turns it back on.
            if (it == null || it.size < 10) {
                mBinding.frozenRefresh.setEnableLoadMore(false)
            }
        })
    }

    private fun loadData() {
        // The page number advances before the request, so the observer sees a page above 1 and
        // appends the result instead of replacing the list.
        page++
        requestData()
    }

    private fun refreshData() {
        page = 1
        requestData()
    }

    private fun requestData() {
        mViewModel.financeList(2, page = page, mOut)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        arguments?.let {
            mOut = it.getInt("out")
        }
        mAdapter = IncomeAdapter(mOut == 2)
        mBinding.frozenRefresh.apply {
            setOnRefreshListener {
                this.setEnableLoadMore(true)
                refreshData()
            }
            setOnLoadMoreListener {
                loadData()
            }

        }

        mBinding.frozenList.apply {
            val emptyView = WalletEmptyView(context, null)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter?.apply {
                addChildClickViewIds(R.id.tv_order)
                setOnItemChildClickListener { adapter, view, position ->
                    (adapter.data[position] as FinanceBean).order_no?.let { orderNo ->
                        RouterManager.getInstance().openOrderBuyDetailActivity(orderNo, mOut == 1, false)
                    }
                }
                setEmptyView(emptyView)
            }
        }
        refreshData()
    }

    override fun initView() {

    }


}

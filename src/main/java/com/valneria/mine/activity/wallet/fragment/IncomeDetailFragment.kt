package com.valneria.mine.activity.wallet.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.FinanceBean
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.WalletEmptyView
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.adapter.IncomeAdapter
import com.valneria.mine.databinding.FragmentIncomeDetailBinding
import com.valneria.mine.widgets.Pager

/**
 * 收益明细的一页（out 1 收入，2 支出）
 */
class IncomeDetailFragment : BaseVMBFragment<IncomeFragmentViewModel, FragmentIncomeDetailBinding>(R.layout.fragment_income_detail) {
    private val out by lazy { arguments?.getInt("out") ?: 1 }
    private val mAdapter by lazy { IncomeAdapter(out == 2) }
    private lateinit var pager: Pager

    override fun initView() {
        pager = Pager(mBinding.incomeRefresh) { mViewModel.financeList(1, it, out) }
        mBinding.incomeList.layoutManager = LinearLayoutManager(mContext)
        mBinding.incomeList.adapter = mAdapter.apply {
            setEmptyView(WalletEmptyView(mContext, null))
            addChildClickViewIds(R.id.tv_order)
            setOnItemChildClickListener { adapter, _, position ->
                (adapter.data[position] as FinanceBean).order_no?.let { RouterManager.getInstance().openOrderBuyDetailActivity(it, out == 1, false) }
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.financeListValue.observe(viewLifecycleOwner) { pager.show(mAdapter, it) }
    }

    override fun lazyLoadData() = pager.refresh()

    companion object {
        fun newInstance(out: Int) = IncomeDetailFragment().apply { arguments = Bundle().apply { putInt("out", out) } }
    }
}

package com.valneria.mine.activity.wallet.withdrawRecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.widgets.WalletEmptyView
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.adapter.WithdrawAdapter
import com.valneria.mine.activity.wallet.fragment.IncomeFragmentViewModel
import com.valneria.mine.databinding.ActivityWithdrawRecordBinding
import com.valneria.mine.widgets.Pager

/**
 * 提现记录
 */
class WithdrawRecordActivity : BaseVMBActivity<IncomeFragmentViewModel, ActivityWithdrawRecordBinding>(R.layout.activity_withdraw_record) {
    private val mAdapter by lazy { WithdrawAdapter() }
    private lateinit var pager: Pager

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("提现记录")
        pager = Pager(mBinding.withdrawRefresh) { mViewModel.withdrawList(it) }
        mBinding.withdrawList.layoutManager = LinearLayoutManager(this)
        mBinding.withdrawList.adapter = mAdapter.apply { setEmptyView(WalletEmptyView(mContext, null)) }
        pager.refresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.withdrawListValue.observe(this) { pager.show(mAdapter, it) }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WithdrawRecordActivity::class.java))
        }
    }
}

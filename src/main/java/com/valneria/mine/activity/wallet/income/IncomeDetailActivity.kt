package com.valneria.mine.activity.wallet.income

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.mine.activity.wallet.FinanceDetailActivity
import com.valneria.mine.activity.wallet.fragment.IncomeDetailFragment
import com.valneria.mine.activity.wallet.fragment.IncomeFragmentViewModel

/**
 * 收益明细
 */
@Route(path = "/ModuleMine/IncomeDetailActivity")
class IncomeDetailActivity : FinanceDetailActivity<IncomeFragmentViewModel>() {
    override val titleText = "收益明细"
    override fun page(out: Int) = IncomeDetailFragment.newInstance(out)

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, IncomeDetailActivity::class.java))
        }
    }
}

package com.valneria.mine.activity.wallet.frozen

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.mine.activity.wallet.FinanceDetailActivity
import com.valneria.mine.activity.wallet.fragment.FrozenDetailFragment
import com.valneria.mine.activity.wallet.fragment.IncomeFragmentViewModel

/**
 * 冻结详情
 */
@Route(path = "/ModuleMine/FrozenDetailActivity")
class FrozenDetailActivity : FinanceDetailActivity<IncomeFragmentViewModel>() {
    override val titleText = "冻结详情"
    override fun page(out: Int) = FrozenDetailFragment.newInstance(out)

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FrozenDetailActivity::class.java))
        }
    }
}

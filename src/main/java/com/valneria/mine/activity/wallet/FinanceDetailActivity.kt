package com.valneria.mine.activity.wallet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityFinanceDetailBinding

/**
 * 资金明细页：“收入”“支出”两页（out 1 / 2），extra "page" 选中其中一页
 */
abstract class FinanceDetailActivity<VM : BaseViewModel> : BaseVMBActivity<VM, ActivityFinanceDetailBinding>(R.layout.activity_finance_detail) {
    abstract val titleText: String
    abstract fun page(out: Int): Fragment

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText(titleText)
        val tabs = arrayOf("收入", "支出")
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = page(position + 1)
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
        mBinding.viewPager.setCurrentItem(intent.getIntExtra("page", 0).coerceIn(0, 1), false)
    }
}

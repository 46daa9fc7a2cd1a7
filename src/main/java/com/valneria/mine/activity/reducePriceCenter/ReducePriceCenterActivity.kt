package com.valneria.mine.activity.reducePriceCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityReducePriceCenterBinding

/**
 * 砍价中心：“收到的砍价”（type 1）与“我的砍价”（type 2）；extra "type" 选中对应页
 */
@Route(path = "/ModuleMine/ReducePriceActivity")
class ReducePriceCenterActivity : BaseVMBActivity<ReducePriceViewModel, ActivityReducePriceCenterBinding>(R.layout.activity_reduce_price_center) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        val fragments = arrayListOf<Fragment>(ReducePriceFragment.newInstance(1, -1), ReducePriceFragment.newInstance(2, -1))
        mBinding.stlTab.setViewPager(mBinding.viewpager, arrayOf("收到的砍价", "我的砍价"), this, fragments)
        mBinding.stlTab.currentTab = if (intent.getIntExtra("type", 1) == 2) 1 else 0
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ReducePriceCenterActivity::class.java))
        }
    }
}

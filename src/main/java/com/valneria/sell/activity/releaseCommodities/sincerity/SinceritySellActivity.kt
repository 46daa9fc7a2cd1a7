package com.valneria.sell.activity.releaseCommodities.sincerity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.example.MHYExampleViewModel
import com.valneria.sell.databinding.ActivitySinceritySellBinding

/** 诚心卖说明 */
class SinceritySellActivity : BaseVMBActivity<MHYExampleViewModel, ActivitySinceritySellBinding>(R.layout.activity_sincerity_sell) {
    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, SinceritySellActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("诚心卖")
    }
}

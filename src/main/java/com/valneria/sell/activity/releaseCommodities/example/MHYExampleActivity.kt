package com.valneria.sell.activity.releaseCommodities.example

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityMhyExampleBinding

class MHYExampleViewModel : BaseViewModel() {
    override fun start() {
    }
}

/**
 * 米哈游账号填写示例
 */
class MHYExampleActivity : BaseVMBActivity<MHYExampleViewModel, ActivityMhyExampleBinding>(R.layout.activity_mhy_example) {

    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, MHYExampleActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("填写示例")
    }
}

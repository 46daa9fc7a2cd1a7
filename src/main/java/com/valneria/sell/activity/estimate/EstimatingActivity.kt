package com.valneria.sell.activity.estimate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityEstimatingBinding

/**
 * 估价已提交，等待出报告
 */
class EstimatingActivity : BaseVMBActivity<EstimateReportViewModel, ActivityEstimatingBinding>(R.layout.activity_estimating) {

    companion object {
        fun launch(context: Context, estimateId: String?) {
            context.startActivity(Intent(context, EstimatingActivity::class.java).putExtra("estimateId", estimateId))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText("估价中")
        mBinding.tvLookReport.setOnClickListener {
            intent.getStringExtra("estimateId")?.let { RouterManager.getInstance().openEstimateReportActivity(it) }
            finish()
        }
    }
}

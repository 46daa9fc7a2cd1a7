package com.valneria.sell.activity.estimate

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityEstimateReportBinding

/**
 * 估价报告：估价结果，可一键发布
 */
@Route(path = "/ModuleSell/EstimateReportActivity")
class EstimateReportActivity : BaseVMBActivity<EstimateReportViewModel, ActivityEstimateReportBinding>(R.layout.activity_estimate_report) {
    private var id = ""

    override fun createObserve() {
        super.createObserve()
        mViewModel.reportValue.observe(this) {
            it.icon?.let { icon -> ImageUtils.loadImageWithRound(mContext, icon, 8, mBinding.ivGameIcon) }
            mBinding.tvGameName.text = it.game_name
            mBinding.tvArea.text = it.game_area_service
            mBinding.tvPrice.text = "¥${it.valuation_price ?: "0"}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText("估价报告")
        id = intent.getStringExtra("id") ?: ""
        mBinding.tvRelease.setOnClickListener {
            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
            RouterManager.getInstance().openSelectGameReleaseActivity(reportId = id)
        }
        mViewModel.getReport(id)
    }
}

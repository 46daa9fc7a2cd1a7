package com.valneria.mine.activity.sellService

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.utils.ImageUtils
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.checkImg.UploadIdCardViewModel
import com.valneria.mine.databinding.ActivitySellServiceBinding

/**
 * 售后服务 / 账号申诉：extra "url" 是配置键（after_sale_service、account_appeal），其内容为说明图片地址
 */
@Route(path = "/ModuleMine/SellServiceActivity")
class SellServiceActivity : BaseVMBActivity<UploadIdCardViewModel, ActivitySellServiceBinding>(R.layout.activity_sell_service) {
    override fun initView(savedInstanceState: Bundle?) {
        val key = intent.getStringExtra("url") ?: "after_sale_service"
        mBinding.titleLayout.setTitleText(if (key == "account_appeal") "账号申诉" else "售后服务")
        mViewModel.getConfig(key)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.configBean.observe(this) { ImageUtils.loadImage(mContext, it.content, mBinding.ivSellService) }
    }
}

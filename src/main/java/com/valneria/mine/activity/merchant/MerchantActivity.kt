package com.valneria.mine.activity.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.ImageUtils
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivitySellServiceBinding

/**
 * 商家入驻：展示入驻说明横幅
 */
@Route(path = "/ModuleMine/MerchantActivity")
class MerchantActivity : BaseVMBActivity<MerchantViewModel, ActivitySellServiceBinding>(R.layout.activity_sell_service) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("商家入驻")
        mViewModel.getMerchantBanner()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.bannerValue.observe(this) { ImageUtils.loadImage(mContext, it, mBinding.ivSellService) }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MerchantActivity::class.java))
        }
    }
}

class MerchantViewModel : BaseViewModel() {
    val bannerValue = MutableLiveData<String?>()

    override fun start() {}

    fun getMerchantBanner() = launch {
        val result = DataRepository().getMerchantBanner()
        handleRequest(result) { bannerValue.value = result.data }
    }
}

package com.valneria.sell.activity.exposure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.adapter.AccountExposureAdapter
import com.valneria.sell.databinding.ActivityAccountExposureBinding

/**
 * 账号数据曝光：今日/累计曝光、擦亮次数、按日期的商品曝光，可降价
 */
class AccountExposureActivity : BaseVMBActivity<AccountExposureViewModel, ActivityAccountExposureBinding>(R.layout.activity_account_exposure) {

    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, AccountExposureActivity::class.java))
    }

    private val mAdapter = AccountExposureAdapter()

    override fun createObserve() {
        super.createObserve()
        mViewModel.exposureDataValue.observe(this) {
            mBinding.tvTodayTotal.text = it.todayExposureNum
            mBinding.tvAllTotal.text = getString(R.string.total_s_exposure_num, it.totalExposureNum)
            mBinding.tvNearDust.text = getString(R.string.near_time_dust_s_times, it.dustNum)
            mAdapter.setNewInstance(it.exposureList.toMutableList())
        }
        mViewModel.modifyPriceData.observe(this) {
            ToastUtil.showShort("改价成功")
            mViewModel.getExposureData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("账号数据曝光")
        mAdapter.setViewModel(mViewModel)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mViewModel.getExposureData()
    }
}

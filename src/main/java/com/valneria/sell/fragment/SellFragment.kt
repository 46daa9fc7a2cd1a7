/*
 * Shows two configurable images on the sell screen and routes taps on them. Both config keys are
 * requested on lazy load and again whenever the fragment becomes visible. The view model answers
 * through two LiveData values, and each one feeds one ImageView through showImg. Taps on either
 * image go through a single OnMultiClickListener, which logs an analytics event and then opens the
 * release or recycle flow.
 */
package com.valneria.sell.fragment

import android.view.View
import android.widget.ImageView
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.FragmentSellBinding
import com.umeng.analytics.MobclickAgent

/**
 * @描述 出售
 */
class SellFragment : BaseVMBFragment<SellViewModel, FragmentSellBinding>(R.layout.fragment_sell) {

    companion object {
        fun newInstance() = SellFragment()
    }

    override fun initView() {

    }

    /**
     * Does nothing when the config has no content or the fragment has no context, so a missing URL
     * leaves the current image in place. Images are loaded with a corner radius of 8.
     */
    private fun showImg(config: ConfigBean, iv: ImageView) {
        config.content?.let { imgUrl ->
            this@SellFragment.context?.let {
                ImageUtils.loadImageWithRound(it, imgUrl, 8, iv)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()

        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.sellConfigValue.observe(this) {
            showImg(it, mBinding.ivSell)
        }

        mViewModel.recycleConfigValue.observe(this) {
            showImg(it, mBinding.ivRecycle)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // 出售、回收
        mViewModel.getConfig("sell_my_account_new")
        mViewModel.getConfig("recovery_my_account_new")

        mBinding.ivSell.setOnClickListener(clickListener)
        mBinding.ivRecycle.setOnClickListener(clickListener)
    }

    /**
     * Fetches both configs again each time the fragment is shown after being hidden, so the images
     * follow the latest server values.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 出售、回收
            mViewModel.getConfig("sell_my_account_new")
            mViewModel.getConfig("recovery_my_account_new")
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_sell -> {
                    MobclickAgent.onEvent(this@SellFragment.context, "sell_issue_now")
                    // Stores an empty EditGoodsInfoBean before opening the release flow, so that
                    // flow starts from blank goods info.
                    CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                    RouterManager.getInstance().openSelectGameReleaseActivity()
                }
                R.id.iv_recycle -> {
                    MobclickAgent.onEvent(this@SellFragment.context, "sell_recycle_now")
                    RouterManager.getInstance().openV2RecycleGameSelectActivity()
                }
            }
        }
    }
}

/*
 * Shows the screen that follows publishing a goods listing. initView reads the goods id, user
 * price, guide price, retrieve id and retrieve flag from the launching Intent, then sets button
 * labels and click handlers from them. Clicks call view model methods, and the results come back
 * through the LiveData observers registered in createObserve, which hide the loading indicator and
 * update the buttons. The price-lowering button appears only while the user price is above the
 * guide price, and it opens a popup whose input goes through the view model. launch is the entry
 * point that packs the extras this screen reads.
 */
package com.valneria.sell.activity.release

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.DecreasePricePop
import com.valneria.base.dialog.showDecreasePricePop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityReleaseSuccessBinding
import com.umeng.analytics.MobclickAgent

class ReleaseSuccessActivity : BaseVMBActivity<ReleaseSuccessViewModel, ActivityReleaseSuccessBinding>(
    R.layout.activity_release_success
) {
    /**
     * These fields are filled from the Intent in initView, and userPrice is overwritten with the
     * price chosen in the popup.
     */
    private var goodsId: String? = null
    private var userPrice: String? = null
    private var guidePrice: String? = null
    private var retrieveId: String? = null
    /**
     * A value of 0 means an ordinary listing, and any other value selects the retrieve branch for
     * the next button's label and click.
     */
    private var isRetrieve = 0

    override fun createObserve() {
        super.createObserve()

        // Once the goods are handed to retrieval, the next button is dimmed to 0.4 alpha and
        // disabled so the request cannot be sent again from this screen.
        mViewModel.goodsToRetrieveValue.observe(mContext) {
            hideLoading()
            ToastUtil.showTips("已成功联系号商  请前往回收单查看")

            mBinding.tvNext.alpha = 0.4f
            mBinding.tvNext.isEnabled = false
        }

        mViewModel.dustGoodsValue.observe(mContext) {
            hideLoading()
            MobclickAgent.onEvent(mContext, "dust_button_click")
            ToastUtil.showShortInCenter(mContext, "曝光量将大增哦～")
        }

        // Runs after modifyGoodsPrice answers, and userPrice already holds the new price. For
        // example, with a guide price of 100, a new price of 80 hides the button and 120 keeps it.
        mViewModel.modifyPriceData.observe(mContext) {
            hideLoading()
            if (userPrice!!.toFloat() > guidePrice!!.toFloat()) {
                mBinding.tvDecreasePrice.visibility = View.VISIBLE
            } else {
                mBinding.tvDecreasePrice.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.apply {
            // The elvis fallback keeps the field's current value when the extra is absent, while
            // retrieveId and isRetrieve are replaced every time, with 0 as the default flag.
            goodsId = getStringExtra(GOODS_ID) ?: goodsId
            userPrice = getStringExtra(PRICE) ?: userPrice
            guidePrice = getStringExtra(GUIDE_PRICE) ?: guidePrice
            retrieveId = getStringExtra(RETRIEVE_ID)
            isRetrieve = getIntExtra(IS_RETRIEVE, 0)
        }

        mBinding.titleLayout.setTitleText("发布成功")

        // Both strings must be non-empty before parsing, and tvTip2 is only made visible here and
        // is not hidden again after a price change.
        if (!TextUtils.isEmpty(userPrice) && !TextUtils.isEmpty(guidePrice)) {
            if (userPrice!!.toFloat() > guidePrice!!.toFloat()) {
                mBinding.tvDecreasePrice.visibility = View.VISIBLE
                mBinding.tvTip2.visibility = View.VISIBLE
            }
        }

        mBinding.apply {
            tvDecreasePrice.setOnClickListener {
                goodsId?.let { guid ->
                    showDecreasePricePop(mContext,
                        userPrice!!.toFloat(),
                        object : DecreasePricePop.DecreasePriceListener {
                            // Each call asks the view model to reckon the pay amount. Earlier
                            // observers are removed first so only one observer writes into this
                            // popup's tvFactPrice.
                            override fun handPrice(tvFactPrice: TextView, inputPrice: String) {
                                mViewModel.reckonPayAmount(inputPrice)
                                mViewModel.reckonPayValue.removeObservers(mContext)
                                mViewModel.reckonPayValue.observe(mContext) {
                                    tvFactPrice.text = it
                                }
                            }

                            // The chosen price is stored before the request so the modifyPriceData
                            // observer compares the new value against the guide price.
                            override fun inputValue(price: Float) {
                                userPrice = price.toString()
                                showLoading()
                                mViewModel.modifyGoodsPrice(price.toString(), guid)
                            }
                        })
                }
            }

            tvClearDust.setOnClickListener {
                RouterManager.getInstance().openMyIssueActivity(0, false)
                finish()
            }

            // With a flag of 0 the label is continue releasing. With a nonzero flag it is the
            // connect-recycler label when retrieveId is null or empty, and continue releasing
            // otherwise.
            if (isRetrieve == 0) {
                mBinding.tvNext.text = getString(R.string.continue_release_goods)
            } else {
                if (retrieveId.isNullOrEmpty()) {
                    mBinding.tvNext.text = getString(R.string.meanwhile_connect_business_recycle)
                } else {
                    mBinding.tvNext.text = getString(R.string.continue_release_goods)
                }
            }

            // The click follows the same branches as the label. Saving a fresh EditGoodsInfoBean
            // before opening game selection resets the cached edit data for the next listing.
            tvNext.setOnClickListener {
                if (isRetrieve == 0) {
                    CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                    RouterManager.getInstance().openSelectGameReleaseActivity()
                    finish()
                } else {
                    if (retrieveId.isNullOrEmpty()) {
                        showConnectDialog()
                    } else {
                        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                        RouterManager.getInstance().openSelectGameReleaseActivity()
                        finish()
                    }
                }
            }

            tvBackHome.setOnClickListener {
                RouterManager.getInstance().openMainActivity(0)
                finish()
            }
        }
    }

    /**
     * Confirming sends goodsId to retrieval only when it is non-null, and the result arrives in
     * the goodsToRetrieveValue observer.
     */
    private fun showConnectDialog() {
        CommonIosDialog.Builder(mContext)
            .setTitle(getString(R.string.meanwhile_connect_business_recycle))
            .setContent(getString(R.string.meanwhile_connect_business_recycle_content))
            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
            .setCancel("取消", null)
            .setContentGravity(Gravity.START)
            .setConfirm("确认联系号商", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    goodsId?.let {
                        showLoading()
                        mViewModel.goodsToRetrieve(it)
                    }
                }
            }).create().show()
    }

    companion object {
        private const val PRICE = "price"//发布的商品价格
        private const val GUIDE_PRICE = "guidePrice"//指导价
        private const val RETRIEVE_ID = "retrieveId"
        private const val GOODS_ID = "goodsId"
        private const val IS_RETRIEVE = "isRetrieve"

        /**
         * goodsId and isRetrieve are required and the other extras default to null, which lets
         * initView keep its field defaults for missing prices.
         */
        fun launch(
            context: Context,
            goodsId: String,
            price: String? = null,
            guidePrice: String? = null,
            retrieveId: String? = null,
            isRetrieve: Int,
        ) {
            val starter = Intent(context, ReleaseSuccessActivity::class.java)
            starter.putExtra(GOODS_ID, goodsId)
            starter.putExtra(PRICE, price)
            starter.putExtra(GUIDE_PRICE, guidePrice)
            starter.putExtra(RETRIEVE_ID, retrieveId)
            starter.putExtra(IS_RETRIEVE, isRetrieve)
            context.startActivity(starter)
        }
    }
}

/*
 * Forwards a bargain price entered in the bargain pop to the activity's view model, after showing
 * loading and logging a bargain_commit Umeng event.
 */
package com.valneria.home.activity.goods.detail

import com.valneria.base.dialog.BargainPriceCenterPop
import com.valneria.base.ext.showLoading
import com.umeng.analytics.MobclickAgent

class BidBargainPriceCallback(private val activity: GoodsDetailActivity) : BargainPriceCenterPop.BidBargainPriceListener {
    override fun inputValue(price: Float) {
        activity.showLoading()
        MobclickAgent.onEvent(activity,"bargain_commit")
        // Submission is skipped when mGoodsId is null.
        activity.mGoodsId?.let {
            activity.mViewModel.submitBargain(it, price)
        }
    }

}

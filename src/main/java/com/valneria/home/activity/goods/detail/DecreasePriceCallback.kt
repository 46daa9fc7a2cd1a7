/*
 * Links the price-reduction pop to the view model: a confirmed price goes out with the goods id,
 * and each typed price is reckoned into an amount shown in the pop.
 */
package com.valneria.home.activity.goods.detail

import android.widget.TextView

import androidx.lifecycle.Observer

import com.valneria.base.dialog.DecreasePricePop

class DecreasePriceCallback(private val activity: GoodsDetailActivity) :
    DecreasePricePop.DecreasePriceListener {
    override fun inputValue(price: Float) {
        activity.mViewModel.modifyGoodsPrice(price.toString(), activity.bean!!.id!!)
    }

    override fun handPrice(tv_fact_price: TextView, inputPrice: String) {
        activity.mViewModel.reckonPayAmount(inputPrice)
        // Removing the owner's earlier observers keeps repeated calls from stacking observers on
        // reckonPayValue.
        activity.mViewModel.reckonPayValue.removeObservers(activity.mContext)
        activity.mViewModel.reckonPayValue.observe(activity.mContext,
            Observer {
                tv_fact_price.text = it
            })
    }

}

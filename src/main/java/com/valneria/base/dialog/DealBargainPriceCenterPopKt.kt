/*
 * Shows a DealBargainPriceCenterPop through XPopup and passes the price, the bid price and the bid
 * listener to its with().
 */
package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

fun showDealBargainPriceCenterPop(context: Context, price: String, priceBid: String, listener: DealBargainPriceCenterPop.DealBidBargainPriceListener) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(DealBargainPriceCenterPop(context).with(price, priceBid, listener))
        .show()
}

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

fun showDealBargainPriceCenterPop(context: Context, price: String, priceBid: String, listener: DealBargainPriceCenterPop.DealBidBargainPriceListener) {
    // The price, bid price and listener are attached before the popup is handed on, so they are in
    // place when it is created.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(DealBargainPriceCenterPop(context).with(price, priceBid, listener))
        .show()
}

package com.valneria.base.dialog

import android.content.Context

/**
 * The seller answers a buyer's bid: agree or refuse.
 */
class DealBargainPriceCenterPop(context: Context) : CommonCenterPop(context) {

    fun with(price: String, priceBid: String, listener: DealBidBargainPriceListener) = apply {
        title = "买家出价"
        content = "商品价格：￥$price\n买家出价：￥$priceBid"
        cancelText = "拒绝"
        confirmText = "同意"
        onCancel = { listener.refusePrice() }
        onConfirm = { listener.agreeValue() }
    }

    interface DealBidBargainPriceListener {
        fun agreeValue()

        fun refusePrice()
    }
}

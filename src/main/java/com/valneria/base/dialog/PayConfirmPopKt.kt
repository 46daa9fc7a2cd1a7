@file:JvmName("PayConfirmPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.PayTypeBean
import h.r.b.b

/**
 * goodsId picks which close confirmation appears, and a time of 0 hides the countdown.
 */
fun showPayConfirmPop(
    goodsId: String? = null,
    server: String? = null,
    context: Context,
    price: String? = null,
    time: Long,
    isShowCloseDialog: Boolean,
    payTypeList: MutableList<PayTypeBean>,
    callBack: PayConfirmPop.PayTypeListener
) {
    b.b(context).S(true).U(false)
        .N(false).M(false)
        .t(PayConfirmPop(context).with(goodsId,server,price,time,isShowCloseDialog, payTypeList, callBack))
        .show()
}

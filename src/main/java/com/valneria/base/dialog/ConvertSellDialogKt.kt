package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

/**
 * 转卖意见弹窗
 */
fun showConvertSellDialog(context: Context, picUrl: String, hasRecycle:Int, convertSellClickCallback: ConvertSellClickCallback) {
    // The popup is given its picture, recycle flag and callback through with() before it is handed
    // on, so everything it shows is set before it is created.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(ConvertSellDialog(context).with(picUrl, hasRecycle, convertSellClickCallback))
        .show()
}

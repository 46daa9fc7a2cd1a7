/*
 * Opens a ConvertSellDialog through XPopup with a shadowed background, handing the picture URL,
 * hasRecycle value and click callback to its with().
 */
package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 转卖意见弹窗
 */
fun showConvertSellDialog(context: Context, picUrl: String, hasRecycle:Int, convertSellClickCallback: ConvertSellClickCallback) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(ConvertSellDialog(context).with(picUrl, hasRecycle, convertSellClickCallback))
        .show()
}

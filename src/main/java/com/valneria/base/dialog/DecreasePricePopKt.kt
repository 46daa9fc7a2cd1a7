/*
 * Logs a "change price_click" analytics event, then shows a DecreasePricePop that holds the
 * original price and the listener.
 */
package com.valneria.base.dialog

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.lxj.xpopup.XPopup

/**
 * 改价弹窗
 */
fun showDecreasePricePop(context: Context, price: Float, listener: DecreasePricePop.DecreasePriceListener) {
    MobclickAgent.onEvent(context, "change price_click")
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(DecreasePricePop(context).with(price, listener))
        .show()
}

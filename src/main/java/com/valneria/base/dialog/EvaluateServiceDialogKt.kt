/*
 * Shows an EvaluateServiceDialog through XPopup and passes the previous content and the click
 * callback to its with().
 */
package com.valneria.base.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 评价商品的弹窗
 */
fun showEvaluateServiceDialog(context: Context, oldContent: String, evaluateServiceClickCallback: EvaluateServiceClickCallback) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(EvaluateServiceDialog(context).with(oldContent, evaluateServiceClickCallback))
        .show()
}

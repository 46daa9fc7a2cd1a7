package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

/**
 * 评价商品的弹窗
 */
fun showEvaluateServiceDialog(context: Context, oldContent: String, evaluateServiceClickCallback: EvaluateServiceClickCallback) {
    // The old content and callback are attached through with() before the dialog is handed on.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(EvaluateServiceDialog(context).with(oldContent, evaluateServiceClickCallback))
        .show()
}

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

/**
 *未成年人模式开通示例
 */
fun showJuvenileVerifyExampleDialog(
    context: Context
){
    // The dialog needs no data, so it is passed on as constructed.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(JuvenileVerifyExampleDialog(context))
        .show();
}

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.RealNameBean
import h.r.b.b_2

/**
 * 身份认证弹窗
 */
fun showIdentifyAuthDialog(
    context: Context,
    realNameBean: RealNameBean,
    identifyAuthCallback: IdentifyAuthCallback
) {
    // The real-name data and callback are attached before the dialog is handed on, because the
    // dialog reads them once when created.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(IdentifyAuthDialog(context).with(realNameBean, identifyAuthCallback))
        .show()
}

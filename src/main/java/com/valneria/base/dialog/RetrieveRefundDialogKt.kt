@file:JvmName("RetrieveRefundDialogKt")

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

fun showRetrieveRefundDialog(context: Context, clickCallback: RetrieveRefundClickCallback) {
    // The dialog gets its callback before being passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(RetrieveRefundDialog(context).with(clickCallback))
        .show()
}

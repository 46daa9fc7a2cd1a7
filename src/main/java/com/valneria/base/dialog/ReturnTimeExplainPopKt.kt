@file:JvmName("ReturnTimeExplainPopKt")

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

fun showReturnTimeExplainPop(context: Context) {
    // Takes no data. The pop is built and passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(ReturnTimeExplainPop(context))
        .show()
}

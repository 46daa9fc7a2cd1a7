@file:JvmName("RetryStepPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.LibertyConfigBean
import h.r.b.b_2

fun showRetryStepPop(context: Context, list: MutableList<LibertyConfigBean>, title: String) {
    // The pop marks the list's last step before being passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(RetryStepPop(context).with(list, title))
        .show()
}

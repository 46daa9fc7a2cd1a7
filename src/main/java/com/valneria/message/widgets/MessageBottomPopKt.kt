package com.valneria.message.widgets

import android.content.Context

import h.r.b.b_2

/**
 * Opens the message pop with its trading group and service message tabs.
 */
fun showMessageBottomPop(context: Context) {
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(MessageBottomPop(context))
        .show()
}

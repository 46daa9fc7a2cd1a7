@file:JvmName("ProtectionTimeInputPopKt")

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

fun showProtectionTimeInputPop(context: Context, time: String, listener: ProtectionTimeInputPop.ProtectionInputListener) {
    // The pop gets the prefilled time and listener before being passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(ProtectionTimeInputPop(context).with(time, listener))
        .show()
}

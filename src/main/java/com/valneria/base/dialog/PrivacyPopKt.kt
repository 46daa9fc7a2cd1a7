@file:JvmName("PrivacyPopKt")

package com.valneria.base.dialog

import android.content.Context
import h.r.b.b_2

/**
 * @desc 隐私弹框
 */
fun showPrivacyPop(context: Context, listener: PrivacyPop.PrivacyClickListener) {
    // Unlike the other show helpers here, this chain also sets N(false) and M(false). The listener
    // is attached before the pop is built.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .N(false)
        .M(false)
        .t(PrivacyPop(context).with(listener))
        .show()
}

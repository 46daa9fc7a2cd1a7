@file:JvmName("ProtectionListPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.ProtectionListBean
import h.r.b.b_2

/**
 * @desc 选择保障金弹框
 */
fun showProtectionListPop(context: Context, hasPay: Boolean, list: MutableList<ProtectionListBean>, listener: ProtectionListPop.ProtectionSelectListener) {
    // The pop gets its flag, list and listener before being passed to t().
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(ProtectionListPop(context).with(hasPay, list, listener))
        .show()
}

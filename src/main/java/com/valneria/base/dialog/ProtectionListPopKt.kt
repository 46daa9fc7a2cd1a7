@file:JvmName("ProtectionListPopKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.ProtectionListBean
import com.lxj.xpopup.XPopup

/**
 * @desc 选择保障金弹框
 */
fun showProtectionListPop(context: Context, hasPay: Boolean, list: MutableList<ProtectionListBean>, listener: ProtectionListPop.ProtectionSelectListener) {
    // The pop gets its flag, list and listener before being passed to asCustom().
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(ProtectionListPop(context).with(hasPay, list, listener))
        .show()
}

@file:JvmName("SafeguardBottomPopKt")

package com.valneria.home.widgets

import android.content.Context
import com.valneria.base.bean.LibertyConfigBean
import d.m.b.b_2

/**
 * Builds the pop with the given list and shows it at once.
 */
fun showSafeguardBottomPop(context: Context, list : MutableList<LibertyConfigBean>){
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(SafeguardBottomPop(context).with(list))
        .show()
}

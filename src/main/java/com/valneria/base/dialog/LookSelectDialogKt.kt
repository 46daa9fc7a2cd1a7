@file:JvmName("LookSelectDialogKt")

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.Option
import h.r.b.b

/**
 * The options go in through with(), so the dialog has them before its onCreate runs.
 */
fun showLookSelectDialog(
    context: Context,
    options: MutableList<Option>,
    title: String,
    isGenShin: Boolean
) {
    b.b(context).S(true).U(false)
        .t(LookSelectDialog(context).with(options, title, isGenShin)).show()
}

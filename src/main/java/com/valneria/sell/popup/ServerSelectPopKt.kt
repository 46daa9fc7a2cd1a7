/*
 * Shows a ServerSelectPop through XPopup, passing the server list and selection listener through
 * with(); tapping outside dismisses it and dragging is disabled.
 */
@file:JvmName("ServerSelectPopKt")

package com.valneria.sell.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.valneria.base.bean.GameServerBean

fun showServerSelectPop(context: Context, list: List<GameServerBean>, listener: ServerSelectPop.ServerSelectedListener) {
    XPopup.Builder(context)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(ServerSelectPop(context).with(list, listener))
        .show()
}

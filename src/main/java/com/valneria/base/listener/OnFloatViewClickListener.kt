/*
 * Single-method callback that hands the clicked view back to whoever registered it.
 */
package com.valneria.base.listener

import android.view.View

//悬浮框点击事件
interface OnFloatViewClickListener {
    fun onFloatViewClick(viewTarget: View)
}

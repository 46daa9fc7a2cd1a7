/*
 * Debounces clicks: subclasses put their handler in onMultiClick, which runs only once at least
 * 300 ms have passed since the last accepted click. The first click is always accepted, and
 * ignored taps do not move lastClickTime, so taps at 1000, 1200 and 1300 ms run the handler at
 * 1000 and 1300.
 */
package com.valneria.base.utils

import android.view.View

abstract class OnMultiClickListener : View.OnClickListener {

    /**
     * 最近一次点击的时间
     */
    private var lastClickTime: Long = 0

    private val MIN_CLICK_DELAY_TIME = 300

    override fun onClick(v: View?) {
        try {
            val currentTime: Long = System.currentTimeMillis()
            if (lastClickTime >= currentTime) {
                //防止当系统时钟调乱变大造成用户无法点击
                lastClickTime = currentTime
                onMultiClick(v)
            } else if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                onMultiClick(v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理多次点击的事件
     */
    abstract fun onMultiClick(v: View?)
}

package com.valneria.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {
    fun showShort(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastManager.instance?.showToast(msg, Toast.LENGTH_SHORT)
    }

    fun showShort(context: Context?, msg: String?) = showShort(msg)

    fun showShortInCenter(context: Context?, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastManager.instance?.showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER)
    }

    /** A longer notice in the middle of the screen. */
    fun showTips(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastManager.instance?.showToast(msg, Toast.LENGTH_LONG, Gravity.CENTER)
    }
}

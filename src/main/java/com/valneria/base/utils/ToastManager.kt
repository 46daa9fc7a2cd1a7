package com.valneria.base.utils

import android.view.Gravity
import android.widget.Toast
import com.valneria.base.BaseApplication

/** Shows one toast at a time on the application context; a new one replaces the shown one. */
class ToastManager private constructor() {
    private var toast: Toast? = null

    fun showToast(text: String, duration: Int, gravity: Int = Gravity.BOTTOM) {
        toast?.cancel()
        toast = Toast.makeText(BaseApplication.getApp(), text, duration).apply {
            if (gravity == Gravity.CENTER) setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    companion object {
        val instance: ToastManager? by lazy { ToastManager() }
    }
}

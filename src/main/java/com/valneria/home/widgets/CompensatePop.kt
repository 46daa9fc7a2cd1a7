/*
 * Shows an image from a URL in a full-width popup, 330dp high, anchored to the bottom of the
 * activity window as soon as it is constructed. While it is open the activity window is dimmed to
 * alpha 0.7. The dismiss listener is set before showAtLocation, so every dismissal restores alpha
 * 1.
 */
package com.valneria.home.widgets

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.home.R

class CompensatePop: PopupWindow {

    constructor(activity: Activity, url: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.compensate_pop_layout, null)
        contentView = view
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        isClippingEnabled = true
        height = ScreenUtil.dp2px(activity, 330f)
        width = ScreenUtil.getScreenWidth(activity)

        animationStyle = com.valneria.base.R.style.popup_bottom_anim

        val iv_img = contentView.findViewById<ImageView>(R.id.iv_img)
        ImageUtils.loadImage(activity, url, iv_img)

        setOnDismissListener { // 设置 pop 消失的监听器
            setAlpha(activity, 1f)
        }
        setAlpha(activity, 0.7f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)//设置在根布局的底部
    }

    /**
     * 设置界面透明度
     */
    private fun setAlpha(activity: Activity, f: Float) {
        // The changed params must be assigned back to the window for the new alpha to take effect.
        val attributes: WindowManager.LayoutParams = activity.window.attributes
        attributes.alpha = f
        activity.window.attributes = attributes
    }
}

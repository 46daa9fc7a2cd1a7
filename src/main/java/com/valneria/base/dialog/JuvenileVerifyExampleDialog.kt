/*
 * Centered popup that shows its fixed layout and takes no data. Its only wired control is the
 * close icon, which dismisses it.
 */
package com.valneria.base.dialog

import android.content.Context
import android.widget.ImageView
import com.valneria.base.R
import com.lxj.xpopup.core.CenterPopupView

/**
 *未成年人模式开通示例
 */
class JuvenileVerifyExampleDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_juvenile_verify_example;

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { this.dismiss() }
    }
}

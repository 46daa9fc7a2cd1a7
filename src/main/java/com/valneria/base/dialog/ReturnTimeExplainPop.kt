/*
 * Bottom sheet showing fixed explanatory content from its layout; it takes no data, and the close
 * icon is its only wired control.
 */
package com.valneria.base.dialog

import android.content.Context
import android.widget.ImageView
import com.valneria.base.R
import com.lxj.xpopup.core.BottomPopupView

class ReturnTimeExplainPop(context: Context) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.return_time_explain_layout
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { dismiss() }
    }
}

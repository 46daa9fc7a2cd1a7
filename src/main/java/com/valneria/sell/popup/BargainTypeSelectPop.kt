package com.valneria.sell.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.sell.R

/**
 * 议价方式：接受 / 不接受议价
 */
class BargainTypeSelectPop(context: Context) : BottomPopupView(context) {
    private var listener: SelectListener? = null

    interface SelectListener {
        fun selectType(accept: Boolean)
    }

    fun with(listener: SelectListener): BargainTypeSelectPop = apply { this.listener = listener }

    override fun getImplLayoutId() = R.layout.sell_bargain_type_pop

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_accept).setOnClickListener { dismiss(); listener?.selectType(true) }
        findViewById<TextView>(R.id.tv_refuse).setOnClickListener { dismiss(); listener?.selectType(false) }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}

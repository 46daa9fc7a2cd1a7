package com.valneria.base.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.R
import com.valneria.base.utils.ImageUtils

interface ConvertSellClickCallback {
    fun onCancelClick()

    fun onSureClick()
}

/**
 * Offers to sell a goods again: shows the picture; hasRecycle 1 says it is also in recycle.
 */
class ConvertSellDialog(context: Context) : CenterPopupView(context) {
    private var picUrl = ""
    private var hasRecycle = 0
    private var callback: ConvertSellClickCallback? = null

    override fun getImplLayoutId() = R.layout.convert_sell_dialog_layout

    override fun onCreate() {
        super.onCreate()
        ImageUtils.loadImage(context, picUrl, findViewById<ImageView>(R.id.iv_img))
        findViewById<TextView>(R.id.tv_content).text =
            if (hasRecycle == 1) "该账号已在回收中，转卖后将同时发布到寄售" else "是否将该账号转卖到寄售？"
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss(); callback?.onCancelClick() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss(); callback?.onSureClick() }
    }

    fun with(picUrl: String, hasRecycle: Int, callback: ConvertSellClickCallback) = apply {
        this.picUrl = picUrl
        this.hasRecycle = hasRecycle
        this.callback = callback
    }
}

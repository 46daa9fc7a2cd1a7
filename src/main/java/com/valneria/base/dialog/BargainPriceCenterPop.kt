package com.valneria.base.dialog

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.R
import com.valneria.base.utils.ToastUtil

/**
 * Buyer's bid on a goods: the bid must be above 0 and below the current price.
 */
class BargainPriceCenterPop(context: Context) : CenterPopupView(context) {
    private var mPrice = 0f
    private var mListener: BidBargainPriceListener? = null

    override fun getImplLayoutId() = R.layout.decrease_price_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_price).text = mPrice.toString()
        val etBid = findViewById<EditText>(R.id.et_bid_price)
        etBid.hint = "请输入您的出价"
        etBid.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val bid = etBid.text.toString().trim().toFloatOrNull()
            when {
                bid == null || bid <= 0f -> ToastUtil.showShortInCenter(context, "请输入正确的出价")
                bid >= mPrice -> ToastUtil.showShortInCenter(context, "出价需低于商品价格")
                else -> {
                    dismiss()
                    mListener?.inputValue(bid)
                }
            }
        }
    }

    fun with(price: Float, listener: BidBargainPriceListener) = apply {
        mPrice = price
        mListener = listener
    }

    fun interface BidBargainPriceListener {
        fun inputValue(price: Float)
    }
}

fun showBargainPriceCenterPop(context: Context, price: Float, listener: BargainPriceCenterPop.BidBargainPriceListener) {
    XPopup.Builder(context).hasShadowBg(true).hasStatusBarShadow(false)
        .asCustom(BargainPriceCenterPop(context).with(price, listener)).show()
}

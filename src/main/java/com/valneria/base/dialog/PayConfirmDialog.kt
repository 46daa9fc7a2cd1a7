/*
 * Shows a payment confirmation sheet at the bottom of the screen with the price behind a currency
 * sign. Tapping pay passes a payment type to the caller's listener and then closes the sheet.
 */
package com.valneria.base.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.utils.ScreenUtil

class PayConfirmDialog(activity: Activity, private val price: String, callBack: PayTypeListener) : BaseDialog(activity){
    private var mCallBack: PayTypeListener? = null
    private var tvPrice: TextView? = null

    init {
        mCallBack = callBack
        updateData(price)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_confirm_layout
    }

    private fun updateData(price: String) {
        // Does nothing while tvPrice is still null, which is the case until initDialog has found
        // the view.
        tvPrice?.text = "￥$price"
    }

    override fun initDialog(view: View) {
        // The height is 360dp converted to pixels. If activity is null, no size or gravity is
        // applied.
        val dp2px = activity?.let { ScreenUtil.dp2px(it, 360f) }
        dp2px?.let { dialog?.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, it)?.setGravity(Gravity.BOTTOM) }
        tvPrice = view.findViewById(R.id.tv_price)
        updateData(price)
        val ivBack: ImageView = view.findViewById(R.id.iv_back)
        val tvPay: TextView = view.findViewById(R.id.tv_pay)
        ivBack.setOnClickListener { dismiss() }
        tvPay.setOnClickListener {
            // The listener always receives this same type string, and it is called before dismiss.
            mCallBack?.onCallBack("alipay")
            dismiss()
        }
    }

    interface PayTypeListener{
        fun onCallBack(payType: String)
    }
}

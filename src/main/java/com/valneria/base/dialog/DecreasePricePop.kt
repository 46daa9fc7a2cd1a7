/*
 * Centered popup for entering a new price next to the original price it shows. with() stores the
 * price and a DecreasePriceListener, and must run before show() because onCreate reads both. While
 * the user types, each non-empty edit passes the space-stripped text and the fact-price TextView
 * to handPrice, so the listener fills that view. Confirming parses the text to a Float, logs an
 * analytics event, passes the value to inputValue and closes the popup.
 */
package com.valneria.base.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.analytics.MobclickAgent

class DecreasePricePop(context: Context) : CenterPopupView(context) {
    /**
     * The price is shown with Float.toString, so 12.5f reads "12.5" and the default 0f reads
     * "0.0".
     */
    private var mPrice: Float? = 0.00f //原来的价格
    internal var mListener: DecreasePriceListener? = null

    override fun getImplLayoutId() = R.layout.decrease_price_layout;

    override fun onCreate() {
        super.onCreate()
        val tvPrice = findViewById<TextView>(R.id.tv_price)

        val tvFactPrice = findViewById<TextView>(R.id.tv_fact_price)
        val tvFactPriceTitle = findViewById<TextView>(R.id.tv_fact_price_title)
        val tvTips = findViewById<TextView>(R.id.tv_tips)

        val editBidPrice = findViewById<EditText>(R.id.et_bid_price)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        tvCancel.setOnClickListener { dismiss() }

        tvPrice.text = mPrice.toString()
        // Gives a number keyboard that allows a decimal point but no sign flag, so a minus key is
        // not offered.
        editBidPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL


        editBidPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field empties the fact price but leaves the title, price and tips
                // views visible if earlier input showed them.
                if (TextUtils.isEmpty(s)) {
                    tvFactPrice.text = "";

                } else {
                    tvFactPriceTitle.visibility = View.VISIBLE
                    tvFactPrice.visibility = View.VISIBLE
                    tvTips.visibility = View.VISIBLE
                    // Spaces are removed, so " 12 " reaches handPrice as "12". Input made only of
                    // spaces fails the length check and is skipped.
                    val input = s.toString().replace(" ", "");
                    if (input.length > 0) {
                        mListener?.handPrice(tvFactPrice, input);
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                try {
                    val blackMealMoney: String = editBidPrice.text.toString()
                    // Only whitespace counts as blank here; the toast appears and the popup stays
                    // open.
                    if (blackMealMoney.isBlank()) {
                        ToastUtil.showShortInCenter(context, "价格不能为空")
                        return
                    }
                    // Text like "." passes the blank check but is not a number, so it is rejected
                    // with a toast.
                    val price = blackMealMoney.toFloatOrNull()
                    if (price == null) {
                        ToastUtil.showShortInCenter(context, "价格格式不正确")
                        return
                    }
                    // The submit event is logged only for input that parses as a number.
                    MobclickAgent.onEvent(context, "change_price_submit")
                    // For "12.50" the listener receives 12.5f. dismiss comes after this, so the
                    // popup closes only after valid input.
                    mListener?.inputValue(price)
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })


    }

    fun with(price: Float, listener: DecreasePriceListener) = this.apply {
        mPrice = price;
        mListener = listener;
    }

    interface DecreasePriceListener {
        fun inputValue(price: Float)
        fun handPrice(tv_fact_price: TextView,inputPrice: String)
    }
}

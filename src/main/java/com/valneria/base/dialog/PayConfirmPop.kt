/*
 * Shows a bottom payment sheet where the user picks a payment method, sees the price and an
 * optional countdown, and then confirms or abandons the payment. Setup goes through with(), whose
 * fields onCreate() reads to build the view, so it has to be called first. The choice lives in
 * selectType: the row listeners change it and onCallBack() reports it to the PayTypeListener
 * together with an optional WeChat type. A Timer started in onCreate() counts down on a background
 * thread, hands text updates to the UI thread and dismisses the sheet at zero, and onDismiss()
 * stops it.
 */
package com.valneria.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneria.base.R
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.utils.OnMultiClickListener
import com.lxj.xpopup.core.BottomPopupView
import java.util.Timer
import java.util.TimerTask

class PayConfirmPop(context: Context): BottomPopupView(context) {
    private var tvResidueTime: TextView? = null
    /**
     * The payment method reported on confirm. It starts as "alipay" and is replaced by the PayType
     * values when a row is tapped.
     */
    private var selectType = "alipay"
    private var mPrice: String? = null
    /**
     * Countdown length in seconds, at one tick per second. A value of 0 hides the countdown.
     */
    private var mTime: Long = 0
    private var mShowCloseDialog = false
    private var mPayTypeList: MutableList<PayTypeBean>? = null
    private var mCallBack: PayTypeListener? = null
    private var server: String? = null
    private var goodsId: String? = null

    /**
     * Receives the chosen method on confirm. It receives onConnectServer() when the user confirms
     * leaving from the cancel dialog.
     */
    interface PayTypeListener {
        fun onCallBack(payType: String, weChatPath: String?)

        fun onConnectServer()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_confirm_layout
    }

    /**
     * Kept so that onDismiss() and the task itself can cancel it. It is null when no countdown
     * runs.
     */
    var timer: Timer? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        val clAlipay = findViewById<ConstraintLayout>(R.id.cl_alipay)
        val clWechat = findViewById<ConstraintLayout>(R.id.cl_wechat)
        val ivAlipay = findViewById<ImageView>(R.id.iv_alipay_check)
        val ivWechat = findViewById<ImageView>(R.id.iv_wechat_check)
        val llResidueTime = findViewById<LinearLayout>(R.id.ll_residue_time)
        tvResidueTime = findViewById(R.id.tv_residue_time)
        val tvServer = findViewById<TextView>(R.id.tv_server)
        val llServer = findViewById<LinearLayout>(R.id.ll_server)
        if (server == null) {
            llServer.visibility = View.GONE
        } else {
            llServer.visibility = View.VISIBLE
            tvServer.text = server
        }
        // A local copy, so the task can decrement it without changing mTime.
        var nowTime = mTime
        clAlipay?.setOnClickListener {
            selectType = PayType.Alipay.types
            ivAlipay.setImageResource(R.mipmap.ic_protection_check)
            ivWechat.setImageResource(R.mipmap.ic_protection_no_check)
        }
        clWechat?.setOnClickListener {
            selectType = PayType.WeChat.types
            ivAlipay.setImageResource(R.mipmap.ic_protection_no_check)
            ivWechat.setImageResource(R.mipmap.ic_protection_check)
        }
        val close = findViewById<ImageView>(R.id.iv_back)
        close.setOnClickListener {
            // When the close confirmation is enabled, a null goodsId opens the simple confirm
            // dialog and a non-null one opens the cancel-pay dialog. Otherwise the sheet just
            // closes.
            if (mShowCloseDialog) {
                if (goodsId == null) {
                    showCommonIosDialog()
                } else {
                    showCancelPay()
                }
            } else {
                dismiss()
            }
        }
        val tvPay = findViewById<TextView>(R.id.tv_pay)
        tvPay.setOnClickListener {
            onCallBack()
            dismiss()
        }
        mPrice?.let {
            showPriceView(tvPrice, it)
        }
        // Rows are only switched to visible here, for "alipay" and "wechat" entries. Other values
        // are ignored.
        mPayTypeList?.let {
            for (v in it) {
                if (v.payType == "alipay") {
                    clAlipay.visibility = View.VISIBLE
                }
                if (v.payType == "wechat") {
                    clWechat.visibility = View.VISIBLE
                }
            }
        }

        if (mTime == 0L) {
            llResidueTime?.visibility = View.GONE
        } else {
            llResidueTime?.visibility = View.VISIBLE
            timer = Timer()
            // The task runs once at once and then every 1000 ms on the timer thread. At 0 it
            // cancels itself and posts dismiss() back to the view's thread. For example, mTime 3
            // shows 3, 2 and 1 seconds, then closes on the fourth tick.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (nowTime > 0) {
                        analysisTime(nowTime)
                        nowTime--
                    } else {
                        timer?.cancel()
                        post { dismiss() }
                    }
                }

            }, 0, 1000)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        timer = null
    }

    /**
     * Formats seconds as minutes plus remainder: 125 becomes "2分5秒" and 45 becomes "45秒". It is
     * called from the timer thread, so the text is set through runOnUiThread, which needs the
     * context to be an Activity.
     */
    fun analysisTime(time: Long) {
        val minute = (time) / 60
        val timeStr: String = if (minute == 0L) {
            "${time}秒"
        } else {
            "${minute}分${time % 60}秒"
        }
        (context as Activity).runOnUiThread {
            tvResidueTime?.text = timeStr
        }
    }

    private fun onCallBack() {
        // Stays null unless WeChat is selected and the list holds a WeChat entry with a support
        // item whose status is 1. In that case the first such item's type is passed on.
        var wechatType: String? = null
        mPayTypeList?.let {
            if (selectType == PayType.WeChat.types) {
                val weChatBean =
                    it.firstOrNull { payTypeBean -> payTypeBean.payType == PayType.WeChat.types }
                weChatBean?.support?.let { list ->
                    val firstOrNull =
                        list.firstOrNull { paySupport -> paySupport.status == 1 }

                    if (firstOrNull != null) {
                        wechatType = firstOrNull.type
                    }
                }

            }
        }
        mCallBack?.onCallBack(selectType, wechatType)
    }

    private fun showCancelPay() {
        showCancelPayDialog(
            context,
            context.getString(R.string.cancel_pay_tips),
            "确认放弃支付？",
            object : CancelPayClickCallback {
                // Cancel only closes the sheet. Confirm closes it and asks the listener to contact
                // the server. The close button does nothing.
                override fun onCancelClick() {
                    dismiss()
                }

                override fun onSureClick() {
                    dismiss()
                    mCallBack?.onConnectServer()
                }

                override fun onCloseClick() {

                }
            })
    }

    private fun showCommonIosDialog() {
        CommonIosDialog.Builder(context as Activity)
            .setTitle("确认放弃支付？")
            .setContent("超出支付时效后，订单将自动关闭")
            .setCancel("放弃支付", object : OnMultiClickListener() {
                // Giving up closes the sheet. Continuing reports the current choice exactly as the
                // pay button does, then closes.
                override fun onMultiClick(v: View?) {
                    dismiss()
                }
            }).setConfirm("继续支付", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    onCallBack()
                    dismiss()
                }
            }).create().show()
    }

    private fun showPriceView(view: TextView, price: String) {
        val str = "￥$price"
        val span = SpannableString(str)
        // Applies 18 dip to the first character only, so the currency sign is sized apart from the
        // digits.
        val absoluteSizeSpan = AbsoluteSizeSpan(18, true)
        span.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        view.text = span
    }

    /**
     * Fills every field that onCreate() reads and returns this for chaining.
     */
    fun with(
        goodsId: String?,
        server: String?,
        price: String?,
        time: Long,
        isShowCloseDialog: Boolean,
        payTypeList: MutableList<PayTypeBean>,
        callBack: PayTypeListener
    ): PayConfirmPop {
        mPrice = price
        mTime = time
        mShowCloseDialog = isShowCloseDialog
        mPayTypeList = payTypeList
        mCallBack = callBack
        this.server = server
        this.goodsId = goodsId
        return this;
    }
}

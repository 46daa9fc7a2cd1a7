/*
 * Centered dialog that shows a price line and a QR code generated from a URL, and on its confirm
 * button saves that QR image before closing. with() supplies both values, which onCreate() reads,
 * so it must run first.
 */
package com.valneria.base.dialog

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.utils.SavePicUtil
import com.valneria.base.utils.ScreenUtil
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.utils.QRCodeEncoder

class QrcodeWechatDialog(context: Context) : CenterPopupView(context) {
    private var num: String = ""
    private var qrUrl: String? = null


    /**
     * The tip comes from a string resource with the price filled in, and the span colors just the
     * price inside it, e.g. num "12" gives "￥12", a 3-character span starting at its index in the
     * tip.
     */
    private fun showPriceView(tvTitle: TextView) {
        val price = "￥$num"
        val tip = resources.getString(R.string.use_wechat_qrcode_pay, price)
        val priceSpannableString = SpannableString(tip)
        val start: Int = tip.indexOf(price)
        val end = start + price.length
        priceSpannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.red_f44444)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTitle.text = priceSpannableString
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qrcode_wechat
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val ivEmptyImg = findViewById<ImageView>(R.id.iv_empty_img)
        val tvKnow = findViewById<TextView>(R.id.tv_know)
        showPriceView(tvTitle)
        ivClose.setOnClickListener { dismiss() }
        // Local so the confirm click handler sees the bitmap built below; it stays null when qrUrl
        // is null, and then confirm only dismisses.
        var qrcodeBitmap: Bitmap? = null
        qrUrl?.let {
            // The QR is encoded square, 154 dp converted to pixels for this screen.
            val qrcodeSize = ScreenUtil.dp2px(context, 154f)
            qrcodeBitmap = QRCodeEncoder.encode(it, qrcodeSize, qrcodeSize)
            ivEmptyImg.setImageBitmap(qrcodeBitmap)
        }
        tvKnow.setOnClickListener {
            qrcodeBitmap?.let { b -> SavePicUtil.saveBitmap(context, b) }
            dismiss()
        }
    }


    fun with(num: String, qrUrl: String?): QrcodeWechatDialog {
        this.num = num
        this.qrUrl = qrUrl
        return this
    }
}

/*
 * Centered popup that shows a RealNameBean's name and ID number for confirmation and routes button
 * taps to an IdentifyAuthCallback. with() stores the bean and the callback and must run before
 * show(), because onCreate reads them once. The bean's is_can_update_card value decides which
 * buttons appear. Every wired action button calls its callback method and then dismisses; the
 * close icon dismisses without calling anything.
 */
package com.valneria.base.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.bean.RealNameBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * 身份认证校验弹窗
 */
class IdentifyAuthDialog(context: Context) : CenterPopupView(context) {
    private var realNameBean: RealNameBean? = null
    private var identifyAuthCallback: IdentifyAuthCallback? = null

    override fun getImplLayoutId() = R.layout.dialog_identify_auth;

    override fun onCreate() {
        super.onCreate()
        val tvName = findViewById<TextView>(R.id.tv_name)
        val tvId = findViewById<TextView>(R.id.tv_id)
        val tvTips = findViewById<TextView>(R.id.tv_tips)
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConnectServer = findViewById<TextView>(R.id.tv_connect_server)
        val tvUpdateId = findViewById<TextView>(R.id.tv_update_id)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        tvName.text = realNameBean?.realName
        tvId.text = realNameBean?.identityCardNumber
        //设置富文本
        val tipsStr = context.getString(R.string.real_identify_auth_tips)
        val highlightTips = context.getString(R.string.real_identify_auth_tips2)
        val spannedTips = SpannableStringBuilder(tipsStr)
        // Colours the first occurrence of the highlight string inside the tips string red. For
        // example, tips "ab XY cd" with highlight "XY" gives the range 3 to 5, with the end
        // excluded.
        spannedTips.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.red_f44444
                )
            ), tipsStr.indexOf(highlightTips),
            tipsStr.indexOf(highlightTips) + highlightTips.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvTips.text = spannedTips
        // Any value other than 1, including a missing bean, shows the contact-service and
        // update-ID views and hides cancel. Only 1 shows cancel instead.
        if (realNameBean?.is_can_update_card != 1) {
            tvConnectServer.visibility = View.VISIBLE
            tvUpdateId.visibility = View.VISIBLE
            tvCancel.visibility = View.GONE
        } else {
            tvConnectServer.visibility = View.GONE
            tvUpdateId.visibility = View.GONE
            tvCancel.visibility = View.VISIBLE
        }
        ivClose.setOnClickListener { dismiss() }
        // The callback is optional; if with() was never called, a tap only dismisses.
        tvSure.setOnClickListener {
            identifyAuthCallback?.onSureClick()
            dismiss()
        }
        tvCancel.setOnClickListener {
            identifyAuthCallback?.onCancelClick()
            dismiss()
        }
        tvConnectServer.setOnClickListener {
            identifyAuthCallback?.onServerClick()
            dismiss()
        }
    }

    fun with(
        realNameBean: RealNameBean,
        identifyAuthCallback: IdentifyAuthCallback
    ): IdentifyAuthDialog {
        this.realNameBean = realNameBean
        this.identifyAuthCallback = identifyAuthCallback
        return this
    }
}

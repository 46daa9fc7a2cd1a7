/*
 * Shows a privacy consent popup with a fixed title, a body and reject/accept buttons. The two
 * bracketed titles at the end of the body open the privacy page and the user agreement page. The
 * listener registered through with() gets false or true, and then the popup closes itself.
 */
package com.valneria.base.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ConfigUtils
import com.lxj.xpopup.core.CenterPopupView

class PrivacyPop(context: Context) : CenterPopupView(context) {
    interface PrivacyClickListener {
        fun click(confirm: Boolean)
    }

    private var mListener: PrivacyClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.privacy_pop_layout
    }

    override fun onCreate() {
        super.onCreate()
        val dialogTitle = findViewById<TextView>(R.id.dialog_title)
        val dialogDesc = findViewById<TextView>(R.id.dialog_desc)
        val dialogLeft = findViewById<TextView>(R.id.dialog_left)
        val dialogRight = findViewById<TextView>(R.id.dialog_right)
        dialogTitle.text = "用户隐私政策概要"
        dialogLeft.text = "拒绝"
        dialogRight.text = "同意"

        // 创建一个 SpannableStringBuilder对象
        val spannable = SpannableStringBuilder()
        // Every span below is placed by counting back from the end of this text, so any change to
        // its tail must be matched in those offsets.
        spannable.append(
            "${context.resources.getString(R.string.app_name)}深知个人信息对您的重要性，因此，我们将竭尽全力保障您的隐私信息安全。我们承诺，未经您的同意，不会从第三方获取、共享或向第三方提供您的隐私信息。我们致力于维持您对我们的信任，将按业界成熟的安全标准，采取各种安全保护措施及配套的管理体系来保护您的个人信息。详情请点击链接查看：\n" +
                    "《隐私政策》、《用户协议》"
        )
        //隐私政策
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // A missing value, a non-String value or a routing failure throws an exception
                    // that is only printed, so the tap does nothing further.
                    val privacy = ConfigUtils().getConfigValue("privacy_key") as String
                    RouterManager.getInstance().openAgreementActivity(privacy)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, spannable.length - 14, spannable.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //用户协议
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val agreement = ConfigUtils().getConfigValue("agreement_key") as String
                    RouterManager.getInstance().openAgreementActivity(agreement)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, spannable.length - 6, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each range gets its own colour span instance. This one is used for the agreement range
        // below.
        val spannableString =
            ForegroundColorSpan(context.resources.getColor(R.color.main_color))

        spannable.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.main_color)),
            spannable.length - 14,
            spannable.length - 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            spannableString,
            spannable.length - 6,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogDesc.text = spannable
        // Without this movement method the clickable spans would not receive taps.
        dialogDesc.movementMethod = LinkMovementMethod.getInstance()

        // The listener is optional. With no listener, both buttons only dismiss.
        dialogLeft.setOnClickListener {
            mListener?.click(false)
            dismiss()
        }
        dialogRight.setOnClickListener {
            mListener?.click(true)
            dismiss()
        }
    }

    fun with(listener: PrivacyClickListener): PrivacyPop {
        mListener = listener
        return this
    }
}

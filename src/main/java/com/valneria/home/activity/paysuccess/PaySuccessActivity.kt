/*
 * Shows the payment-success screen for one order, passed in by launch() as the "orderNo" extra and
 * read back in initView. Two routes lead to a group chat for that order: the tv_customer button
 * and the first bracketed phrase in the tip text both call createGroupChat. createObserve then
 * opens the chat screen once groupChatValue emits. A second request loads remote copy for htmlTip.
 * Back presses are ignored, so the user leaves only through the tv_finish, tv_back_home or
 * tv_jump_order actions.
 */
package com.valneria.home.activity.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.home.R
import com.valneria.home.databinding.ActivityPaySuccessBinding

/**
 * 支付成功页面
 */
@Route(path = "/ModuleHome/PaySuccessActivity")
class PaySuccessActivity : BaseVMBActivity<PaySuccessViewModel, ActivityPaySuccessBinding>(
    R.layout.activity_pay_success
) {
    companion object {
        /**
         * The "orderNo" key must match the one initView reads with getStringExtra, or orderNo
         * stays null.
         */
        fun launch(context: Context, orderNo: String) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the activity is started without the extra; the group-chat actions then
     * return without doing anything.
     */
    private var orderNo: String? = null

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_customer -> {
                    // Returns early when orderNo is null, so createGroupChat only ever gets a real
                    // order number.
                    orderNo ?: return
                    mViewModel.createGroupChat(orderNo!!)
                }
                R.id.tv_jump_order -> RouterManager.getInstance().openMyBuyActivity(0,true)
                R.id.tv_back_home -> RouterManager.getInstance().openMainActivity(0)
                R.id.tv_finish -> finish()
            }
        }
    }

    override fun isSetStatusMargin(): Boolean = false

    override fun setFullScreen() = false

    //禁止返回
    override fun onBackPressed() {}

    /**
     * Builds the tip from the pay_success_tip string resource and makes the two inserted bracketed
     * phrases blue and tappable. The resource must keep both phrases intact, because indexOf finds
     * the span ranges by searching the formatted text.
     */
    private fun initDesc(){
        val builder = SpannableStringBuilder()
        //全部的字符串
        val allTip = getString(R.string.pay_success_tip, "【联系客服拉群验号】", "【我的>我购买的】")
        builder.append(allTip)

        val hintSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //跳转群聊
                orderNo?:return
                mViewModel.createGroupChat(orderNo!!)
            }

            // Does not call super, so ClickableSpan's default link colour and underline are not
            // applied. The blue colour comes from the ForegroundColorSpan added below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val successOrderSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //跳转我购买的
                RouterManager.getInstance().openMyBuyActivity(0,true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        //添加点击(【联系客服拉群验号】 是我们要添加点击的字符串)
        val startIndex: Int = allTip.indexOf("【联系客服拉群验号】")
        // The end index is exclusive. The phrase is 10 characters long, so a startIndex of 5 gives
        // an endIndex of 15, and the span covers characters 5 to 14.
        val endIndex: Int = startIndex + "【联系客服拉群验号】".length

        val successOrderStartIndex: Int = allTip.indexOf("【我的>我购买的】")
        // The second phrase is 9 characters long, so a start of 30 gives an end of 39.
        val successOrderEndIndex: Int = successOrderStartIndex + "【我的>我购买的】".length
        builder.setSpan(hintSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            successOrderSpan,
            successOrderStartIndex,
            successOrderEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置字体颜色
        val colorSpan = ContextCompat.getColor(this, R.color.color_64caff)
        // Each range needs its own span instance, because setting the same span object on a
        // Spannable a second time moves it instead of adding another.
        val blueColorSpan1 = ForegroundColorSpan(colorSpan)
        val blueColorSpan2 = ForegroundColorSpan(colorSpan)
        builder.setSpan(
            blueColorSpan1,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            blueColorSpan2,
            successOrderStartIndex,
            successOrderEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        mBinding.tvTip.movementMethod = LinkMovementMethod.getInstance() // 支持点击事件
        mBinding.tvTip.text = builder
    }

    override fun createObserve() {
        super.createObserve()
        // Opens the group chat screen each time groupChatValue receives a chat, using that chat's
        // id.
        mViewModel.groupChatValue.observe(this){ chatDetailBean->
            RouterManager.getInstance().openGroupChatActivity(chatDetailBean.id, true)
        }
        // A null content leaves htmlTip showing whatever it had before.
        mViewModel.copyWritingBean.observe(this){ bean ->
            bean.content?.apply {
                mBinding.htmlTip.setHtml(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The order number is read before the listeners are attached, so the button and the span
        // both see it.
        intent.getStringExtra("orderNo")?.apply {
            orderNo = this
        }
        mBinding.run {
            tvCustomer.setOnClickListener(clickListener)
            tvFinish.setOnClickListener(clickListener)
            tvBackHome.setOnClickListener(clickListener)
            tvJumpOrder.setOnClickListener(clickListener)
            initDesc()
            mViewModel.getCopyWriting("pay_tip_word")
        }
    }
}

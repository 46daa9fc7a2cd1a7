/*
 * Shows one order's detail screen and drives its payment, safeguard (protection) choice and
 * after-sale actions. Each onResume asks OrderRepayViewModel for the order detail. The
 * orderDetailValue observer stores it in mBean and calls initData, which fills every section and
 * picks the bottom buttons from order_status, group_status and whether the viewer is the seller.
 * Clicks go through one OnMultiClickListener that sends view-model requests, and the results come
 * back through the LiveData observers in createObserve. Those observers launch Alipay, a browser,
 * a QR dialog or a WeChat mini program. After an order payment starts, a Handler polls
 * getOrderStatus once a second until status "1", then opens the pay-success page. The fields
 * mPayType, weChatPath, isSupplement and protectionType carry the choice made in the pay pop to
 * those later observers, so they are set before each request is sent.
 */
package com.valneria.sell.activity.orderDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.ServiceAssuranceAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ComplainParams
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.home.widgets.CompensatePop
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.ProtectionListPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showProtectionListPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.dialog.showReturnTimeExplainPop
import com.valneria.base.dialog.showSafeguardBottomPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.toDecimal
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.databinding.ActivityOrderRepay2Binding
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Registered with ARouter under this path. initView reads the "orderNo", "isFromSeller" and
 * "isCanEdit" extras from the launching intent.
 */
@Route(path = "/ModuleSell/OrderBuyDetailActivity")
class OrderRepayActivity : BaseVMBActivity<OrderRepayViewModel, ActivityOrderRepay2Binding>(R.layout.activity_order_repay2) {

    /**
     * Order number from the intent. It keys the detail reload in onResume, the switch edit, group
     * chats and the pay-result page.
     */
    private var mOrderNo: String? = null
    /**
     * True only between onResume and onPause. The status observer opens the pay-result page
     * directly only while this is set.
     */
    private var isResume = false
    /**
     * Set when polling reports status "1" while the screen is in the background. onResume then
     * opens the result page, and toPayResult clears the flag again.
     */
    private var isPaySuccess = false
    /**
     * Local state of the compensation-time switch. The click handler flips it before calling
     * orderEdit, and the changeEditValue observer reads it to pick the switch image.
     */
    private var isOpenEdit = false
    /**
     * Holds at most one countdown. countdownTime cancels the old one before it starts a new one,
     * so repeated initData calls don't leave two timers writing the same text.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * From the "isFromSeller" extra. It decides which buttons initData shows, where the single
     * contact button leads, and whether back shows the detain dialog.
     */
    private var isSeller = false
    /**
     * From the "isCanEdit" extra, default true. When false, initData skips the status switch, so
     * every bottom action layout stays hidden.
     */
    private var isCanEdit = true
    /**
     * Main-thread handler that runs the payment-status polling runnable.
     */
    private val handle = Handler(Looper.getMainLooper())
    /**
     * Guard so refreshOrderStatus starts only one polling chain. A pay callback clears it before a
     * new attempt, and so does a status "1" result. The runnable checks it each time it runs.
     */
    private var isRefresh = false
    /**
     * Payment channel chosen in the pay pop. payAgainValue and supplementOrderValue compare it
     * with the PayType values to decide how to open pay_txt.
     */
    private var mPayType = "alipay"
    private var consultKind: String? = null
    /**
     * Latest order detail from the view model. It is null until the first response arrives, so the
     * click handlers reach it through safe calls.
     */
    var mBean: OrderBuyDetailBean? = null
    /**
     * Payment methods from getPayType. showPayNow and showSupplementPay show nothing while this is
     * still null.
     */
    private var mPayTypeList: List<PayTypeBean>? = null
    private var sellServiceUrl: String? = null
    /**
     * WeChat sub-channel (H5, mini program or QR code) chosen in the pay pop. The pay observers
     * branch on it after the request returns.
     */
    private var weChatPath: String? = null
    /**
     * True when a WeChat payment covers a safeguard supplement rather than the order itself. It is
     * passed to the mini program as 1 or 0 and turns off status polling for that payment.
     */
    private var isSupplement = false
    /**
     * Filled by protectionIntroValue. Tapping the safeguard service layout opens CompensatePop
     * with it, and the tap does nothing while it is null.
     */
    private var protectionUrl: String? = null
    /**
     * Safeguard options for this order from protectionList. showUpdateSafeGuardDialog does nothing
     * until this list arrives.
     */
    private var protectionListData: MutableList<ProtectionListBean>? = null
    private var selectProtectionBean: ProtectionListBean? = null

    /**
     * Service-assurance entries that have a non-blank title, shown by the bottom pop behind the
     * safeguard cards. initData rebuilds it on each render.
     */
    private var safeguardPopList: MutableList<GoodsDetailBean.ServiceAssurance> = ArrayList()

    /**
     * Safeguard type sent with payOrderAgain and passed to the mini program. It is "0" when the
     * order has no safeguard. initData sets it from protection_str, and the user's choice in the
     * update dialog or supplement pay overwrites it.
     */
    var protectionType = "0"

    /**
     * Starts a one-second countdown of timeLength milliseconds. Each tick formats the remaining
     * time with getTime into collectUserText, and onFinish hides that text.
     */
    private fun countdownTime(timeLength: Long) {
        countDownTimer?.cancel()
        countDownTimer = @SuppressLint("SetTextI18n")
        object : CountDownTimer(timeLength, 1000L) {
            override fun onFinish() {
                mBinding.collectUserText.visibility = View.INVISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.collectUserText.text =
                    getTime(millisUntilFinished) + " 后订单将关闭"
            }
        }
        countDownTimer?.start()
    }

    private fun enterApplyRefund() {
        RouterManager.getInstance().openSellServiceActivity("after_sale_service")
    }

    /**
     * Opens the peer chat only when both the goods id and the waiter id are known. Otherwise it
     * returns without doing anything.
     */
    private fun enterPeerChat(waiterId: String?) {
        val goodsId = mBean?.goods_id ?: return
        val waiter = waiterId ?: return
        RouterManager.getInstance().openPeerChatActivity(waiter, "goodsInfo", "", goodsId)
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division. For example,
     * 3,725,000 ms gives hours 1, rest 125,000, minutes 2, seconds 5, so "1 : 2 : 5". Larger units
     * are dropped while they are zero, so 59,999 ms gives "59". No unit is zero-padded.
     */
    private fun getTime(a: Long): String {
        val hours = a / 3600000
        val rest = a - 3600000 * hours
        val minutes = rest / 60000
        val seconds = (rest - 60000 * minutes) / 1000
        return if (hours > 0) {
            "$hours : $minutes : $seconds"
        } else if (minutes > 0) {
            "$minutes : $seconds"
        } else {
            seconds.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBuyKnow(bean: ConfigBean) {
        bean.name
        bean.content
    }

    /**
     * Renders one order detail. It runs on every orderDetailValue response, so a layout can be
     * hidden again on a later render. Each visibility the code sets is set explicitly for the
     * current data.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun initData(bean: OrderBuyDetailBean) {
        mBinding.run {
            // The price-record link is shown only when surcharge is 1.
            if (bean.surcharge == 1) {
                priceRecordText.visibility = View.VISIBLE
            }
            if (bean.game_account.isNullOrEmpty()) {
                gameAccountLayout.visibility = View.GONE
            } else {
                gameAccountLayout.visibility = View.VISIBLE
                gameAccountText.text = bean.game_account
            }
            // The complaint entry needs both a group id and a waiter nickname, because tv_complain
            // passes them to the complaint page. INVISIBLE keeps its space in the row.
            if (TextUtils.isEmpty(bean.group_id) || TextUtils.isEmpty(bean.waiter_nickname)) {
                complainText.visibility = View.INVISIBLE
            } else {
                complainText.visibility = View.VISIBLE
            }
            // order_close_at is compared in epoch seconds, and 1 is added to the difference. For
            // example, closing at 1000 with now 940 gives 61 seconds, so a 61,000 ms countdown. A
            // close time already passed just hides the text.
            val currentTime = System.currentTimeMillis() / 1000
            val timeSeconds = bean.order_close_at - currentTime + 1
            if (timeSeconds > 0) {
                countdownTime(timeSeconds * 1000)
            } else {
                collectUserText.visibility = View.INVISIBLE
            }
            // Every bottom action layout is hidden first, so that a status change between two
            // renders doesn't leave the previous status's buttons visible.
            bottomLayout.visibility = View.GONE
            waitPayLayout.visibility = View.GONE
            waitConfirmLayout.visibility = View.GONE
            hasChangeLayout.visibility = View.GONE
            refundingLayout.visibility = View.GONE
            refundingText.visibility = View.GONE
            singleContactCustomerText.visibility = View.GONE

            // 获取担保服务
            bean.order_no?.let { mViewModel.protectionList(it) }
            // The safeguard can be changed only for statuses "0" to "3".
            var isNeedEdit =
                (bean.order_status == "0" || bean.order_status == "1" || bean.order_status == "2" || bean.order_status == "3")
            var hasJurisdiction =
                (bean.group_status == 6 || bean.group_status == 7 || bean.group_status == 8)
            // The update entry is hidden for sellers, for group_status 6 to 8, outside statuses
            // "0" to "3", and when the current safeguard is the recommended one.
            if (isSeller || hasJurisdiction || !isNeedEdit || bean.protection_str?.is_recommend == "1") {
                updateSafeguardLayout.visibility = View.GONE
            } else {
                updateSafeguardLayout.visibility = View.VISIBLE
            }

            bean.goodsInfo?.seller?.let {
                // 卖家头像
                it.avatar?.run {
                    ImageUtils.loadImageWithCircle(mContext, this, ivSellerAvatar)
                }
                // 卖家昵称
                it.nickname?.run {
                    sellerNameText.text = this
                }
                // 实名认证
                if (it.is_certified == 1) isCertifiedText.visibility = View.VISIBLE
                else isCertifiedText.visibility = View.GONE
                // 刷脸认证
                if (it.is_face == 1) isFaceText.visibility = View.VISIBLE
                else isFaceText.visibility = View.GONE
            }

            // Only titled entries go into safeguardPopList, but the horizontal adapter receives
            // the whole list, untitled entries included.
            bean.goodsInfo?.goods_service_assurance?.let { itList ->
                safeguardPopList.clear()
                val titleList = mutableListOf<String>()
                itList.forEach { bean ->
                    bean.title?.let {
                        if (!it.isNullOrBlank()) {
                            safeguardPopList.add(bean)
                            titleList.add(it)
                        }
                    }
                }
                serviceAssuranceAdapter.setNewInstance(itList)
            }

            // The goods title is HTML. HtmlTagUtil.replaceSpan prepares it, HtmlTagHandler handles
            // the "newSpan" tags, and one trailing newline is trimmed. If parsing throws, the
            // error is logged and the text view keeps its previous text.
            bean.goodsInfo?.goods_title?.let {
                try {
                    val descSpan = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(it),
                        HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY,
                        null,
                        HtmlTagHandler("newSpan", mContext)
                    )
                    goodsDescText.text = descSpan.removeSuffix("\n")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The compensation-time switch is shown only to buyers, and only at status "0", or at
            // "1" while is_seller_reply is 0.
            if (isSeller) {
                returnTimeSwitch.visibility = View.GONE
            } else {
                if (bean.order_status == "0" || (bean.order_status == "1" && bean.is_seller_reply == 0)) {
                    returnTimeSwitch.visibility = View.VISIBLE
                } else {
                    returnTimeSwitch.visibility = View.GONE
                }
            }

            // An order with a safeguard shows its card, and protectionType takes the order's type,
            // so a later repay request sends the same safeguard.
            bean.protection_str?.let {
                hasSafeguardLayout.visibility = View.VISIBLE
                noSafeguardLayout.visibility = View.GONE
                // 担保服务标题
                it.name?.let { name ->
                    protectionTitleText.text = name
                }
                // 担保服务描述
                it.content?.let { content ->
                    try {
                        val descSpan = HtmlCompat.fromHtml(
                            HtmlTagUtil.replaceSpan(content),
                            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY,
                            null,
                            HtmlTagHandler("newSpan", mContext)
                        )
                        protectionDescText.text = descSpan.removeSuffix("\n")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 是否推荐担保
                if (it.is_recommend == "1") recommendIcon.visibility = View.VISIBLE
                else recommendIcon.visibility = View.GONE
                // 担保类型
                protectionType = it.type.toString()
                // 担保价格
                it.amount?.let { price ->
                    protectionPriceText.text = price
                }
                it.img?.let { icon ->
                    ImageUtils.loadImage(mContext, icon, ivProtectionIcon)
                }
            }


            // Without a safeguard, protectionType goes back to "0", so payOrderAgain then sends
            // "0".
            if (bean.protection_str == null) {
                hasSafeguardLayout.visibility = View.GONE
                noSafeguardLayout.visibility = View.VISIBLE
                protectionType = "0"
            }

            // A protection_refund_time of 0 hides the compensation-time row. Any other value is
            // shown as a plain number.
            if (bean.protection_refund_time != 0) {
                timeText.text = bean.protection_refund_time.toString()
                timeRebackLayout.visibility = View.VISIBLE
            } else {
                timeRebackLayout.visibility = View.GONE
            }

            // The switch state and isOpenEdit are reset from the server's is_protection_refund on
            // every render, which replaces any local toggle.
            if (bean.is_protection_refund == 1) {
                isOpenEdit = true
                returnTimeSwitch.setImageResource(R.mipmap.ic_switch_on)
            } else {
                isOpenEdit = false
                returnTimeSwitch.setImageResource(R.mipmap.ic_switch_off)
            }

            // 商品价格
            bean.amount?.run {
                goodsPriceText.text = "￥${this.toDecimal()}"
            }

            // 担保价格
            bean.protection_amount?.run {
                safeguardPriceText.text = "￥${this.toDecimal()}"
            }

            // pay_amount is the total shown with the small currency sign. The update dialog may
            // overwrite it in mBean before payment.
            bean.pay_amount?.run {

                showPriceView(tvTotalPrice, this.toDecimal())
            }

            // Button rules by order_status. Status "0": buyers get the pay layout. "1"/"2": buyers
            // get the confirm layout, sellers get the single button. "3": buyers get the rebind
            // layout, sellers get the single button. "4": both get the single button. "5" and "6":
            // buyers only. "7": both get the refunding layout without cancel. Unknown statuses
            // leave everything hidden.
            if (isCanEdit) {
                bean.order_status?.run {
                    when (this) {
                        "0" -> {
                            if (!isSeller) {
                                bottomLayout.visibility = View.VISIBLE
                                waitPayLayout.visibility = View.VISIBLE
                            }
                            // The pending-payment tip marks the count in colour. For wait_pay_num
                            // 3, the formatted string is searched for "3", and the first match is
                            // coloured for one character.
                            if (bean.wait_pay_num > 0) {
                                val waitPayNumber = bean.wait_pay_num.toString()
                                val text = getString(R.string.apply_order_tips_s, waitPayNumber)
                                val result = SpannableStringBuilder(text)
                                val colorSpan =
                                    ForegroundColorSpan(resources.getColor(R.color.color_ffb444))
                                val startIndex = text.indexOf(waitPayNumber)
                                result.setSpan(
                                    colorSpan,
                                    startIndex,
                                    startIndex + waitPayNumber.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                tipsText.text = result
                                tipsLayout.visibility = View.VISIBLE
                            }
                        }
                        "1", "2" -> {
                            // The label on the buyer's confirm button follows group_status: 1 to 3
                            // get one text, 4 to 5 another, and any other value keeps the layout's
                            // default. The click itself always opens the group chat.
                            bottomLayout.visibility = View.VISIBLE
                            if (!isSeller) {
                                bottomLayout.visibility = View.VISIBLE
                                waitConfirmLayout.visibility = View.VISIBLE
                                when (bean.group_status) {
                                    1, 2, 3 -> {
                                        contactCustomerText.text = "立即验号"
                                    }
                                    4, 5 -> {
                                        contactCustomerText.text = "立即换绑"
                                    }
                                }
                            } else {
                                // The seller's single button starts with a default label, and
                                // group_status 1 to 5 replaces it. The label does not change where
                                // a tap leads; the click handler decides that from role and
                                // order_status.
                                singleContactCustomerText.visibility = View.VISIBLE
                                singleContactCustomerText.text = "联系客服"
                                when (bean.group_status) {
                                    1 -> {
                                        singleContactCustomerText.text = "邀请验号"
                                    }
                                    2, 3 -> {
                                        singleContactCustomerText.text = "协助验号"
                                    }
                                    4, 5 -> {
                                        singleContactCustomerText.text = "协助换绑"
                                    }
                                }
                            }
                        }
                        "3" -> {
                            bottomLayout.visibility = View.VISIBLE
                            if (!isSeller) {
                                hasChangeLayout.visibility = View.VISIBLE
                            } else {
                                singleContactCustomerText.visibility = View.VISIBLE
                                when (bean.group_status) {
                                    5 -> {
                                        singleContactCustomerText.text = "协助换绑"
                                    }
                                    6, 7 -> {
                                        singleContactCustomerText.text = "协议签订"
                                    }
                                }
                            }
                        }
                        "4" -> {
                            // At status "4" the buyer's single button leads to the after-sale
                            // service page. The seller's leads to getWaiter.
                            bottomLayout.visibility = View.VISIBLE
                            if (!isSeller) {
                                singleContactCustomerText.visibility = View.VISIBLE
                                singleContactCustomerText.text = "申请售后"
                            } else {
                                singleContactCustomerText.visibility = View.VISIBLE
                                singleContactCustomerText.text = "联系客服"
                            }
                        }
                        "5" -> {
                            if (!isSeller) {
                                bottomLayout.visibility = View.VISIBLE
                                singleContactCustomerText.visibility = View.VISIBLE
                                singleContactCustomerText.text = "联系客服"
                            }
                        }
                        "6" -> {
                            if (!isSeller) {
                                bottomLayout.visibility = View.VISIBLE
                                refundingLayout.visibility = View.VISIBLE
                                refundingText.visibility = View.VISIBLE
                            }
                        }
                        "7" -> {
                            // Status "7" shows the refunding layout to both roles, with its cancel
                            // button hidden.
                            bottomLayout.visibility = View.VISIBLE
                            refundingLayout.visibility = View.VISIBLE
                            cancelRefundText.visibility = View.GONE
                        }
                    }
                }
            }

            // A blank status description shows a fixed placeholder instead of an empty field.
            if (bean.status_desc.isNullOrBlank()) {
                orderStatusText.text = "暂无"
            } else {
                orderStatusText.text = bean.status_desc
            }

            // 商品图片
            bean.img?.run {
                ImageUtils.loadImageWithCenterCropAndRoundPlace(
                    mContext,
                    this,
                    8,
                    com.valneria.base.R.mipmap.ic_goods_placeholder,
                    ivGoodsImg
                )
            }

            // 游戏区服
            bean.game_area_service?.run {
                gameServerText.text = this
            }

            // 订单价格
            bean.amount?.run {
                showPriceView(tvPrice, this)
            }

            // 订单编号
            bean.order_no?.run {
                orderNoText.text = this
            }

            // 商品编号
            bean.goods_sn?.run {
                goodsSnText.text = this
            }

            // 卖家ID
            bean.seller_id?.run {
                sellerIdText.text = this
            }

            // 创建时间
            bean.created_at?.run {
                createAtText.text = this
            }

            // 发布时间
            if (bean.shelf_at.isNullOrEmpty()) {
                shelfAtText.text = "-"
            } else {
                shelfAtText.text = bean.shelf_at
            }
            // 支付时间
            if (bean.pay_at.isNullOrEmpty()) {
                payAtText.text = "-"
            } else {
                payAtText.text = bean.pay_at
            }

            // 交易方式
            if (bean.pay_type_str.isNullOrEmpty()) {
                payTypeText.text = "-"
            } else {
                payTypeText.text = bean.pay_type_str
            }

        }
    }

    /**
     * Shows loading and sends an order action ("cancel" or "cancelRefund" here). The
     * operationValue observer hides the loading, broadcasts a list refresh and closes the page.
     */
    fun orderOperation(orderNo: String, action: String) {
        showLoading()
        mViewModel.orderOperation(orderNo, action)
    }

    /**
     * One throttled listener for every button. initView attaches it, and it dispatches on the view
     * id.
     */
    private val clickListener = object : OnMultiClickListener() {

        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> {
                    onBackPressed()
                }

                R.id.cl_safeguard,
                R.id.ll_safeguard -> {

                    showSafeguardBottomPop(mContext, safeguardPopList)
                }

                R.id.cl_safeguard_service -> {
                    protectionUrl?.run {
                        CompensatePop(mContext, this)
                    }
                }

                // isOpenEdit is flipped before orderEdit is called with 1 or 0. The switch image
                // changes only once changeEditValue reports success, and the next initData resets
                // both from is_protection_refund.
                R.id.iv_return_time_switch -> {
                    // 赔付时效开关
                    isOpenEdit = !isOpenEdit
                    if (isOpenEdit) {
                        mOrderNo?.run {
                            mViewModel.orderEdit(this, 1)
                        }
                    } else {
                        mOrderNo?.run {
                            mViewModel.orderEdit(this, 0)
                        }
                    }

                }

                // Each copy icon copies its field only when mBean and that field are present.
                R.id.iv_order_no_copy -> {
                    mBean?.order_no?.run {
                        CopyUtils().copy(mContext, this)
                    }
                }

                R.id.iv_game_account_copy -> {
                    mBean?.game_account?.run {
                        CopyUtils().copy(mContext, this)
                    }
                }

                R.id.iv_goods_sn_copy -> {
                    mBean?.goods_sn?.run {
                        CopyUtils().copy(mContext, this)
                    }
                }

                R.id.iv_seller_id_copy -> {
                    mBean?.seller_id?.run {
                        CopyUtils().copy(mContext, this)
                    }
                }

                // Confirms first, then cancels the order through orderOperation. The confirm
                // listener reads mBean when tapped, not when the dialog was built.
                R.id.tv_cancel_order -> {
                    CommonIosDialog.Builder(mContext)
                        .setTitle("提示")
                        .setContent("确定要取消该订单吗？")
                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                        .setCancel("取消", null)
                        .setConfirm("确认", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                mBean?.order_no?.let { orderNo ->
                                    orderOperation(orderNo, "cancel")
                                }
                            }
                        }).create().show()
                }

                R.id.tv_pay_now -> {
                    showPayNow()
                }

                // The refund page receives the current order_status along with the order number.
                R.id.tv_apply_refund -> {
                    // 申请退款
                    mBean?.order_no?.run {
                        ApplyRefundActivity.launch(mContext, this, mBean?.order_status)
                    }
                }

                // Instead of the refund page, this shows a notice whose confirm button opens the
                // order's group chat.
                R.id.tv_apply_refund2 -> {
                    // 申请售后
                    showApplyRefundDialog(mOrderNo!!)
                }

                // createGroupChat answers through groupChatValue, which opens the chat by its id.
                R.id.tv_contact_customer -> {
                    // 联系客服
                    mOrderNo?.run {
                        mViewModel.createGroupChat(this)
                    }
                }

                R.id.tv_refunding_contact_customer -> {
                    // 联系客服（退款中状态）
                    enterApplyRefund()
                }

                // The routing here depends on role and status, not on the label. A seller at "4"
                // gets getWaiter for the game, and waiterValue then opens a peer chat. A seller at
                // any other status gets the group chat. A buyer at "4" gets the after-sale service
                // page. A buyer at any other status gets getWaiter.
                R.id.tv_single_contact_customer -> {
                    mBean?.run {
                        if (isSeller) {
                            if (this.order_status == "4") {
                                game_id?.run {
                                    mViewModel.getWaiter(this)
                                }
                            } else {
                                mOrderNo?.run {
                                    mViewModel.createGroupChat(this)
                                }
                            }
                        } else {
                            if (this.order_status == "4") {
                                enterApplyRefund()
                            } else {
                                game_id?.run {
                                    mViewModel.getWaiter(this)
                                }
                            }
                        }
                    }

                }

                R.id.tv_change_contact_customer -> {
                    // 换绑联系客服
                    mOrderNo?.run {
                        mViewModel.createGroupChat(this)
                    }
                }

                // Confirms, then sends "cancelRefund" for the order through orderOperation.
                R.id.tv_cancel_refund -> {
                    // 取消退款
                    CommonIosDialog.Builder(mContext)
                        .setTitle("提示")
                        .setContent("确定要取消该退款吗？")
                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                        .setCancel("返回", null)
                        .setConfirm("确认", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                mBean?.order_no?.let { orderNo ->
                                    orderOperation(orderNo, "cancelRefund")
                                }
                            }
                        }).create().show()
                }

                R.id.cl_goods_detail -> {
                    mBean?.goods_id?.run {
                        RouterManager.getInstance().openGoodsDetailActivity(this, null, null, true)
                    }
                }

                R.id.ll_update_safeguard -> {
                    showUpdateSafeGuardDialog()
                }

                R.id.iv_time_tips -> {
                    showReturnTimeExplainPop(mContext)
                }

                R.id.iv_close_tips -> {
                    mBinding.tipsLayout.visibility = View.GONE
                }

                // Builds the complaint parameters from the waiter and group fields of the order;
                // type is fixed at "3".
                R.id.tv_complain -> {
                    mBean?.let {
                        val complainParams = ComplainParams().apply {
                            name = it.waiter_nickname
                            type = "3"
                            to_waiter_id = it.waiter_id
                            order_no = it.order_no
                            im_group_id = it.group_id
                        }
                        RouterManager.getInstance().openComplainCustomerActivity(complainParams)
                    }
                }

                // Opens the price record page with the viewer's role and the intent's order
                // number.
                R.id.tv_price_record -> {
                    BuyerRecordActivity.launch(mContext, isSeller, mOrderNo)
                }
            }
        }
    }

    /**
     * Created on first use, which is the adapter assignment in initView.
     */
    private val serviceAssuranceAdapter: ServiceAssuranceAdapter by lazy {
        ServiceAssuranceAdapter()
    }

    /**
     * Schedules the first status poll one second later, but only when no polling chain is running.
     * removeCallbacks drops any post still pending, so only one runnable is queued. Later polls
     * are posted by the orderStatus observer.
     */
    private fun refreshOrderStatus() {
        if (!isRefresh) {
            isRefresh = true
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }
    }

    /**
     * Checks isRefresh when it runs, not when it is posted. Clearing the flag, as a new pay
     * attempt or a paid status does, stops the chain at its next tick.
     */
    private val runnable = Runnable {
        if (isRefresh) {
            mBean?.order_no?.let {
                mViewModel.getOrderStatus(it)
            }
        }
    }

    /**
     * Notice shown instead of the refund page. Its confirm button opens the group chat for the
     * given order.
     */
    private fun showApplyRefundDialog(orderNo: String) {
        CommonIosDialog.Builder(this@OrderRepayActivity)
            .setTitle("温馨提示")
            .setContent("您的订单已进入换绑环节，暂不支持主动申请退款，您可联系群内客服或售后进行退款")
            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
            .setCancel("我知道了", null)
            .setConfirm("联系售后", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    mViewModel.createGroupChat(orderNo)
                }
            })
            .create().show()
    }

    /**
     * Shown when an unpaid buyer presses back. "Leave" closes the page. The other button asks for
     * a sales waiter for the game, and shareSalesWaiterValue then opens a peer chat through
     * enterPeerChat.
     */
    private fun showDetainDialog() {
        CommonIosDialog.Builder(mContext)
            .setTitle("确认离开订单页面？")
            .setContent("• 超出支付时间后，订单将自动关闭；\n• 若您对商品有任何疑问或者顾虑都可以联系在线客服。")
            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
            .setContentGravity(Gravity.START)
            .setCancel("暂时离开", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    finish()
                }
            })
            .setConfirm("联系卖家", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    mBean?.game_id?.let {
                        consultKind = "1"
                        mViewModel.shareSalesWaiter(it, "2", "1")
                    }
                }
            })
            .create().show()
    }

    /**
     * Opens the pay pop for the order's pay_amount with the seconds left before closing, clamped
     * at zero. For example, closing at 1000 with now 1010 gives -10, so 0. The callback stores the
     * channel and the WeChat path, then sends the request that the observers will complete.
     */
    private fun showPayNow() {
        mBean?.let { it ->
            val currentTime = System.currentTimeMillis() / 1000
            var timeSeconds = it.order_close_at - currentTime
            if (timeSeconds <= 0) timeSeconds = 0
            mPayTypeList?.let { itList ->
                showPayConfirmPop(
                    it.goods_id,
                    null,
                    mContext,
                    it.pay_amount.toString(),
                    timeSeconds,
                    true,
                    itList,
                    object : PayConfirmPop.PayTypeListener {
                        override fun onCallBack(payType: String, wcp: String?) {
                            weChatPath = wcp
                            mPayType = payType
                            val orderNo = it.order_no
                            if (orderNo != null) {
                                // Clearing the flag stops any earlier polling chain, and lets
                                // payAgainValue or miniAppConfigValue start a new one.
                                isRefresh = false
                                // Alipay sends no WeChat path. H5 and QR code send the path with
                                // payOrderAgain. The mini program fetches its config instead, and
                                // miniAppConfigValue opens it.
                                if (payType == PayType.Alipay.types) {
                                    mViewModel.payOrderAgain(payType, orderNo, protectionType)
                                } else if (payType == PayType.WeChat.types) {
                                    isSupplement = false
                                    // 微信
                                    when (weChatPath) {
                                        WeChatType.H5.types -> {
                                            mViewModel.payOrderAgain(
                                                payType,
                                                orderNo,
                                                protectionType,
                                                weChatPath
                                            )
                                        }
                                        WeChatType.MiniApp.types -> {
                                            mViewModel.getMiniAppServiceConfig("1")
                                        }
                                        WeChatType.QrCode.types -> {
                                            mViewModel.payOrderAgain(
                                                payType,
                                                orderNo,
                                                protectionType,
                                                weChatPath
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The pay pop's service link asks for a sales waiter with kind "5", and
                        // the answer opens a peer chat.
                        override fun onConnectServer() {
                            it.game_id?.let { gameId ->
                                consultKind = "5"
                                mViewModel.shareSalesWaiter(gameId, "2", "5")
                            }
                        }

                    })
            }

        }
    }

    /**
     * Prefixes the currency sign and sets only that first character to 12 dp, so the digits keep
     * the TextView's own size. For example, "99.00" becomes "￥99.00", with the span over index 0
     * to 1.
     */
    fun showPriceView(tvPrice: TextView, it: String) {
        val price = "￥${it}"
        val spanText = SpannableString(price)
        spanText.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrice.text = spanText
    }


    /**
     * Pays the safeguard for an already-paid order. The amount is the safeguard's own, no
     * countdown is shown (0), and protectionType is set first. A WeChat payment marks
     * isSupplement. supplementOrderValue launches the payment without starting status polling.
     */
    fun showSupplementPay(protection: ProtectionListBean) {
        protectionType = protection.type.toString()
        mPayTypeList?.let { itList ->
            showPayConfirmPop(
                null,
                null,
                mContext,
                "${protection.amount}",
                0L,
                false,
                itList,
                object : PayConfirmPop.PayTypeListener {
                    override fun onCallBack(payType: String, wcp: String?) {
                        mPayType = payType
                        weChatPath = wcp
                        mBean?.order_no?.run {
                            selectProtectionBean = protection
                            if (payType == PayType.Alipay.types) {
                                mViewModel.createSupplementOrder(this, protection.type!!, payType)
                            } else if (payType == PayType.WeChat.types) {
                                isSupplement = true
                                when (weChatPath) {
                                    WeChatType.H5.types -> {
                                        mViewModel.createSupplementOrder(
                                            this,
                                            protection.type!!,
                                            payType,
                                            weChatPath
                                        )
                                    }
                                    WeChatType.MiniApp.types -> {
                                        mViewModel.getMiniAppServiceConfig("1")
                                    }
                                    WeChatType.QrCode.types -> {
                                        mViewModel.createSupplementOrder(
                                            this,
                                            protection.type!!,
                                            payType,
                                            weChatPath
                                        )
                                    }
                                }
                            }

                        }
                    }

                    override fun onConnectServer() {

                    }

                })
        }
    }

    /**
     * Any order_status other than "0" counts as paid, including a missing mBean. A paid order goes
     * to supplement payment. An unpaid order only updates the page and protectionType, which the
     * next payOrderAgain sends.
     */
    private fun showUpdateSafeGuardDialog() {
        val isPayed = when (mBean?.order_status) {
            "0" -> false
            else -> true
        }
        protectionListData?.let { itList ->
            showProtectionListPop(
                mContext,
                isPayed,
                itList,
                object : ProtectionListPop.ProtectionSelectListener {
                    override fun select(bean: ProtectionListBean) {
                        if (isPayed) {
                            // 已支付时补差价
                            showSupplementPay(bean)
                        } else {
                            protectionType = bean.type.toString()
                            mBinding.safeguardPriceText.text = "￥${bean.amount.toDecimal()}"
                            // The new total is the goods amount plus the safeguard amount in
                            // BigDecimal, which avoids float rounding. For example, "100.00" plus
                            // "5.50" gives "105.50". Writing it into mBean makes showPayNow offer
                            // that total. A later orderDetailValue replaces mBean, and initData
                            // resets protectionType from the server.
                            val price = BigDecimal(mBean?.amount.toDecimal())
                                .add(BigDecimal(bean.amount.toDecimal()))
                                .toString()
                            mBean?.pay_amount = price
                            showPriceView(mBinding.tvTotalPrice, price)

                            mBinding.hasSafeguardLayout.visibility = View.VISIBLE
                            mBinding.noSafeguardLayout.visibility = View.GONE
                            // 担保服务标题
                            mBinding.protectionTitleText.text = bean.name
                            // 担保服务描述
                            bean.content?.let {
                                try {
                                    val descSpan = HtmlCompat.fromHtml(
                                        HtmlTagUtil.replaceSpan(it),
                                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                                        null,
                                        HtmlTagHandler("newSpan", this@OrderRepayActivity)
                                    )
                                    mBinding.protectionDescText.text = descSpan.removeSuffix("\n")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // 担保图标
                            bean.img?.let {
                                ImageUtils.loadImage(mContext, it, mBinding.ivProtectionIcon)
                            }
                            // 是否推荐担保
                            if (bean.is_recommend == "1") mBinding.recommendIcon.visibility = View.VISIBLE
                            else mBinding.recommendIcon.visibility = View.GONE
                            // 担保价格
                            bean.amount?.let {
                                mBinding.protectionPriceText.text = it
                            }
                        }
                    }
                })
        }
    }

    /**
     * Stops polling and clears isPaySuccess before opening the result page, so onResume doesn't
     * open it a second time.
     */
    private fun toPayResult() {
        mOrderNo?.run {
            handle.removeCallbacks(runnable)
            isPaySuccess = false
            RouterManager.getInstance().openPaySuccessActivity(this)
        }
    }

    /**
     * Connects every view-model result to the page. Most fields read here were set by the click or
     * pay callback that sent the request.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.run {

            shareSalesWaiterValue.observe(mContext) {
                enterPeerChat(it)
            }

            protectionIntroValue.observe(this@OrderRepayActivity) { bean ->
                hideLoading()
                protectionUrl = bean.content
            }

            sellServiceConfigValue.observe(this@OrderRepayActivity) {
                sellServiceUrl = it.content
            }

            // Every detail response replaces mBean and re-renders the whole page.
            orderDetailValue.observe(this@OrderRepayActivity) {
                mBean = it
                initData(it)
            }

            // After cancel or cancel-refund, posts "refresh_list" with the status the page last
            // had, then closes.
            operationValue.observe(this@OrderRepayActivity) {
                hideLoading()
                EventBus.getDefault().post(EventBean("refresh_list", mBean?.order_status))
                finish()
            }

            // Opens the order payment for the stored channel. Alipay goes to the SDK with pay_txt,
            // WeChat H5 to the browser, and WeChat QR to a dialog with the amount. Each then
            // starts polling. The mini program channel does not arrive here; it goes through
            // miniAppConfigValue.
            payAgainValue.observe(this@OrderRepayActivity) {
                if (mPayType == PayType.Alipay.types) {
                    PayUtils.startAliPay(mContext, it.pay_txt)
                    refreshOrderStatus()
                } else if (mPayType == PayType.WeChat.types) {
                    // 微信
                    when (weChatPath) {
                        WeChatType.H5.types -> {
                            SchemaUtil().openUrl2Browser(mContext, it.pay_txt)
                            refreshOrderStatus()
                        }
                        WeChatType.QrCode.types -> {
                            showQrcodeWechatDialog(mContext, it.amount, it.pay_txt)
                            refreshOrderStatus()
                        }
                    }
                }
            }

            // Opens the WeChat mini program with the config's original_id and path, the order
            // number, protectionType and the supplement flag. Polling starts only for order
            // payments, not supplements. Launch errors are logged.
            miniAppConfigValue.observe(this@OrderRepayActivity) {
                it?.run {
                    try {
                        mBean?.order_no?.let { orderNo ->
                            PayUtils.gotoWxMini(
                                mContext,
                                this.original_id,
                                this.path,
                                orderNo,
                                protectionType,
                                if (isSupplement) 1 else 0
                            )
                            if (!isSupplement) {
                                refreshOrderStatus()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Ignores results once the page is finishing. Status "1" marks the order paid. In the
            // foreground it toasts and opens the result page; in the background onResume does that
            // later. Status "0" posts the next poll. Any other status ends the chain, and
            // isRefresh stays set until the next pay callback clears it.
            orderStatus.observe(this@OrderRepayActivity) {
                try {
                    if (isFinishing) {
                        return@observe
                    }
                } catch (e: Exception) {
                }

                if (it.status == "1") {
                    isPaySuccess = true
                    isRefresh = false
                    if (isResume) {
                        it.status_desc?.let { desc ->
                            ToastUtil.showShortInCenter(mContext, desc)
                        }
                        toPayResult()
                    }
                } else if (it.status == "0") {
                    handle.postDelayed(runnable, 1000)
                }
            }

            // The waiter id from getWaiter opens a peer chat in the goods-order context with this
            // order number.
            waiterValue.observe(this@OrderRepayActivity) { serviceId ->
                RouterManager.getInstance()
                    .openPeerChatActivity(serviceId, "goodsOrder", mBean?.order_no, "")
            }

            groupChatValue.observe(this@OrderRepayActivity) {
                RouterManager.getInstance().openGroupChatActivity(it.id)
            }

            payTypeValue.observe(this@OrderRepayActivity) {
                mPayTypeList = it
            }

            configValue.observe(this@OrderRepayActivity) {
                initBuyKnow(it)
            }

            // Confirms the compensation-time edit and sets the switch image from the flag that was
            // flipped when the switch was tapped.
            changeEditValue.observe(this@OrderRepayActivity) {
                ToastUtil.showShortInCenter(mContext, "修改完成")
                if (isOpenEdit) {
                    mBinding.returnTimeSwitch.setImageResource(R.mipmap.ic_switch_on)
                } else {
                    mBinding.returnTimeSwitch.setImageResource(R.mipmap.ic_switch_off)
                }
            }

            protectionListValue.observe(this@OrderRepayActivity) {
                protectionListData = it
            }

            // Launches a supplement payment in the same way as payAgainValue, but never starts
            // status polling.
            supplementOrderValue.observe(this@OrderRepayActivity) {
                if (mPayType == PayType.Alipay.types) {
                    PayUtils.startAliPay(mContext, it.pay_txt)
                } else if (mPayType == PayType.WeChat.types) {
                    // 微信
                    when (weChatPath) {
                        WeChatType.H5.types -> {
                            SchemaUtil().openUrl2Browser(mContext, it.pay_txt)
                        }
                        WeChatType.QrCode.types -> {
                            showQrcodeWechatDialog(mContext, it.amount, it.pay_txt)
                        }
                    }

                }
            }
        }
    }


    /**
     * Attaches the shared click listener, sets up the horizontal assurance list, reads the intent
     * extras, and requests configs and pay types. The order detail itself is not requested here
     * but in onResume, which also runs after creation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            backImage.setOnClickListener(clickListener)
            safeguardCardLayout.setOnClickListener(clickListener)
            safeguardLinearLayout.setOnClickListener(clickListener)
            orderNoCopyImage.setOnClickListener(clickListener)
            goodsSnCopyImage.setOnClickListener(clickListener)
            sellerIdCopyImage.setOnClickListener(clickListener)
            gameAccountCopyImage.setOnClickListener(clickListener)
            safeguardServiceLayout.setOnClickListener(clickListener)
            returnTimeSwitch.setOnClickListener(clickListener)
            cancelOrderText.setOnClickListener(clickListener)
            payNowText.setOnClickListener(clickListener)
            applyRefundText.setOnClickListener(clickListener)
            applyRefund2Text.setOnClickListener(clickListener)
            contactCustomerText.setOnClickListener(clickListener)
            changeContactCustomerText.setOnClickListener(clickListener)
            cancelRefundText.setOnClickListener(clickListener)
            refundingContactCustomerText.setOnClickListener(clickListener)
            singleContactCustomerText.setOnClickListener(clickListener)
            goodsDetailLayout.setOnClickListener(clickListener)
            closeTipsImage.setOnClickListener(clickListener)
            complainText.setOnClickListener(clickListener)
            updateSafeguardLayout.setOnClickListener(clickListener)
            timeTipsImage.setOnClickListener(clickListener)
            priceRecordText.setOnClickListener(clickListener)

            serviceAssuranceList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            serviceAssuranceList.adapter = serviceAssuranceAdapter

        }

        // A missing extra leaves mOrderNo null. Then onResume loads nothing, and actions keyed on
        // mOrderNo do nothing.
        mOrderNo = intent?.getStringExtra("orderNo")
        isSeller = intent?.getBooleanExtra("isFromSeller", false) ?: false
        isCanEdit = intent?.getBooleanExtra("isCanEdit", true) ?: true
        // Three config keys and the pay types are requested once per creation. Their results
        // arrive through the config and pay-type observers.
        mViewModel.getConfig("after_sale_service")
        mViewModel.getConfig("buyers_notice")
        mViewModel.getConfig("protection_introduce_new")
        mViewModel.getPayType()
    }

    /**
     * An unpaid order seen by the buyer goes through the detain dialog instead of closing
     * directly.
     */
    override fun onBackPressed() {
        if (mBean?.order_status == "0" && !isSeller) {
            showDetainDialog()
        } else {
            finish()
        }
    }

    /**
     * Cancels the countdown and any pending poll, so neither runs against the destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        handle.removeCallbacks(runnable)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Reloads the detail on every return, such as coming back from a pay app, chat or refund page.
     * A payment confirmed while away then opens the result page.
     */
    override fun onResume() {
        super.onResume()
        try {
            isResume = true
            mOrderNo?.let {
                mViewModel.getOrderDetail(it)
            }
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

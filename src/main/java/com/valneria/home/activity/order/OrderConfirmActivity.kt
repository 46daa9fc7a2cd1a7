/*
 * Shows an order confirmation screen for one goods item: it reads the goods id and optional sales
 * and consultation ids from the intent, requests config, pay info, pay types and protection
 * options from the view model, and renders each result as its LiveData observer fires. Price state
 * lives in payPrice (the usable price), totalPrice (payPrice plus the selected protection amount)
 * and priceOriginal, and selectProtection and unSelectProtection recompute them whenever the
 * protection selection changes. Confirming needs the transfer agreement toggle; createOrder then
 * opens a pay-type pop whose callback creates the pay order, and the payOrderInfo observer
 * launches the chosen payment channel and starts polling. Polling runs through handle and
 * runnable, gated by isRefresh, and a status of "1" leads to the result screen either at once or
 * on the next onResume.
 */
package com.valneria.home.activity.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.ProtectionAdapter
import com.valneria.base.adapter.ServiceAssuranceAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.bean.WeChatType
import com.valneria.home.widgets.CompensatePop
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.ProtectionTimeInputPop
import com.valneria.base.dialog.showConfigBottomPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showProtectionTimeInputPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.dialog.showReturnTimeExplainPop
import com.valneria.base.dialog.showSafeguardBottomPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.toDecimal
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.home.R
import com.valneria.home.activity.paysuccess.PaySuccessActivity
import com.valneria.home.databinding.ActivityOrderConfirmBinding
import com.valneria.home.widgets.ForeverSafeDialog
import com.umeng.analytics.MobclickAgent
import java.math.BigDecimal
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * Registered under this route path, so it can be opened through the router as well as through
 * launch.
 */
@Route(path = "/ModuleHome/OrderConfirmActivity")
class OrderConfirmActivity : BaseVMBActivity<OrderConfirmViewModel, ActivityOrderConfirmBinding>(
    R.layout.activity_order_confirm
) {

    companion object {
        /**
         * Null ids are still put as extras; initView reads them back with getStringExtra, so an
         * absent id stays null and is passed on as null to createPayOrder.
         */
        fun launch(context: Context, goodsId: String, waiter_sales_id: String? = null, consultationId: String? = null) {
            val intent = Intent(context, OrderConfirmActivity:: class.java)
            intent.apply {
                putExtra("goodsId", goodsId)
                putExtra("waiter_sales_id", waiter_sales_id)
                putExtra("consultationId", consultationId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set from game_area_service in initPayInfo and handed to the pay confirm pop.
     */
    private var server: String? = null
    private var gameId: String? = null
    /**
     * Filled by the buyAgreementValue observer and shown when the transfer agreement text is
     * tapped; a tap before it arrives does nothing.
     */
    private var buyAgreementBean: ConfigBean? = null
    private var safeguardList: List<LibertyConfigBean>? = null
    /**
     * createOrder does nothing until this list has been delivered by payTypeValue.
     */
    private var mPayTypeList: List<PayTypeBean>? = null
    /**
     * Bargain countdown; initPayInfo cancels the previous timer before it may start a new one, so
     * at most one countdown task is live.
     */
    private var mTimer: Timer? = null
    /**
     * Must be true before a confirm tap creates an order; flipped by the transfer row and its
     * check icon.
     */
    private var isCheckTransfer: Boolean = false
    private var waiter_sales_id: String? = null
    private var consultationId: String? = null
    /**
     * Latest pay info; createPayOrder reads online_status and offline_hour from it.
     */
    private var bean: PayInfoBean? = null
    /**
     * Raw string from getUsablePrice; it is passed through toDecimal whenever protection amounts
     * are added to it.
     */
    private var payPrice = "0.00" //实际支付的价格
    private var totalPrice = "0.00" //订单金额+保障金额
    private var priceOriginal = "0.00" //原价格
    private var mGoodsId: String? = ""
    /**
     * Set by the payOrderInfo observer and then used for status polling, the mini program jump and
     * the result screen.
     */
    private var orderNo: String = ""
    private var countDownTimer: CountDownTimer? = null
    private var protectionUrl: String? = null
    private var consultKind: String? = null
    /**
     * Lets onResume finish the flow when success was reported while the screen was paused.
     */
    private var isPaySuccess: Boolean = false
    /**
     * Gates the polling runnable: refreshOrderStatus sets it once, while a new createOrder
     * callback or a success status clears it, which stops further queries.
     */
    private var isRefresh: Boolean = false
    /**
     * Chosen in the pay pop; it selects the H5, MiniApp or QrCode branch in the payOrderInfo
     * observer.
     */
    private var weChatPath: String? = null
    private var mPayType = "alipay"
    //关停时间
    private var isOpenReturnTime = true
    //关停时间
    var returnTime = 8
    /**
     * Holds only the service assurance entries whose title is non-blank; these feed the safeguard
     * bottom pop.
     */
    private val safeguardPopList: MutableList<GoodsDetailBean.ServiceAssurance> = mutableListOf()

    /**
     * Internal so other code can reach it; both the list observer and the confirm dialog change
     * its items' isSelect flags.
     */
    internal val mProtectionAdapter: ProtectionAdapter by lazy {
        ProtectionAdapter()
    }

    /**
     * "0" means no protection is selected; otherwise it holds the type of the selected entry, and
     * the confirm tap checks for "0" to offer protection first.
     */
    private var protectionType: String = "1"

    /**
     * Loading is shown once here, and several observers call hideLoading, so whichever response
     * arrives first hides it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mGoodsId = intent?.getStringExtra("goodsId")
        waiter_sales_id = intent?.getStringExtra("waiter_sales_id")
        consultationId = intent?.getStringExtra("consultationId")
        showLoading()
        mViewModel.getConfig("buy_agreement")
        mViewModel.getConfig("protection_introduce_new")
        // Pay info is requested only when a goods id was passed; the protection list is requested
        // later from initPayInfo, after payPrice is known.
        mGoodsId?.let {
            mViewModel.getPayInfo(it)
        }
        mViewModel.getPayType()
        mViewModel.getLibertyConfigData("3")
        // All these views share one listener that dispatches on the view id.
        mBinding.apply {
            titleLayout.setTitleText("确认订单")
            tvConfirmOrder.setOnClickListener(clickListener)
            llConfirmOrder.setOnClickListener(clickListener)
            clSafeguardService.setOnClickListener(clickListener)
            clSafeguard.setOnClickListener(clickListener)
            llSafeguard.setOnClickListener(clickListener)
            clTransfer.setOnClickListener(clickListener)
            ivCheckTransfer.setOnClickListener(clickListener)
            tvTransfer.setOnClickListener(clickListener)
            tvBuyTips.setOnClickListener(clickListener)
            ivBargainClose.setOnClickListener(clickListener)
            ivTimeTips.setOnClickListener(clickListener)
            tvTime.setOnClickListener(clickListener)
            tvTimeEnd.setOnClickListener(clickListener)
            ivCloseTips.setOnClickListener(clickListener)
            llTips.setOnClickListener(clickListener)
        }
        //服务保障
        mBinding.rvServiceAssurance.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The adapter is a lazy property declared further down; reading it here creates it.
        mBinding.rvServiceAssurance.adapter = serviceAssuranceAdapter
        initRecycle()
    }


    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {

            // The delivered waiter id opens a peer chat about this goods, both for the recommended
            // waiter tip and for the pay pop's connect action.
            shareSalesWaiterValue.observe(mContext) {
                enterPeerChat(it)
            }
            // Receives the result of the buyers-notice request made on the tips tap and shows it
            // in a bottom pop.
            configValue.observe(this@OrderConfirmActivity) {
                hideLoading()
                initBuyKnow(it)
            }
            this.buyAgreementValue.observe(this@OrderConfirmActivity) {
                hideLoading()
                buyAgreementBean = it
            }

            this.protectionIntroValue.observe(this@OrderConfirmActivity) {
                hideLoading()
                protectionUrl = it.content
            }

            // Also fires again when the bargain countdown reaches zero and reloads pay info, which
            // redraws the whole screen.
            payInfo.observe(this@OrderConfirmActivity) {
                bean = it
                hideLoading()
                initPayInfo(it)
            }
           // Records the order number first, because every payment branch below and the polling
           // depend on it.
           payOrderInfo.observe(this@OrderConfirmActivity) { info ->
                hideLoading()
                orderNo = info.order_no
                // The analytics event reports totalPrice and protectionType; any exception is only
                // printed, so payment still proceeds.
                try {
                    val map = HashMap<String, String>()
                    map["platform_cash"] = totalPrice
                    map["is_indemnification_service"] = protectionType
                    map["goods_id"] = "$mGoodsId"
                    map["user_id"] = "${UserManager.getUser()?.id}"
                    MobclickAgent.onEvent(this@OrderConfirmActivity, "Order_create", map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
               //支付宝支付
                if (mPayType == PayType.Alipay.types) {
                    val payUrl = info.pay_txt
                    PayUtils.startAliPay(mContext, payUrl)
                    refreshOrderStatus()
                } else if(mPayType == PayType.WeChat.types){
                    // If weChatPath matches none of the three types, nothing is launched and no
                    // polling starts.
                    when(weChatPath) {
                        WeChatType.H5.types -> {
                            SchemaUtil().openUrl2Browser(mContext, info.pay_txt)
                            refreshOrderStatus()
                        }
                        WeChatType.MiniApp.types -> {
                            mViewModel.getMiniAppServiceConfig("1")
                        }
                        WeChatType.QrCode.types -> {
                            showQrcodeWechatDialog(mContext, info.amount, info.pay_txt)
                            refreshOrderStatus()
                        }
                    }
                }
            }
            // Passes the order number and protectionType to the mini program; a failed jump is
            // printed and polling is not started.
            this.miniAppConfigValue.observe(mContext) {
                it?.let { it1 ->
                    try {
                        PayUtils.gotoWxMini(
                            mContext,
                            it1.original_id,
                            it1.path,
                            orderNo,
                            protectionType,
                            0
                        )
                        refreshOrderStatus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Status "1" ends polling with success, "0" re-posts the runnable after one second,
            // and any other status posts nothing, so polling stops.
            this.orderStatus.observe(mContext) {

                // Ignores late responses once the activity is finishing.
                if (isFinishing) return@observe
                if (it.status == "1") {
                    //支付成功了
                    isPaySuccess = true
                    isRefresh = false
                    // When the screen is paused, navigation waits for onResume, which checks
                    // isPaySuccess.
                    if (isResume) {
                        it.status_desc?.let { it1 ->
                            ToastUtil.showShortInCenter(mContext, it1)
                        }
                        toPayResult()
                    }

                } else if (it.status == "0") {
                    //支付中
                    handle.postDelayed(runnable, 1000)
                }
            }
            payTypeValue.observe(this@OrderConfirmActivity) {
                mPayTypeList = it
            }
            safeguardConfigList.observe(this@OrderConfirmActivity) {
                safeguardList = it
            }
            // Every entry with is_recommend "1" is selected and priced; if two are recommended,
            // both stay marked and the later one decides totalPrice and protectionType.
            protectionListValue.observe(this@OrderConfirmActivity) {
                for (info in it) {
                    if (info.is_recommend == "1") {
                        info.isSelect = true
                        info.amount?.let {
                            selectProtection(it)
                        }
                        protectionType = "${info.type}"
                    } else {
                        info.isSelect = false
                    }
                }
                mProtectionAdapter.setNewInstance(it)
            }

        }
    }

    /**
     * Built with the no-arg constructor during construction on the main thread, so the runnable
     * and the view model calls it makes run there.
     */
    private val handle = Handler()
    /**
     * isRefresh is read when the callback runs, so a callback posted before a reset makes no
     * query.
     */
    private val runnable: Runnable = Runnable {
        //查询支付结果
        if (isRefresh) {
            mViewModel.getOrderStatus(orderNo)
        }
    }


    /**
     * 倒计时，服务还没拉起来
     */
    private fun startCountTime() {
        // The timer is created once and start() restarts the full 30 s on every onResume; onPause
        // cancels it, so the tip appears only after 30 s of continuous foreground time.
        if (countDownTimer == null) {
            // 30000 ms total with a 1000 ms tick; only onFinish has an effect.
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val l = millisUntilFinished / 1000
                }

                // Shows the tip bar with a slide-in animation; tapping the bar opens the
                // recommended waiter chat.
                override fun onFinish() {
                    mBinding.apply {
                        llTips.visibility = View.VISIBLE
                        tvTips.text = getString(R.string.order_confirm_30s_tips)
                        val animation =
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.popup_bottom_in_400
                            )
                        llTips.startAnimation(animation)
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Shows the notice only when both name and content are non-null.
     */
    @SuppressLint("SetTextI18n")
    private fun initBuyKnow(bean: ConfigBean) {
        bean.name?.let {
            bean.content?.let { it1 ->
                showConfigBottomPop(mContext, it, it1)
            }
        }


    }

    /**
     * Renders pay info into the layout and derives the price state; it can run more than once, so
     * it clears lists, views and timers before refilling them.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun initPayInfo(bean: PayInfoBean) {
        gameId = bean.game_id
        mBinding.apply {
            // An empty or missing collector list hides the flipper instead of leaving stale
            // entries.
            if (bean.collectUserArr.isNullOrEmpty()) {
                viewFlipper.visibility = View.GONE
            } else {
                viewFlipper.visibility = View.VISIBLE
                bean.collectUserArr?.let { it1 -> createViewFlipper(it1) }
            }


            bean.seller?.let {
                it.avatar?.let { it1 ->
                    ImageUtils.loadImageWithCircle(this@OrderConfirmActivity, it1, ivSellerAvatar)
                }
                it.nickname?.let { it1 -> tvSellerName.text = it1 }
                // Only the value 1 shows each badge; any other value, including null, hides it.
                if (it.is_certified == 1) {
                    tvIsCertified.visibility = View.VISIBLE
                } else {
                    tvIsCertified.visibility = View.GONE
                }
                if (it.is_face == 1) {
                    tvIsFace.visibility = View.VISIBLE
                } else {
                    tvIsFace.visibility = View.GONE
                }
            }
            //商品服务保障
            val tags = bean.goods_service_assurance
            // The adapter gets the full tag list, blank titles included, while the pop list keeps
            // only titled entries.
            if (tags != null) {
                safeguardPopList.clear()
                val tagList = mutableListOf<String>()
                for (i in tags) {
                    val title = i.title
                    if (title != null) {
                        if (title.isNotBlank()) {
                            safeguardPopList.add(i)
                            tagList.add(title)
                        }
                    }
                }
                serviceAssuranceAdapter.setNewInstance(tags)
            }
            //属性
            val goodsItemKeyword = bean.goodsItemKeyword
            // Each value is prefixed with " | ", so values A and B give " | A | B".
            if (goodsItemKeyword == null) {
                tvAttribute.visibility = View.GONE
            } else {
                if (goodsItemKeyword.isNotEmpty()) {
                    tvAttribute.visibility = View.VISIBLE
                    val builder = StringBuilder()
                    for (i in goodsItemKeyword.indices) {
                        builder.append(" | ").append(goodsItemKeyword[i].value)
                    }
                    tvAttribute.text = builder
                } else {
                    tvAttribute.visibility = View.GONE
                }
            }

            bean.img?.let {
                ImageUtils.loadImageWithCenterCropAndRound(mContext, it, 8, ivGoodsImg)
            }
            // Cancels the previous countdown before a new one may start, because this method runs
            // again when a countdown ends.
            mTimer?.cancel()
            mTimer = null
            // Status 1 marks a bargain item: original prices are shown struck through, and the
            // shown price is the lower of the bargain price and the normal price.
            when (bean.bargainInfo?.status) {
                1 -> {
                    mBinding.tvBottomOriginalPrice.visibility = View.VISIBLE
                    mBinding.tvOriginalPrice.visibility = View.VISIBLE
                    //砍价商品显示价格-先判断是否到时间
                    // 剩余多少s秒 = 失效时间-当前时间
                    var reckonTime = bean.bargainInfo?.expire_time!! - bean.bargainInfo?.currentTime!!
                    if (reckonTime > 0) {
                        llBargainBottomTips.visibility = View.VISIBLE
                        tvBargainTime.text = analysisTime(reckonTime)
                        mTimer = Timer().apply {
                            // The first tick comes after one second and each tick subtracts one;
                            // at zero the timer stops, the tip hides and pay info is reloaded.
                            schedule(object : TimerTask() {
                                override fun run() {
                                    this@OrderConfirmActivity.runOnUiThread {
                                        if (reckonTime == 0L) {
                                            mTimer?.cancel()
                                            if (llBargainBottomTips.visibility == View.VISIBLE) {
                                                llBargainBottomTips.visibility =
                                                    View.GONE
                                            }
                                            mGoodsId?.let { goodsId ->
                                                mViewModel.getPayInfo(goodsId)
                                            }
                                        } else {
                                            reckonTime -= 1
                                            mBinding.tvBargainTime.text =
                                                analysisTime(reckonTime)
                                        }
                                    }
                                }
                            }, 1000, 1000)
                        }
                    }
                    try {
                        val bargainPrice = bean.bargainInfo?.price!!
                        // Compares as floats, so a bargain price of 80 and a price of "95.5" show
                        // "￥80.0".
                        val stringMinPrice = min(bargainPrice, bean.price!!.toFloat())
                        showPriceView(mBinding.tvPrice, stringMinPrice.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // This value is also the base that selectProtection adds protection amounts to
                    // for the struck-through bottom price.
                    priceOriginal = bean.price_original.toDecimal()
                    mBinding.tvOriginalPrice.text = priceOriginal
                    mBinding.tvOriginalPrice.paintFlags =
                        mBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    mBinding.tvBottomOriginalPrice.text = priceOriginal
                    mBinding.tvBottomOriginalPrice.paintFlags =
                        mBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                else -> {
                    mBinding.tvBottomOriginalPrice.visibility = View.GONE
                    mBinding.tvOriginalPrice.visibility = View.GONE
                    bean.price?.let { showPriceView(mBinding.tvPrice, it) }
                }
            }
            // The title is HTML, and a custom tag handler renders "newSpan" tags; the trailing
            // newline from the HTML conversion is removed.
            bean.goodsItemTitle?.let {
                try {
                    val htmlText = HtmlTagUtil.replaceSpan(it)
                    val html = HtmlCompat.fromHtml(
                        htmlText,
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null,
                        HtmlTagHandler("newSpan", this@OrderConfirmActivity)
                    )
                    tvGoodsDesc.text = html.removeSuffix("\n")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            bean.game_area_service?.let {
                server = it
                tvGameServer.text = it
            }
            tvGoodsSn.text = bean.goods_sn
            // The listener is replaced on every render and copies the current goods number.
            ivGoodsSnCopy.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    bean.goods_sn?.let { CopyUtils().copy(this@OrderConfirmActivity, it) }
                }
            })
            // payPrice keeps the raw usable price, while totalPrice starts out as its formatted
            // form with no protection added.
            try {
                val usable = getUsablePrice(bean).toDecimal()
                tvGoodsPrice.text = "￥$usable"

                getUsablePrice(bean)?.apply {
                    payPrice = this
                    totalPrice = this.toDecimal()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
           // Requested only after payPrice is set, so the list observer's selectProtection adds to
           // the current price.
           mGoodsId?.let {
               //获取保障服务列表
               mViewModel.protectionList(it)
           }
        }

    }

    /**
     * Removes old views first so a second render does not duplicate entries, then adds one
     * single-line, ellipsized text per entry.
     */
    @SuppressLint("WrongConstant")
    private fun createViewFlipper(list: List<String>) {
        mBinding.viewFlipper.apply {
            removeAllViews()
            setInAnimation(context, R.anim.flipper_bottom_in)
            setOutAnimation(context, R.anim.flipper_top_out)
            for (i in list) { //循环添加Text 到viewFlipper中
                val view = TextView(context)
                view.textSize = 10f
                view.setTextColor(resources.getColor(R.color.main_color))
                view.text = i
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                addView(view)
            }
            startFlipping()
        }
    }

    /**
     * Handles every view that initView and the layout register, keyed by view id.
     */
    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {

                R.id.ll_tips -> {
                    mBinding.llTips.visibility = View.GONE
                    enterRecommendWaiter()
                }
                R.id.iv_close_tips -> {
                    mBinding.llTips.visibility = View.GONE
                }
                // Without protection ("0") the user first gets a dialog: cancel orders as is,
                // confirm reselects the recommended protection and then orders.
                R.id.tv_confirm_order, R.id.ll_confirm_order -> {
                    if (!isCheckTransfer) {
                        ToastUtil.showShortInCenter(this@OrderConfirmActivity, "请先同意《账号转让协议》")
                        return
                    }

                    if (protectionType != "0") {
                        onUmengEvent("Order_Pay_Click")
                        createOrder()
                    } else {
                        val dialog = ForeverSafeDialog.Builder(this@OrderConfirmActivity)
                            .setContentGravity(Gravity.START)
                            .setCancel("暂不包赔", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    createOrder()
                                }
                            })
                            .setConfirm("确认包赔", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    //自动选中推荐包赔保障
                                    for (info in mProtectionAdapter.data) {
                                        if (info.is_recommend == "1") {
                                            info.isSelect = true
                                            protectionType = "${info.type}"
                                            info.amount?.let {
                                                selectProtection(it)
                                            }

                                        } else {
                                            info.isSelect = false
                                        }
                                    }
                                    mProtectionAdapter.notifyDataSetChanged()
                                    createOrder()
                                }
                            })
                            .create()
                        dialog.show()
                    }
                }
                R.id.cl_safeguard_service -> {
                    // Acts only after the protection intro config has delivered its URL.
                    protectionUrl?.let { CompensatePop(this@OrderConfirmActivity, it) }
                }

                R.id.cl_safeguard, R.id.ll_safeguard -> {
                    MobclickAgent.onEvent(this@OrderConfirmActivity, "safety_service")
                    showSafeguardBottomPop(this@OrderConfirmActivity, safeguardPopList)
                }

                // Toggles the agreement flag that gates the confirm tap and swaps the check icon
                // to match.
                R.id.cl_transfer, R.id.iv_check_transfer -> {
                    isCheckTransfer = !isCheckTransfer
                    if (isCheckTransfer) {
                        mBinding.ivCheckTransfer.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.ivCheckTransfer.setImageResource(R.mipmap.ic_protection_no_check)
                    }
                }

                R.id.tv_transfer -> {
                    //账号转让协议
                    buyAgreementBean?.let { item ->
                        item.name?.let {
                            item.content?.let { content ->
                                showConfigBottomPop(this@OrderConfirmActivity, it, content)
                            }
                        }

                    }
                }

                // The response arrives through configValue and is shown by initBuyKnow.
                R.id.tv_buy_tips -> {
                    //购买须知
                    mViewModel.getConfig("buyers_notice")
                }
                R.id.iv_bargain_close -> {
                    mBinding.llBargainBottomTips.visibility = View.GONE
                }
                // The entered value is shown at once and is sent with the next createOrder.
                R.id.tv_time, R.id.tv_time_end -> {
                    showProtectionTimeInputPop(
                        this@OrderConfirmActivity,
                        returnTime.toString(),
                        object : ProtectionTimeInputPop.ProtectionInputListener {
                            override fun callback(time: Int) {
                                returnTime = time
                                mBinding.tvTime.text = time.toString()
                            }

                        })
                }
                R.id.iv_time_tips -> {
                    showReturnTimeExplainPop(this@OrderConfirmActivity)
                }
            }
        }


    }

    private val serviceAssuranceAdapter by lazy {
        ServiceAssuranceAdapter()
    }


    /**
     * Starts polling only once per payment; removeCallbacks keeps a second chain of queries from
     * starting.
     */
    private fun refreshOrderStatus() {
        if (!isRefresh) {
            isRefresh = true
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }

    }

    /**
     * Clearing isResume defers success navigation, and cancelling the countdown keeps the tip from
     * appearing in the background.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        countDownTimer?.cancel()
        mBinding.llTips.visibility = View.GONE
    }

    /**
     * Cancels the bargain timer so its task stops posting view updates after destruction.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    private var isResume: Boolean = false
    override fun onResume() {
        super.onResume()
        startCountTime()
        try {
            isResume = true
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * finish removes this screen so back navigation skips it after payment.
     */
    private fun toPayResult() {
        onUmengEvent("Order_Pay_Success")
        PaySuccessActivity.launch(this, orderNo)
        finish()
    }

    /**
     * 格式化剩余秒数
     */
    private fun analysisTime(time: Long): String {
        // Splits seconds into hours, minutes and seconds. For example 3725 gives "1h 2min 5 s", 59
        // gives "59 s", and a negative value gives "0 s".
        var h: Long = 0
        var m: Long = 0
        var s: Long = 0
        if (time >= 3600) {//大于1小时
            h = time / 3600
        }
        if (time >= 60) {//大于1分钟
            m = time % 3600 / 60
        }
        if (time >= 0) {
            s = time % 3600 % 60
        }
        if (h > 0) {
            return "${h}h ${m}min ${s} s"
        } else {
            if (m > 0) {
                return "${m}min ${s} s"
            }
            return "$s s"
        }
    }


    /**
     * 创建订单
     */
    internal fun createOrder() {
        //先获取支付方式
        mPayTypeList?.let { payTypeList ->
        showPayConfirmPop(mGoodsId,server,mContext,totalPrice, 15 * 60L,true,payTypeList,object :PayConfirmPop.PayTypeListener {
            // createOrder opens the pay pop only once pay types are loaded; this callback stores
            // the chosen channel and path, clears isRefresh so an earlier polling chain stops, and
            // requests the pay order, whose result reaches the payOrderInfo observer.
            override fun onCallBack(payType: String, wcp: String?) {
                weChatPath = wcp
                mPayType = payType
                mGoodsId?.let {
                    this@OrderConfirmActivity.showLoading()
                    //是否有物业关停时间
                    val property = if (isOpenReturnTime) {
                        returnTime.toString()
                    } else {
                        ""
                    }
                    isRefresh = false
                    mViewModel.createPayOrder(it,payType,property,waiter_sales_id,consultationId, bean?.online_status, bean?.offline_hour,
                        protectionType,weChatPath)
                }

            }
            // Requests a waiter with kind "5"; the id comes back through shareSalesWaiterValue and
            // opens a chat.
            override fun onConnectServer() {
                gameId?.let {
                    consultKind = "5"
                    mViewModel.shareSalesWaiter(it, "2", "5")
                }
            }
        })
        }

    }

    /**
     * A bargain item (status 1) uses usable_price; any other item uses the plain price.
     */
    private fun getUsablePrice(bean: PayInfoBean): String? {
        return if (bean.bargainInfo?.status == 1) {
            bean.bargainInfo?.usable_price.toString()
        } else {
            bean.price
        }
    }

    /**
     * Only the first character, the currency sign, is set to 12 dp, so "80.00" renders as a small
     * "￥" followed by the full-size amount.
     */
    private fun showPriceView(tvPrice: TextView, it: String) {
        val string = "￥$it"
        val string1 = SpannableString(string)
        val sizeSpan = AbsoluteSizeSpan(12, true)
        string1.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvPrice.text = string1
    }


    /**
     * Same request as the pay pop's connect action, but with kind "1".
     */
    private fun enterRecommendWaiter() {
        gameId?.let {
            consultKind = "1"
            mViewModel.shareSalesWaiter(it, "2", "1")
        }
    }

    /**
     * A chat opens only when both the waiter id and the goods id are present.
     */
    private fun enterPeerChat(waiterId: String?) {
        waiterId?.let {
            mGoodsId?.let {it1->
                RouterManager.getInstance().openPeerChatActivity(it, "goodsInfo", "", it1)
            }
        }
    }

    /**
     * 选中保障
     */
    internal fun selectProtection(amount: String) {
        // Shows the protection price and recomputes the totals from payPrice. For example,
        // payPrice "95.5" and amount "10" sum to 105.5 before toDecimal formats it; the
        // struck-through bottom price adds the same amount to priceOriginal.
        mBinding.clSafePrice.visibility = View.VISIBLE
        try {
            val decimalPayPrice = payPrice.toDecimal()
            val decimalAmount = amount.toDecimal()
            mBinding.tvSafeguardPrice.text = "￥$decimalAmount"
            totalPrice = BigDecimal(decimalPayPrice).add(BigDecimal(decimalAmount)).toString().toDecimal()
            showPriceView(mBinding.tvTotalPrice, totalPrice)
            mBinding.tvBottomPrice.text = "￥$totalPrice"
            val bottomOriginalPrice = BigDecimal(priceOriginal).add(BigDecimal(decimalAmount)).toString().toDecimal()
            mBinding.tvBottomOriginalPrice.text = bottomOriginalPrice
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 取消保障
     */
    private fun unSelectProtection() {
        // Restores totalPrice to the formatted payPrice and the bottom original price to
        // priceOriginal.
        try {
            mBinding.clSafePrice.visibility = View.GONE
            totalPrice =  payPrice.toDecimal()
            showPriceView(mBinding.tvTotalPrice, totalPrice)
            mBinding.tvBottomPrice.text = "￥$totalPrice"
            mBinding.tvBottomOriginalPrice.text = priceOriginal
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Tapping the selected entry clears it and sets protectionType to "0"; tapping another entry
     * selects only that one, so in three entries a tap on index 1 leaves the flags false, true,
     * false.
     */
    private fun initRecycle() {
        mBinding.rvProtection.layoutManager = LinearLayoutManager(this)
        val adapter = mProtectionAdapter
        adapter.setOnItemClickListener { baseAdapter, _, i ->
            val data = baseAdapter.data
            val info = data[i] as ProtectionListBean
            if (info.isSelect) {
                info.isSelect = false
                protectionType = "0"
                unSelectProtection()
            } else {
                protectionType = "${(data[i] as ProtectionListBean).type}"
                for (index in data.indices) {
                    (data[index] as ProtectionListBean).isSelect = index == i
                }
                info.amount?.let {
                    selectProtection(it)
                }
            }
            // The whole list is refreshed because a tap can change two rows at once.
            adapter.notifyDataSetChanged()
        }
        mBinding.rvProtection.adapter = adapter
    }


}

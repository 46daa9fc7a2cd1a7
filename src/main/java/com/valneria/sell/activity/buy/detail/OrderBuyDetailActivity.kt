/*
 * Shows one order's details and runs the actions on it: cancelling, paying again, applying for or
 * cancelling a refund, and opening support or group chats. initView reads the intent extras,
 * attaches one click listener to the action views and asks for the pay types. Each onResume asks
 * for the order detail; its observer stores mBean and calls initData, which picks the visible
 * bottom layouts from order_status, group_status, isSeller and isCanEdit. A payment hands off to
 * Alipay or a WeChat mini program and then starts a one-second poll of the order status through
 * handle and runnable. When the poll sees status "1", toPayResult opens the result page, either at
 * once if the screen is resumed or on the next onResume.
 */
package com.valneria.sell.activity.buy.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsOrderCardBean
import com.valneria.base.bean.GroupInfo
import com.valneria.base.bean.MiniParamsBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.databinding.ActivityOrderBuyDetailBinding
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * Opened through launch. Its route path, /ModuleSell/OrderBuyDetailActivity, belongs to
 * OrderRepayActivity.
 */
class OrderBuyDetailActivity :
    BaseVMBActivity<OrderBuyDetailViewModel, ActivityOrderBuyDetailBinding>(R.layout.activity_order_buy_detail) {
    companion object {
        /**
         * Puts the four extras that initView reads back; a null status leaves mStatus at its
         * default empty string.
         */
        fun launch(context: Context, orderNo: String, status: String?, isFromSeller: Boolean, isCanEdit: Boolean) {
            val intent = Intent(context, OrderBuyDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("status", status)
            intent.putExtra("isFromSeller", isFromSeller)
            intent.putExtra("isCanEdit", isCanEdit)
            context.startActivity(intent)
        }
    }

    /**
     * Gates the payment poll: it is set true when a payment is handed off, and set false when the
     * pay type is picked or when status "1" arrives, which stops runnable from querying again.
     */
    var isRefresh = false

    /**
     * Taken from the intent and used for the detail request, group chats and the pay result page,
     * while most click actions use mBean.order_no instead.
     */
    private var mOrderNo: String? = null
    /**
     * Passed on in the refresh_list event and to the refund screen; it stays "" when the intent
     * has no status.
     */
    private var mStatus: String? = ""
    private var isSeller: Boolean = false
    /**
     * Remembers that the poll saw a paid order while the screen was paused, so onResume can open
     * the result page then.
     */
    private var isPaySuccess: Boolean = false
    /**
     * True only between onResume and onPause; decides whether a paid status navigates at once or
     * waits.
     */
    private var isResume: Boolean = false
    /**
     * When false, initData leaves every action layout hidden and only fills in the text fields.
     */
    private var isCanEdit: Boolean = true

    /**
     * Holds the last detail response; it stays null until the first one arrives, so every click
     * handler that reads it does nothing before then.
     */
    var mBean: OrderBuyDetailBean? = null

    /**
     * One listener is shared by all the views wired in initView, and the view id picks the action.
     */
    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_order_copy -> {
                    mBean?.order_no?.let { orderNo ->
                        CopyUtils().copy(this@OrderBuyDetailActivity, orderNo)
                    }
                }
                R.id.iv_goods_copy -> {
                    mBean?.goods_id?.let { goodsId ->
                        CopyUtils().copy(this@OrderBuyDetailActivity, goodsId)
                    }
                }
                R.id.iv_seller_id_copy -> {
                    mBean?.seller_id?.let { sellerId ->
                        CopyUtils().copy(this@OrderBuyDetailActivity, sellerId)
                    }
                }
                // The order is cancelled only from the confirm button; the operationValue observer
                // then closes the screen.
                R.id.tv_cancel_order -> {
                    CommonIosDialog.Builder(this@OrderBuyDetailActivity)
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
                        })
                        .create().show()
                }
                R.id.tv_pay_now -> {
                    mBean?.let {
                        // Without protection the price is pay_amount alone, otherwise it is
                        // pay_amount plus protection_amount, and missing values count as 0; for
                        // example, 100 plus 5 gives 105.0, passed to the pop as "105.0".
                        var needPrice: Float = 0f
                        needPrice = if (mBean?.is_protection == 0) {
                            //non protect
                            (mBean?.pay_amount?.toFloat() ?: 0f)
                        } else {
                            //protect
                            (mBean?.pay_amount?.toFloat() ?: 0f).plus((mBean?.protection_amount?.toFloat() ?: 0f))
                        }
                        // Seconds left before order_close_at, compared with the current time in
                        // seconds; for example, a close time of 1000 at time 940 gives 60, and a
                        // past or missing close time leaves 0.
                        var deaTime = 0L
                        val current = System.currentTimeMillis() / 1000
                        if ((mBean?.order_close_at?.minus(current)) ?: 0L > 0L) {
                            deaTime = (mBean?.order_close_at?.minus(current)) ?: 0L
                        }

                        // The pop is shown only after getPayType has filled mPayTypeList; until
                        // then the tap does nothing.
                        mPayTypeList?.let { list ->
                            showPayConfirmPop(context = this@OrderBuyDetailActivity, price = needPrice.toString(), time = deaTime, isShowCloseDialog = true, payTypeList = list, callBack = object : PayConfirmPop.PayTypeListener {
                                override fun onConnectServer() { mBean?.game_id?.let { mViewModel.getWaiter(it) } }
                                override fun onCallBack(payType: String, wcp: String?) {
                                    // Clearing isRefresh lets the observer of the chosen path
                                    // start a fresh poll; pay types other than alipay and wechat
                                    // send no request.
                                    mBean?.order_no?.let { orderNo ->
                                        this@OrderBuyDetailActivity.isRefresh = false
                                        if (payType == "alipay") {
                                            mViewModel.payOrderAgain(payType, orderNo)
                                        } else if (payType == "wechat") {
                                            mViewModel.getMiniAppServiceConfig("1")
                                        }
                                    }
                                }

                            })
                        }
                    }
                }
                // The refund screen gets the order number and the status this screen was opened
                // with.
                R.id.tv_apply_refund -> {
                    mBean?.let { bean ->
                        bean.order_no?.let { orderNo ->
                            ApplyRefundActivity.launch(this@OrderBuyDetailActivity, orderNo, this@OrderBuyDetailActivity.mStatus)
                        }
                    }
                }
                // Both views ask for a group chat on this order, and the groupChatValue observer
                // opens it.
                R.id.tv_contact_customer, R.id.tv_refunding_contact_customer -> {
                    mOrderNo?.let { orderNo ->
                        mViewModel.createGroupChat(orderNo)
                    }
                }
                // For a seller, status "4" opens a one-to-one chat with a waiter for the game and
                // other statuses open the order's group chat; a buyer always gets the waiter chat,
                // whatever label initData gave the button.
                R.id.tv_single_contact_customer -> {
                    if (isSeller) {
                        if (mBean?.order_status == "4") {
                            mBean?.game_id?.let {
                                mViewModel.getWaiter(it)
                            }
                        } else {
                            mOrderNo?.let { orderNo ->
                                mViewModel.createGroupChat(orderNo)
                            }
                        }
                    } else {
                        mBean?.game_id?.let {
                            mViewModel.getWaiter(it)
                        }
                    }
                }
                R.id.tv_change_contact_customer -> {
                    mOrderNo?.let { orderNo ->
                        mViewModel.createGroupChat(orderNo)
                    }
                }
                R.id.tv_cancel_refund -> {
                    CommonIosDialog.Builder(this@OrderBuyDetailActivity)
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
                        })
                        .create().show()
                }
                // Opens the goods detail page for this order's goods_id.
                R.id.cl_product -> {
                    mBean?.let { bean ->
                        bean.goods_id?.let { goodsId ->
                            RouterManager.getInstance().openGoodsDetailActivity(goodsId, null, null, false)
                        }
                    }
                }
            }
        }
    }

    private var mPayType: String = "alipay"
    private var mPayTypeList: List<PayTypeBean>? = null

    /**
     * Created with the activity, so the runnable is posted to the looper of the thread that builds
     * it.
     */
    private var handle: Handler = Handler()
    /**
     * One poll step; it does nothing once isRefresh is false, and the orderStatus observer
     * schedules the next step.
     */
    private val runnable = Runnable {
        if (isRefresh) {
            mBean?.let { bean ->
                bean.order_no?.let { orderNo ->
                    mViewModel.getOrderStatus(orderNo)
                }
            }
        }
    }

    /**
     * Every optional layout is hidden first, so a refreshed detail never keeps views from an
     * earlier status; then order_status decides what to show. For example, a buyer with status "1"
     * and group_status 4 sees the bottom bar, the flow status text and waitConfirmLayout labelled
     * "立即换绑". The protection row is shown only to a buyer whose is_protection is non-zero.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(bean: OrderBuyDetailBean) {
        mBinding.bottomLayout.visibility = View.GONE
        mBinding.waitPayLayout.visibility = View.GONE
        mBinding.waitConfirmLayout.visibility = View.GONE
        mBinding.hasChangeLayout.visibility = View.GONE
        mBinding.refundingLayout.visibility = View.GONE
        mBinding.flowStatusText.visibility = View.GONE
        mBinding.singleContactText.visibility = View.GONE
        if (bean.is_protection != 0 && !isSeller) {
            mBinding.protectionLayout.visibility = View.VISIBLE
        } else {
            mBinding.protectionLayout.visibility = View.GONE
        }
        bean.protection_amount?.let {
            mBinding.protectionPriceText.text = "￥$it"
        }
        if (isCanEdit) {
            when (bean.order_status) {
                "0" -> {
                    if (!this.isSeller) {
                        mBinding.bottomLayout.visibility = View.VISIBLE
                        mBinding.waitPayLayout.visibility = View.VISIBLE
                    }
                }
                "3" -> {
                    mBinding.bottomLayout.visibility = View.VISIBLE
                    mBinding.flowStatusText.visibility = View.VISIBLE
                    if (isSeller) {
                        mBinding.singleContactText.visibility = View.VISIBLE
                        mBinding.singleContactText.text = "联系客服"
                        // group_status 6 or 7 replaces the default seller label set just above.
                        when (bean.group_status) {
                            6, 7 -> {
                                mBinding.singleContactText.text = "协议签订"
                            }

                        }
                    } else {
                        mBinding.hasChangeLayout.visibility = View.VISIBLE
                        when (bean.group_status) {
                            6, 7 -> {
                                mBinding.flowStatusText.text = bean.group_status_desc
                                mBinding.changeContactText.text = "协议签订"
                            }
                        }
                    }
                }
                "4" -> {
                    mBinding.bottomLayout.visibility = View.VISIBLE
                    if (!isSeller) {
                        mBinding.singleContactText.visibility = View.VISIBLE
                        mBinding.singleContactText.text = "申请售后"
                    } else {
                        mBinding.singleContactText.visibility = View.VISIBLE
                        mBinding.singleContactText.text = "联系客服"
                    }

                }
                "5" -> {
                    if (!isSeller) {
                        mBinding.bottomLayout.visibility = View.VISIBLE
                        mBinding.singleContactText.visibility = View.VISIBLE
                        mBinding.singleContactText.text = "联系客服"
                    }
                }
                "1", "2" -> {
                    mBinding.bottomLayout.visibility = View.VISIBLE
                    mBinding.flowStatusText.visibility = View.VISIBLE
                    mBinding.flowStatusText.text = bean.group_status_desc
                    if (!isSeller) {
                        mBinding.bottomLayout.visibility = View.VISIBLE
                        mBinding.waitConfirmLayout.visibility = View.VISIBLE
                        when (bean.group_status) {
                            1, 2, 3 -> {
                                mBinding.contactCustomerText.text = "立即验号"
                            }
                            4, 5 -> {
                                mBinding.contactCustomerText.text = "立即换绑"
                            }
                        }
                    } else {
                        mBinding.singleContactText.visibility = View.VISIBLE
                        mBinding.singleContactText.text = "联系客服"

                        // The seller's default label is replaced for group_status 1 to 5; any
                        // other value keeps "联系客服".
                        when (bean.group_status) {
                            1 -> {
                                mBinding.singleContactText.text = "邀请验号"
                            }
                            2, 3 -> {
                                mBinding.singleContactText.text = "协助验号"
                            }
                            4, 5 -> {
                                mBinding.singleContactText.text = "协助换绑"
                            }
                        }
                    }
                }
                //退款中
                "6" -> {
                    if (!isSeller) {
                        mBinding.bottomLayout.visibility = View.VISIBLE
                        mBinding.refundingLayout.visibility = View.VISIBLE
                    }

                }
            }
        }
        // The fields below are filled whether or not actions are allowed.
        mBinding.statusText.text = "订单状态：${bean.status_desc}"
        bean.img?.let { URL ->
            ImageUtils.loadImage(this@OrderBuyDetailActivity, URL, mBinding.productImage)
        }
        bean.game_area_service?.let {
            mBinding.serverAreaText.text = it
        }
        bean.amount?.let {
            mBinding.priceText.text = it
        }
        bean.goods_desc_simple?.let {
            mBinding.descText.text = it
        }
        // A missing value still rewrites the label with an empty value, so text from an earlier
        // response does not stay on screen.
        bean.order_no?.let {
            mBinding.orderNoText.text = "订单编号：$it"
        } ?: run {
            mBinding.orderNoText.text = "订单编号："
        }
        bean.goods_sn?.let {
            mBinding.goodsNoText.text = "商品编号：$it"
        } ?: run {
            mBinding.goodsNoText.text = "商品编号："
        }
        bean.created_at?.let {
            mBinding.createAtText.text = "订单创建时间：$it"
        } ?: run {
            mBinding.createAtText.text = "订单创建时间："
        }
        bean.seller_id?.let {
            mBinding.sellerIdText.text = "卖家ID：$it"
        } ?: run {
            mBinding.sellerIdText.text = "卖家ID："
        }
        bean.shelf_at?.let {
            mBinding.upAtText.text = "商品上架时间：$it"
        } ?: run {
            mBinding.upAtText.text = "商品上架时间："
        }

        // The pay time row is hidden while pay_at is null or empty, as it is for an unpaid order.
        if (bean.pay_at.isNullOrEmpty()) {
            mBinding.payAtText.visibility = View.GONE
        } else {
            mBinding.payAtText.visibility = View.VISIBLE
            mBinding.payAtText.text = "支付时间：${bean.pay_at}"
        }
    }

    /**
     * The loading state shown here is hidden in the operationValue observer, which also closes the
     * screen.
     */
    fun orderOperation(orderNo: String, action: String) {
        showLoading()
        mViewModel.orderOperation(orderNo, action)
    }

    /**
     * Cancels any pending poll and clears isPaySuccess, so a later onResume does not open the
     * result page a second time; nothing happens while mOrderNo is null.
     */
    private fun toPayResult() {
        mOrderNo?.let { orderSn ->
            handle.removeCallbacks(runnable)
            isPaySuccess = false
            RouterManager.getInstance().openPaySuccessActivity(orderSn)
        }
    }

    override fun createObserve() {
        super.createObserve()

        // Fires after each onResume request, so every return to the screen rebuilds the layout
        // from fresh data.
        mViewModel.orderDetailValue.observe(this) {
            this.mBean = it
            initData(it)
        }

        // Any operation result tells list screens to refresh for mStatus and closes this screen.
        mViewModel.operationValue.observe(this) {
            hideLoading()
            EventBus.getDefault().post(EventBean("refresh_list", mStatus))
            finish()
        }
        // Starts Alipay with pay_txt and, unless a poll is already running, schedules the first
        // status check 1000 ms later; the removeCallbacks call keeps two poll loops from running.
        mViewModel.payAgainValue.observe(this) {
            if (mPayType == "alipay") {
                PayUtils.startAliPay(this@OrderBuyDetailActivity, it.pay_txt)
                if (!isRefresh) {
                    isRefresh = true
                    handle.removeCallbacks(runnable)
                    handle.postDelayed(runnable, 1000)
                }
            }
        }
        // Opens the mini program with the config's original_id and path for this order, then
        // starts the same poll as Alipay; any exception is printed and ignored.
        mViewModel.miniAppConfigValue.observe(this) { bean ->
            try {
                if (bean != null) {
                    mBean?.let { mBean ->
                        mBean.order_no?.let { orderNo ->
                            val miniParams = MiniParamsBean(UserManager.token, orderNo)
                            val params = Gson().toJson(miniParams)
                            val path = bean.path + "?oldInfo=" + params
                            PayUtils.gotoWxMini(this@OrderBuyDetailActivity, bean.original_id, bean.path, orderNo, "", 0)

                            if (!isRefresh) {
                                isRefresh = true
                                handle.removeCallbacks(runnable)
                                handle.postDelayed(runnable, 1000)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Results that arrive after the activity starts finishing are dropped.
        mViewModel.orderStatus.observe(this) { bean ->
            try {
                if (isFinishing) return@observe
            } catch (e: Exception) {

            }
            // Status "1" marks the order paid and stops polling, "0" schedules the next check in
            // one second, and any other status schedules nothing, so polling stops.
            when (bean.status) {
                //已支付
                "1" -> {
                    isPaySuccess = true
                    isRefresh = false
                    // While paused, only the flag is kept, and onResume calls toPayResult later.
                    if (isResume) {
                        bean.status_desc?.let {
                            ToastUtil.showShortInCenter(this, it)
                        }
                        toPayResult()
                    }
                }
                //未支付
                "0" -> {
                    handle.postDelayed(runnable, 1000)
                }
            }
        }
        // Opens a one-to-one chat with the returned waiter and attaches an order card built from
        // mBean; a null field turns into the text "null" through toString.
        mViewModel.waiterValue.observe(this) {
            RouterManager.getInstance().openPeerChatActivity(
                it, "goodsOrder",
                Gson().toJson(
                    GoodsOrderCardBean(
                        mBean?.goods_desc_simple.toString(),
                        mBean?.icon.toString(),
                        mBean?.order_no.toString(),
                        mBean?.pay_amount.toString(),
                        mBean?.img.toString(),
                        mBean?.goods_id.toString(),
                        mBean?.game_name.toString(),
                        mBean?.goods_sn.toString()
                    )
                ),
                ""
            )
        }
        // Opens the group chat from the returned id, image and title.
        mViewModel.groupChatValue.observe(this) {
            RouterManager.getInstance().openGroupChatActivity(Gson().toJson(GroupInfo(it.id, it.img, it.title)), false)
        }
        // Cached for the payment pop; the list is requested once, from initView.
        mViewModel.payTypeValue.observe(this) {
            mPayTypeList = it
        }
    }

    /**
     * Each extra is applied only when present; without orderNo, mOrderNo stays null and no detail
     * is ever requested. isCanEdit defaults to true when it is missing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (null != intent) {
            intent.getStringExtra("orderNo")?.let {
                this.mOrderNo = it
            }
        }
        if (null != intent) {
            intent.getStringExtra("status")?.let {
                this.mStatus = it
            }
        }
        if (null != intent) {
            isSeller = intent.getBooleanExtra("isFromSeller", false)
        }
        if (null != intent) {
            isCanEdit = intent.getBooleanExtra("isCanEdit", true)
        }
        mBinding.titleBar.setTitleText("订单详情")

        mBinding.orderCopyIcon.setOnClickListener(clickListener)
        mBinding.goodsCopyIcon.setOnClickListener(clickListener)
        mBinding.sellerIdCopyIcon.setOnClickListener(clickListener)
        mBinding.cancelOrderText.setOnClickListener(clickListener)
        mBinding.payNowText.setOnClickListener(clickListener)
        mBinding.applyRefundText.setOnClickListener(clickListener)
        mBinding.contactCustomerText.setOnClickListener(clickListener)
        mBinding.changeContactText.setOnClickListener(clickListener)
        mBinding.cancelRefundText.setOnClickListener(clickListener)
        mBinding.refundingContactText.setOnClickListener(clickListener)
        mBinding.singleContactText.setOnClickListener(clickListener)
        mBinding.productLayout.setOnClickListener(clickListener)
        mViewModel.getPayType()
    }

    /**
     * Lets a paid status that arrives in the background wait for the next onResume.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Asks for the detail again on every resume, so returning from the refund or payment screens
     * shows the current state, and opens the result page if a paid status arrived while the screen
     * was away.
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

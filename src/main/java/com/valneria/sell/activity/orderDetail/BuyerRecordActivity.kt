/*
 * Shows an order's price-change (surcharge) log as a paged list, with a header card for a pending
 * surcharge that the buyer can pay. List data comes from the view model's surcharge log LiveData:
 * page 1 replaces the list and later pages append. Paying runs from the header button through a
 * pay-type popup and either a created pay order (Alipay, WeChat H5 or QR code) or a WeChat
 * mini-program config. After the payment app opens, a one-second Handler loop polls the surcharge
 * status. A success reached while the screen is paused is held in a flag until onResume, and then
 * the header is removed and page 1 is reloaded.
 */
package com.valneria.sell.activity.orderDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.MyRetryBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.OrderSurcharge
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.BuyerRecordAdapter
import com.valneria.sell.databinding.ActivityBuyerRecordBinding
import com.hjq.shape.view.ShapeTextView

/**
 * @ClassName BuyerRecordActivity
 * 订单金额变更记录
 *
 */
class BuyerRecordActivity : BaseVMBActivity<BuyerRecordViewModel, ActivityBuyerRecordBinding>(R.layout.activity_buyer_record){

    /**
     * Starts the screen; initView reads these two extras back under the same keys.
     */
    companion object {
        fun launch(context: Context, isFromSeller: Boolean?, orderNo: String?) {
            context.startActivity(Intent(context, BuyerRecordActivity::class.java).
                putExtra("isFromSeller", isFromSeller).
                putExtra("orderNo", orderNo))
        }
    }

    /**
     * Page counter: 1 makes the next log result replace the list, and any higher value makes it
     * append.
     */
    private var page = 1
    private var isSeller: Boolean = false
    private var mOrderNo: String? = null
    private var orderNo = ""
    private var headView: View? = null
    /**
     * Set when status "1" arrives while the screen is not resumed; onResume then finishes the
     * success handling.
     */
    private var isPaySuccess = false
    /**
     * Tracked by onPause and onResume so that success is only applied while the screen is visible.
     */
    private var isResume = false
    /**
     * The WeChat payment path chosen in the popup; it decides how the pay order result is
     * launched.
     */
    private var weChatPath: String? = null

    private var mAdapter: BuyerRecordAdapter? = null
    /**
     * The surcharge whose pay dialog was opened last; the status poll and the mini-program launch
     * read it.
     */
    private var bean: OrderSurcharge? = null
    /**
     * Stays null until getPayType answers, and until then the header's pay button does nothing.
     */
    private var mPayTypeList: List<PayTypeBean>? = null

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            // Both status sources go through the same handler, so a result from either one drives
            // the poll loop.
            surchargeOrderStatusValue.observe(mContext,{
                updateOrderStatus(it)
            })
            orderStatusValue.observe(mContext,{
                updateOrderStatus(it)
            })
            payOrderInfoValue.observe(mContext,{
                this@BuyerRecordActivity.orderNo = it.order_no
                // Each matched branch opens the payment and then starts polling; any other pay
                // type or WeChat path does nothing.
                when (it.pay_type) {
                    PayType.Alipay.types -> {
                        PayUtils.startAliPay(mContext, it.pay_txt)
                        refreshOrderStatus()
                    }
                    PayType.WeChat.types -> {
                        when(weChatPath){
                            WeChatType.H5.types->{
                                SchemaUtil().openUrl2Browser(mContext,it.pay_txt)
                                refreshOrderStatus()
                            }
                            WeChatType.QrCode.types -> {
                                showQrcodeWechatDialog(mContext, it.amount,it.pay_txt)
                                refreshOrderStatus()
                            }
                        }
                    }
                }
            })
            miniAppConfigValue.observe(mContext,{ config ->
                try {
                    // Only runs after a dialog has set bean and it has an order number, and it
                    // passes that surcharge's kind, amount, remark and msg_uid.
                    this@BuyerRecordActivity.bean?.order_no?.let { order_no ->
                        PayUtils.gotoWxMini(mContext, config.original_id, config.path, order_no,
                            "",
                            2,bean?.kind,bean?.amount,bean?.remark,
                            bean?.msg_uid)
                        refreshOrderStatus()
                    }
                }catch (e:Exception){
                    // If opening the mini program throws, the trace is printed and polling is not
                    // started.
                    e.printStackTrace()
                }
            })

            payTypeValue.observe(mContext,{
                mPayTypeList = it
            })

            surchargeLogValue.observe(mContext,{
                //补差价详情，支付订单
                initHeadView(it.orderSurcharge)

                // Example: after a pull-to-refresh page is 1 and the list is replaced; after two
                // load-mores page is 3 and the items are appended.
                mAdapter?.let {adapter ->
                    if (page == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.setEnableLoadMore(true)
                        adapter.setNewInstance(it.surcharge_log)
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        adapter.addData(it.surcharge_log.toList())
                    }
                    // A page with fewer than 10 rows is taken as the last one; 7 rows turns off
                    // load-more, while exactly 10 keeps it on.
                    if (it.surcharge_log.size < 10)
                        mBinding.refreshLayout.setEnableLoadMore(false)
                }
            })
        }
    }

    private fun createSurchargeOrder(buyerOrderDetailBean: OrderSurcharge, payType: String) {
        mViewModel.createSurchargeOrder(
            buyerOrderDetailBean.kind,
            buyerOrderDetailBean.order_no,
            buyerOrderDetailBean.amount,
            buyerOrderDetailBean.remark,
            buyerOrderDetailBean.msg_uid,
            payType,
            weChatPath
        )
    }

    private fun initHeadView(item: OrderSurcharge?) {
        // The header is built only when the surcharge has a pending surcharge_rel; otherwise
        // nothing is inflated or attached.
        if(item?.surcharge_rel!=null){
            headView = LayoutInflater.from(mContext).inflate(R.layout.item_buyer_record, mBinding.recyclerView, false)
            mAdapter?.setHeaderView(headView!!)

            val headView = headView!!
            val tv_sale_name: TextView = headView.findViewById(R.id.tv_sale_name)
            val tv_status: TextView = headView.findViewById(R.id.tv_status)
            val tv_content: TextView = headView.findViewById(R.id.tv_content)
            val tv_pay_time: TextView = headView.findViewById(R.id.tv_pay_time)
            val tv_pay_amount: TextView = headView.findViewById(R.id.tv_pay_amount)
            val tv_pay_time_title: TextView = headView.findViewById(R.id.tv_pay_time_title)
            val tv_pay_amount_title: TextView = headView.findViewById(R.id.tv_pay_amount_title)
            val tvPay: ShapeTextView? = headView.findViewById(R.id.tv_pay)
            tvPay?.visibility = View.VISIBLE
            // With is_esign equal to 1 the pay button stays visible but is greyed and disabled, so
            // no dialog can open.
            if(item.is_esign==1){
                tvPay?.shapeDrawableBuilder?.setSolidColor(mContext.resources.getColor(R.color.black_d8))?.intoBackground()
                tvPay?.isEnabled = false
            }
            tv_sale_name.text = getString(R.string.buyer_append_price,item.surcharge_rel?.submit_amount)
            tv_status.text = "待支付"

            tv_content.text = getString(R.string.buyer_add_price_content2, item.surcharge_rel?.submit_amount)
            tv_pay_amount_title.text = "支付金额："
            tv_pay_time_title.text = "支付时间："
            tv_pay_time.text = "/"
            tv_pay_amount.text = "¥${item.surcharge_rel?.submit_amount}"
            tvPay?.setOnClickListener {
                showBuyerPayDialog(item)
            }
        }
    }

    private fun loadData() {
        // Load-more moves to the next page number before the request is sent.
        page++
        requestData()
    }

    private fun refreshData() {
        // A refresh resets to page 1 so the result replaces the list and load-more is switched
        // back on.
        page = 1
        requestData()
    }

    private var isRefresh=false
    /**
     * The isRefresh guard keeps a second launch from starting a second loop while one is active.
     */
    private fun refreshOrderStatus() {
        if (!isRefresh) {
            isRefresh = true
            // Any pending run is dropped first, so only one delayed status query is queued.
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }
    }

    private fun requestData() {
        mOrderNo?.let {
            mViewModel.surchargeLogList(it)
        }
    }

    private var handle: Handler = Handler()
    /**
     * Checks isRefresh when it fires, so a loop ended by a success result sends no further query.
     */
    private val runnable = Runnable {
        if (isRefresh) {
            bean?.order_no?.let {
                mViewModel.surchargeOrderStatus(it,bean?.msg_uid)
            }
        }
    }


    private fun showBuyerPayDialog(buyerOrderDetailBean: OrderSurcharge) {
        bean = buyerOrderDetailBean
        // The popup shows the surcharge's submit_amount together with the loaded pay types.
        mPayTypeList?.let { payTypes ->
            showPayConfirmPop(
                null, null,
                mContext, buyerOrderDetailBean.surcharge_rel?.submit_amount, 0L, false, payTypes,
                object : PayConfirmPop.PayTypeListener {
                    override fun onCallBack(payType: String, wcp: String?) {
                        weChatPath = wcp
                        // Clears the polling flag so the launch that follows this choice can start
                        // a new loop.
                        isRefresh = false
                        when (payType) {
                            PayType.Alipay.types -> createSurchargeOrder(buyerOrderDetailBean, payType)
                            PayType.WeChat.types -> {
                                when (weChatPath) {
                                    WeChatType.H5.types -> createSurchargeOrder(buyerOrderDetailBean, payType)
                                    // The mini-program path creates no order here; the payment
                                    // continues in the miniAppConfigValue observer.
                                    WeChatType.MiniApp.types -> mViewModel.getMiniAppServiceConfig("1")
                                     WeChatType.QrCode.types -> createSurchargeOrder(buyerOrderDetailBean, payType)
                                }
                            }
                        }
                    }

                    override fun onConnectServer() {
                    }
                })
        }
    }

    private fun toPayResult() {
        // Cancels a queued status query before the header is dropped and the list is reloaded.
        handle.removeCallbacks(runnable)
        isPaySuccess = false
        // Removing the header card after payment leaves only the log rows shown by refreshData.
        headView?.let {
            mAdapter?.removeHeaderView(it)
        }
        refreshData()
    }

    private fun updateOrderStatus(it: OrderStatusBean) {
        // Results that arrive while the activity is finishing are ignored.
        if (isFinishing) return
        when (it.status) {
            "1" -> { //支付成功
                isPaySuccess = true
                isRefresh = false
                // If the user is still in the payment app, only isPaySuccess stays set and
                // onResume does the toast-free reload.
                if (isResume) {
                    it.status_desc?.let { content ->
                        ToastUtil.showShortInCenter(mContext, content)
                    }
                    toPayResult()
                }
            }
            "0" -> { //等待支付
                // Each "0" reply schedules one more query a second later. Any status other than
                // "0" or "1" ends the loop but leaves isRefresh set until the next popup choice.
                handle.postDelayed(runnable, 1000)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing isFromSeller extra defaults to false, and a missing orderNo leaves mOrderNo
        // null so requestData sends nothing.
        intent?.let { isSeller = it.getBooleanExtra("isFromSeller", false) }
        intent?.getStringExtra("orderNo")?.let { mOrderNo = it }

        mBinding.apply {
            titleBar.setTitleText("订单金额变更记录")

            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }

            //列表/////////////
            mAdapter = BuyerRecordAdapter().apply {
                // The seller flag is handed to the adapter before the adapter is attached.
                setIsSeller(isSeller)
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter
            mAdapter?.setEmptyView(EmptyView(mContext, null).apply { setEmptyDesc("还没有订单金额变更记录") })
            // Lets the pending-payment header still show when the log list is empty.
            mAdapter?.headerWithEmptyEnable = true

            mAdapter?.apply {
                addChildClickViewIds(R.id.tv_pay)
                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.data[position] as MyRetryBean
                    when (view.id) {
                        R.id.tv_pay -> {

                        }
                    }
                }
            }
        }
        // Pay types are requested up front so the pay popup can open; refreshData then loads page
        // 1.
        mViewModel.getPayType()
        refreshData()
    }


    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        try {
            isResume = true
            // Completes a success that arrived while paused: it cancels polling, removes the
            // header and reloads page 1.
            if (isPaySuccess) {  //支付成功
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

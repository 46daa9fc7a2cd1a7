/*
 * Lists the buyer's orders for one status filter and routes each row's buttons to refund, cancel,
 * payment and chat flows. Click handlers and lifecycle calls send requests through the view model.
 * Observers registered in createObserve apply the results to the adapter or open the next screen.
 * A repeated payment stores orderNo and the chosen method, then polls getOrderStatus once a second
 * through handle and runnable until status "1" arrives. A payment seen while paused is shown on
 * the next onResume. EventBus is registered in lazyLoadData and unregistered in onDestroyView, and
 * its refresh_list event re-fetches the order last acted on.
 */
package com.valneria.sell.activity.buy.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.adapter.OrderBuyAdapter
import com.valneria.sell.databinding.FragmentMyBuyBinding
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 买家订单记录
 */
class BuyRecordFragment : BaseVMBFragment<BuyRecordViewModel, FragmentMyBuyBinding>(R.layout.fragment_my_buy) {

    /**
     * True while the status poll is active. refreshOrderStatus starts a loop only when this is
     * false, and the pay callback resets it before each new attempt. A paid status sets it false,
     * so a poll that is still queued does nothing.
     */
    private var isRefresh = false

    /**
     * Order being paid. It is set in the pay-method callback and read by the status poll, the
     * mini-app launch and the pay-result screen.
     */
    private var orderNo = ""

    /**
     * Schedules the one-second status polls. Built with no looper argument, it binds to the looper
     * of the thread that creates the fragment.
     */
    private val handle = Handler()
    /**
     * Row index of the last child-button click. The waiterValue observer reads it later to choose
     * the order the chat is about.
     */
    private var clickPosition = 0
    /**
     * WeChat sub-method picked in the pay dialog (H5, QR code or mini app). Together with
     * mPayType, it decides how payAgainValue is handled.
     */
    private var weChatPath: String? = null
    /**
     * True between onResume and onPause. It decides whether a confirmed payment opens the result
     * screen at once or waits for isPaySuccess to be read in onResume.
     */
    private var isResume = false
    private var isPaySuccess = false
    private var mPayType = "alipay"
    private var sellServiceUrl: String? = null

    /**
     * A second call while isRefresh is true is ignored. removeCallbacks drops any queued poll, so
     * only one is pending.
     */
    private fun refreshOrderStatus() {
        if (!isRefresh) {
            isRefresh = true
            handle.removeCallbacks(runnable)
            handle.postDelayed(runnable, 1000)
        }
    }

    /**
     * Filled by getPayType on resume or reload. Until it is non-null, showPayNow shows no dialog.
     */
    private var mPayTypeList: List<PayTypeBean>? = null

    /**
     * One status poll. The orderStatus observer re-posts it while the status is "0", so the loop
     * runs until the order is paid or isRefresh is cleared.
     */
    private val runnable = Runnable {
        if (isRefresh) {
            mViewModel.getOrderStatus(orderNo)
        }
    }

    override fun initView() {
    }


    /**
     * One-based page index. loadData increments it before the request, and requestError rolls it
     * back when a load-more fails.
     */
    private var page = 1
    private var isLoadingMore = false
    /**
     * Search text with spaces removed. It is sent with every later page request until the search
     * button is tapped again.
     */
    private var searchKey: String? = null
    /**
     * Set by a pay-now click. enterPeerChat needs it to open the goods chat.
     */
    private var mGoodsId: String? = null
    override fun createObserve() {
        super.createObserve()
        // The waiter id comes from onConnectServer in the pay dialog.
        mViewModel.shareSalesWaiterValue.observe(mFragment) {
            enterPeerChat(it)
        }
        mViewModel.sellServiceConfigValue.observe(this) {
            this.sellServiceUrl = it.content
        }
        // Page 1 replaces the list and re-enables load-more, while later pages append. A page of
        // fewer than 10 rows, or null, ends paging. For example, 10 rows on page 1 keeps load-more
        // on, and 7 rows on page 2 turns it off.
        mViewModel.userBuyListValue.observe(this@BuyRecordFragment) {
            hideLoading()
            isLoadingMore = false
            if (page == 1) {
                mBinding.essence.finishRefresh()
                mBinding.essence.setEnableLoadMore(true)
                mAdapter.setNewInstance(it)
            } else {
                mBinding.essence.finishLoadMore()
                mAdapter.addData(it)
            }
            if (it == null || it.size < 10) {
                // 是否有更多数据
                mBinding.essence.setEnableLoadMore(false)
            }
        }
        // After an operation such as cancel, only that order is fetched again under the current
        // status filter. The singleData observer then replaces or drops its row.
        mViewModel.operationValue.observe(this@BuyRecordFragment) {
            hideLoading()
            operationGoodsSn?.let {
                mViewModel.getSingleData(mStatus, it)
            }
        }
        // Hands the payment text to the Alipay SDK, the browser or the QR dialog, depending on
        // mPayType and weChatPath, and then starts polling. The mini-app path does not arrive
        // here; it goes through miniAppConfigValue instead.
        mViewModel.payAgainValue.observe(this@BuyRecordFragment) {
            if (mPayType == PayType.Alipay.types) {
                activity?.let { l ->
                    PayUtils.startAliPay(l, it.pay_txt)
                    refreshOrderStatus()
                }
            } else if (mPayType == PayType.WeChat.types) {
                if (weChatPath == WeChatType.H5.types) {//H5支付
                    SchemaUtil().openUrl2Browser(mContext, it.pay_txt)
                    refreshOrderStatus()
                } else if (weChatPath == WeChatType.QrCode.types) {//二维码
                    showQrcodeWechatDialog(mContext, it.amount, it.pay_txt)
                    refreshOrderStatus()
                }
            }
        }
        //小程序配置
        mViewModel.miniAppConfigValue.observe(this) {
            it?.apply {
                try {
                    PayUtils.gotoWxMini(
                        activity,
                        it.original_id,
                        it.path,
                        orderNo,
                        "",
                        0
                    )
                    refreshOrderStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mViewModel.orderStatus.observe(this) { response: OrderStatusBean ->
            try {
                // requireActivity throws when the fragment is detached. The empty catch lets
                // processing go on in that case.
                if (requireActivity().isFinishing) {
                    return@observe
                }
            } catch (e: Exception) {
            }
            // Status "1" means paid. If the fragment is paused, isPaySuccess holds the result
            // until onResume opens the result screen.
            if ("1" == response.status) {// 支付成功
                isPaySuccess = true
                isRefresh = false
                if (isResume) {
                    response.status_desc?.let {
                        this.context?.let { it1 ->
                            ToastUtil.showShortInCenter(it1, it)
                        }
                    }
                    toPayResult()
                }
            } else if ("0" == response.status) {//未支付
                // Status "0" queues the next poll one second later. Any other status ends the loop
                // without clearing isRefresh, so refreshOrderStatus stays blocked until the pay
                // callback resets the flag.
                handle.postDelayed(runnable, 1000)
            }
        }
        mViewModel.singleData.observe(this@BuyRecordFragment) {
            // An empty result drops the row holding operationGoodsSn; otherwise the first item
            // replaces it. Nothing happens once that row is no longer in the list.
            val index = mAdapter.data.indexOfFirst { row -> row.order_no == operationGoodsSn }
            if (index < 0) return@observe
            if (it.isNullOrEmpty()) {
                mAdapter.data.removeAt(index)
                mAdapter.notifyItemRemoved(index)
            } else {
                val dataList = mAdapter.data
                dataList[index] = it[0]
                mAdapter.notifyItemChanged(index)
            }
        }
        // Receives the group chats requested for appeals, for warehouse contact and from the
        // refund dialog.
        mViewModel.groupChatValue.observe(this) {
            RouterManager.instance.openGroupChatActivity(it.id)
        }
        // Opens a chat about the order at clickPosition, which is the row whose contact button was
        // tapped.
        mViewModel.waiterValue.observe(this) {
            val bean = mAdapter.data[clickPosition]
            RouterManager.instance.openPeerChatActivity(it, "goodsOrder", bean.order_no, "")
        }
        mViewModel.payTypeValue.observe(this) {
            this.mPayTypeList = it
        }
    }

    /**
     * 跳转咨询售后
     */
    private fun enterPeerChat(waiterId: String?) {
        // Both values are required. mGoodsId is set only after a pay-now click.
        if (waiterId != null && mGoodsId != null) {
            RouterManager.instance.openPeerChatActivity(waiterId, "goodsInfo", "", mGoodsId!!)
        }
    }

    /**
     * Order number of the last row opened or cancelled. The singleData observer and the
     * refresh_list event use it to find that row again.
     */
    var operationGoodsSn: String? = null
    var operationPosition = 0
    /**
     * Status filter sent with every list request. It stays "" until lazyLoadData copies a non-null
     * orderStatus argument into it.
     */
    private var mStatus: String? = ""
    private val mAdapter: OrderBuyAdapter by lazy {
        OrderBuyAdapter()
    }


    /**
     * Advances the page before requesting it. requestError undoes the step if the request fails.
     */
    private fun loadData() {
        page++
        isLoadingMore = true
        requestData()
    }

    /**
     * Restarts from page 1, so the userBuyListValue observer replaces the list instead of
     * appending to it.
     */
    private fun refreshData() {
        page = 1
        isLoadingMore = false
        requestData()
    }

    /**
     * The result arrives in operationValue, which reloads the row for operationGoodsSn.
     */
    fun orderOperation(orderNo: String, action: String) {
        showLoading()
        mViewModel.orderOperation(
            orderNo, action
        )
    }

    private fun requestData() {
        showLoading()
        mViewModel.getUserBuyList(mStatus, page, searchKey)
    }

    companion object {
        /**
         * The status is stored under "orderStatus", which lazyLoadData reads back into mStatus.
         */
        fun newInstance(orderStatus: String?): BuyRecordFragment {
            val fragment = BuyRecordFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isUserVisible = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    /**
     * Performs one-time setup of the config request, EventBus, the status filter, the adapter
     * listeners, refresh and search. onDestroyView undoes the EventBus registration.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        //获取售后联系方式
        mViewModel.getConfig("after_sale_service")
        EventBus.getDefault().register(this)
        // The outer let runs even for null, but only a non-null string replaces mStatus.
        arguments?.getString("orderStatus").let {
            it?.let { s -> mStatus = s }
        }

        context?.let {
            mAdapter.setEmptyView(EmptyView(it, null))
        }
        mAdapter.addChildClickViewIds(
            R.id.tv_apply_after_sale,
            R.id.tv_pay_now,
            R.id.tv_contact_customer,
            R.id.tv_contact_experience
        )
        // Remembers the row so that, after the detail screen, a refresh_list event can update it
        // in place.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as OrderBuyBean
            operationPosition = position
            operationGoodsSn = data.order_no
            data.order_no?.let {
                RouterManager.instance.openOrderBuyDetailActivity(it, false, true)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as OrderBuyBean
            clickPosition = position
            when (view.id) {
                //申请退款
                R.id.tv_apply_refund -> {
                    //申诉中选择
                    if (data.order_status == "3") {
                        showApplyRefundDialog(data.order_no!!)
                    } else {
                        ApplyRefundActivity.launch(
                            requireContext(),
                            data.order_no!!,
                            data.order_status
                        )
                    }
                }
                //取消订单
                R.id.tv_cancel_order -> {
                    activity?.let {
                        CommonIosDialog.Builder(it).setTitle("提示")
                            .setContent("确定要取消该订单吗？")
                            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                            .setCancel("取消", null)
                            .setConfirm("确认", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    // Position and order number are recorded only on confirm. A
                                    // dismissed dialog leaves the previous target untouched.
                                    operationPosition = position
                                    operationGoodsSn = data.order_no
                                    data.order_no?.let { no -> orderOperation(no, "cancel") }
                                }
                            }).create().show()
                    }
                }
                //申请售后
                R.id.tv_apply_after_sale -> {
                    enterApplyRefund()
                }
                //立即支付
                R.id.tv_pay_now -> {
                    mGoodsId = data.goods_id.toString()
                    showPayNow(data)
                }
                //联系售后
                R.id.tv_contact_customer -> {
                    //申诉
                    if (data.order_status == "3") {
                        mViewModel.createGroupChat(data.order_no.toString())
                    } else {
                        mViewModel.getWaiter(data.game_id.toString())
                    }

                }
                //联系仓管
                R.id.tv_contact_experience -> {
                    mViewModel.createGroupChat(data.order_no.toString())
                }
            }
        }
        // Pull-to-refresh restarts at page 1, and load-more asks for the next page.
        mBinding.essence.apply {
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadData() }
        }
        mBinding.rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        //搜索
        mBinding.tvSearch.setOnClickListener {
            // Every search restarts paging from page 1 with the new key.
            searchKey = mBinding.editSearch.text.toString().replace(" ", "")
            refreshData()
        }
        // Clearing the field leaves searchKey unchanged until search is tapped again.
        mBinding.ivDeleteSearch.setOnClickListener { //删除
            mBinding.editSearch.setText("")
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Each resume while logged in reloads page 1 and the pay types. A payment confirmed while
     * paused opens the result screen first, and any exception is printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            isResume = true
            if (isPaySuccess) {
                toPayResult()
            }
            if (UserManager.isLogin()) {
                refreshData()
                mViewModel.getPayType()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Clears the flag and any queued poll before opening the result screen, so a late poll cannot
     * open it a second time.
     */
    private fun toPayResult() {
        isPaySuccess = false
        handle.removeCallbacks(runnable)
        RouterManager.instance.openPaySuccessActivity(orderNo)
    }


    /**
     * Only a failing load-more rolls the page back. For example, if page 3 fails, page returns to
     * 2 and the next loadData asks for 3 again. Both indicators are stopped in every case.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        if (isLoadingMore && page > 1) {
            isLoadingMore = false
            page--
        }
        mBinding.essence.finishRefresh()
        mBinding.essence.finishLoadMore()
    }

    /**
     * 展示立即支付弹窗
     */
    private fun showPayNow(data: OrderBuyBean) {
        // order_close_at is in seconds. For example, close at 1000 with now at 940 gives 60, and a
        // past close time is clamped to 0.
        val currentTime = System.currentTimeMillis() / 1000
        var residueTime = data.order_close_at - currentTime
        if (residueTime <= 0) {
            residueTime = 0
        }
        // The dialog is shown only when the activity, pay_amount and mPayTypeList are all
        // non-null. Otherwise the tap does nothing.
        activity?.let { act ->
            data.pay_amount?.let { ld ->
                mPayTypeList?.let {
                    showPayConfirmPop(
                        data.goods_id.toString(),
                        null,
                        act,
                        ld, residueTime, true, it, object : PayConfirmPop.PayTypeListener {
                            /**
                             * 支付方式回调
                             */
                            override fun onCallBack(payType: String, wcp: String?) {
                                weChatPath = wcp
                                mPayType = payType
                                data.order_no?.let {
                                    orderNo = it
                                    // Cleared so that the refreshOrderStatus call after this
                                    // attempt can start a fresh poll.
                                    isRefresh = false
                                    if (payType == PayType.Alipay.types) {//支付宝支付
                                        mViewModel.payOrderAgain(payType, it)
                                    } else if (payType == PayType.WeChat.types) { //微信支付
                                        if (weChatPath == WeChatType.H5.types) {//H5支付
                                            mViewModel.payOrderAgain(
                                                payType,
                                                it,
                                                weChatPath
                                            )
                                        } else if (weChatPath == WeChatType.MiniApp.types) {//微信小程序支付
                                            // Fetches the mini-app config. Its observer launches
                                            // the mini program with the orderNo set above.
                                            mViewModel.getMiniAppServiceConfig("1")
                                        } else if (weChatPath == WeChatType.QrCode.types) {//二维码
                                            mViewModel.payOrderAgain(
                                                payType,
                                                it,
                                                weChatPath
                                            )
                                        }
                                    }
                                }
                            }

                            // Requests a waiter for this game. The shareSalesWaiterValue observer
                            // passes the result to enterPeerChat.
                            override fun onConnectServer() {
                                mViewModel.shareSalesWaiter(
                                    data.game_id.toString(),
                                    "2",
                                    "5"
                                )
                            }
                        })
                }
            }
        }
    }

    /**
     * 申请退款
     */
    private fun enterApplyRefund() {
        RouterManager.instance.openSellServiceActivity("after_sale_service")

    }

    /**
     * 申诉中提示联系售后
     */
    private fun showApplyRefundDialog(orderNo: String) {
        // The confirm button opens a group chat for the order instead of the refund screen.
        activity?.let {
            CommonIosDialog.Builder(it).setTitle("温馨提示")
                .setContent("您的订单已进入换绑环节，暂不支持主动申请退款，您可联系群内客服或售后进行退款").setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                .setCancel("我知道了", null)
                .setConfirm("联系售后", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        mViewModel.createGroupChat(orderNo)
                    }
                }).create().show()
        }
    }

    /**
     * 获取Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // bean.data must be a String, or the cast throws. Only an event whose tag equals this
        // tab's mStatus re-fetches the row for operationGoodsSn.
        when (bean.type) {
            "refresh_list" -> {
                val tag = bean.data as String
                //当前界面刷新
                if (tag.equals(mStatus)) {
                    operationGoodsSn?.let {
                        mViewModel.getSingleData(mStatus, it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Does the same reload as onResume, but without the login check or the pay-result step.
     */
    fun reloadFragment() {
        refreshData()
        mViewModel.getPayType()
    }
}

package com.valneria.message.activity.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.BuyerAddMessageBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.AppUtil
import com.valneria.base.widgets.BuyerReaddMessage
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.common.ReturnOfflinePop
import com.valneria.message.databinding.ActivityGroupChatBinding
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BasePopupView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.HashMap
import java.util.Timer
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity :
    BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {

    //是否是卖方
    private var isSeller = false
    private var buyerAddMessageBean: BuyerAddMessageBean? = null

    //收单支付方式缓存
    private var weChatPath: String? = null
    private var currentMsg: Message? = null
    private var isResume = false
    private var isPaySuccess = false
    private var isRefresh = false
    private var mDetail: GroupChatDetailInfo? = null
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter
    private var mPayTypeList: List<PayTypeBean>? = null
    private var tv_pay: ShapeTextView? = null

    private var receiveMessageWrapperListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Status "-1" and any unknown value end polling without changing the UI. The isFinishing check
     * stops a late reply from touching views or posting again.
     */
    private fun updateOrderStatus(it: OrderStatusBean) {
        if (isFinishing) {
            Log.i("msgId", "isFinishing")
            return
        }
        when (it.status) {
            "0" -> {
                //支付中
                Log.i("msgId", "paying")
                // Each "0" reply posts one more query a second later, so polling is a chain. It
                // stops once a reply other than "0" arrives or the activity is finishing.
                handle.postDelayed(runnable, 1000)
            }
            "1" -> {
                //支付成功
                Log.i("msgId", "paySuccess")
                // The success flag is kept so that onResume can finish the flow if the reply came
                // in while the activity was paused. toPayResult runs here only when resumed.
                isPaySuccess = true
                isRefresh = false
                if (isResume) {
                    it.status_desc
                    toPayResult()
                }
            }
            "-1" -> {
                //支付失败
                Log.i("msgId", "payFail")
            }
        }
    }

    private fun updateEvaluateMessage() {
        val map = HashMap<String, String>()
        map["key"] = "value"
        RongIMClient.getInstance().updateMessageExpansion(
            map,
            "",
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    // 支付中时延迟查询订单状态
    private var handle = Handler()
    private val runnable = Runnable {
        // A posted callback can still run after the activity starts finishing. This return keeps a
        // query from being sent then.
        if (isFinishing) {
            return@Runnable
        }
        // The query uses the uId of the message whose pay dialog was confirmed, which is set in
        // onCallBack.
        mViewModel.querySurchargeOrderStatus(currentMsg?.uId ?: "")
    }

    @JvmField
    var targetId: String? = null
    private var timer: Timer? = null
    override fun initView(bundle: Bundle?) {
        mViewModel.evaluateWaiterTags()
        mViewModel.getPayType()
        mViewModel.getBulletList()
        mViewModel.getConfig("groupchat_fpzn")
        // Without a groupId extra, targetId stays null. No loading indicator or timer is started,
        // and onResume fetches no group detail.
        intent.getStringExtra("groupId")?.let {
            showLoading()
            targetId = it
            timer = Timer()
        }
        isToHome = intent.getBooleanExtra("isToHome", false)
        reConnectIM()
        w.b.a.c.f().v(this)
        initRecyclerView()
        initListener()
        monitorMessageReadState()
        //收消息
        receiveGroupChatMessage()
        //撤回消息
        initRecallMessageListener()
        //点击聊天页面其他地方，隐藏软键盘
        setTouchMsgListNullPlaceHideSoftBoard()
    }


    override fun onBackPressed() {
        back()
    }

    /**
     * The receive listener is removed and the global recall listener is cleared, so neither keeps
     * referring to this closed activity.
     */
    override fun onDestroy() {
        RongIMClient.removeOnReceiveMessageListener(receiveMessageWrapperListener)
        RongIMClient.setOnRecallMessageListener(null)
        w.b.a.c.f().A(this)
        timer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        // Group detail is fetched again on every resume, so changes made while away are shown.
        targetId?.let {
            showLoading()
            mViewModel.getGroupDetail(it)
        }
        try {
            // isResume is set before the flag check so that toPayResult sees the activity as
            // resumed.
            isResume = true
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatusEnable(
        changeClick: Boolean,
        treatyClick: Boolean,
        completeClick: Boolean
    ) {
        textClickEnable(mBinding.tvChangeBinding, changeClick)
        textClickEnable(mBinding.tvTreatySign, treatyClick)
        textClickEnable(mBinding.tvBusinessComplete, completeClick)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchMsgListNullPlaceHideSoftBoard() {
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent?): Boolean {
                    AppUtil.hideKeyboard(mContext)
                    return super.onDown(e)
                }
            })
        mBinding.rvMsgList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Touches are only watched for onDown to hide the keyboard. Returning false leaves
            // scrolling and item clicks to the list.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
        })
        // Returning false does not consume the touch, so child views still get it.
        mBinding.flRoot.setOnTouchListener { _, _ ->
            AppUtil.hideKeyboard(mContext)
            false
        }
        mGroupChatAdapter.setOnItemClickListener { _, _, _ ->
            AppUtil.hideKeyboard(mContext)
        }
        // Returning false leaves the long click unconsumed.
        mGroupChatAdapter.setOnItemLongClickListener { _, _, _ ->
            false
        }
    }

    /**
     * Each LiveData value is handed to a handler together with this activity, which then updates
     * the views.
     */
    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
            surchargeOrderStatusValue.observe(mContext) {
                onSurchargeOrderStatus(this@GroupChatActivity, it)
            }
            orderStatusValue.observe(mContext) {
                onOrderStatus(this@GroupChatActivity, it)
            }
            payOrderInfoValue.observe(mContext) {
                onPayOrderInfo(this@GroupChatActivity, it)
            }
            miniAppConfigValue.observe(mContext) {
                onMiniAppConfig(this@GroupChatActivity, it)
            }
            payTypeValue.observe(mContext) {
                onPayTypeList(this@GroupChatActivity, it)
            }
            /**
             * 群详情
             */
            groupDetailValue.observe(mContext) {
                onGroupDetail(this@GroupChatActivity, it)
            }
            /**
             * 公告消息
             */
            bulletListValue.observe(mContext) {
                onBulletList(this@GroupChatActivity, it)
            }
            /**
             * 业务规则
             */
            businessRuleValue.observe(mContext) {
                onBusinessRule(this@GroupChatActivity, it)
            }
            /**
             * 提示消息
             */
            remindMessageValue.observe(mContext) {
                onRemindMessage(this@GroupChatActivity, it)
            }
            /**
             * 群状态
             */
            groupStatusValue.observe(mContext) {
                onGroupStatus(this@GroupChatActivity, it)
            }
            /**
             * 按钮权限
             */
            buttonCanClickValue.observe(mContext) {
                onButtonCanClick(this@GroupChatActivity, it)
            }
            /**
             * 群服务员信息
             */
            getWaiterInfoValue.observe(mContext) {
                onWaiterInfo(this@GroupChatActivity, it)
            }
            /**
             * 获取合同的url
             */
            treatyUrlValue.observe(mContext) {
                onTreatyUrl(this@GroupChatActivity, it)
            }
            /**
             * 客服离开
             */
            writerLeaveValue.observe(mContext) {
                onWriterLeave(this@GroupChatActivity, it)
            }
            /**
             * 服务员标签评价
             */
            evaluateTagsValue.observe(mContext) {
                onEvaluateTags(this@GroupChatActivity, it)
            }
            /**
             * 转账保护的配置
             */
            safeguardConfigValue.observe(mContext) {
                onSafeguardConfig(this@GroupChatActivity, it)
            }
        }
    }

    @w.b.a.m(threadMode = ThreadMode.MAIN)
    fun getEvent(eventBean: EventBean) {
        when (eventBean.type) {
            "get_treaty_url" -> {
                targetId?.let {
                    mViewModel.getGroupDetail(it)
                }
            }
        }
    }

    private var isToHome = false

    /**
     * The pending poll is removed and the flag is cleared first, so a later onResume does not run
     * this twice. The pay button is then greyed out and disabled.
     */
    private fun toPayResult() {
        handle.removeCallbacks(runnable)
        isPaySuccess = false
        currentMsg?.apply {
            // This marks is_append as "1" in currentMsg's expansion map, if one exists. Nothing is
            // sent anywhere here.
            expansion?.set("is_append", "1")
        }
        tv_pay?.shapeDrawableBuilder?.m0(
            mContext.resources.getColor(
                R.color.black_d8
            )
        )?.R()

        tv_pay?.isEnabled = false
    }

    /**
     * Only the text colour changes. Whether the view can be clicked is left as it is.
     */
    private fun textClickEnable(view: TextView, enable: Boolean) {
        //可以点击
        if (enable) {
            view.setTextColor(resources.getColor(R.color.black_333))
        } else {
            view.setTextColor(resources.getColor(R.color.black_777))
        }
    }

    private fun showSelect(needShow: Boolean) {
        if (needShow) {
            mBinding.llSelect.visibility = View.VISIBLE
            // The list scrolls to the bottom whenever the select panel is made visible.
            scrollToPositionBottom()
        } else {
            mBinding.llSelect.visibility = View.GONE
        }
    }

    private fun showBuyerPayDialog(message: Message) {
        buyerAddMessageBean =
            h.o.c.f().n(
                (message.content as BuyerReaddMessage).content,
                BuyerAddMessageBean::class.java
            )
        // If pay types have not loaded yet, no dialog is shown.
        mPayTypeList?.let {
            showPayConfirmPop(
                null,
                mDetail?.game_area_service,
                mContext,
                buyerAddMessageBean?.pay_amount,
                0L,
                false,
                it,
                object : PayConfirmPop.PayTypeListener {
                    // currentMsg is only set on confirm, so polling and toPayResult always refer
                    // to the message the user paid from.
                    override fun onCallBack(payType: String, wcp: String?) {
                        currentMsg = message
                        Log.i("msgId", "2=${currentMsg?.uId}")
                        weChatPath = wcp
                        isRefresh = false
                        // Alipay, WeChat H5 and WeChat QR create the order at once. MiniApp first
                        // requests its config, and the miniAppConfigValue observer carries on from
                        // there. Any other pay type or WeChat path does nothing.
                        when (payType) {
                            //支付宝
                            PayType.Alipay.types -> {
                                createSurchargeOrder(payType)
                            }
                            //微信
                            PayType.WeChat.types -> {
                                when (weChatPath) {
                                    WeChatType.H5.types -> {
                                        createSurchargeOrder(payType)
                                    }
                                    WeChatType.MiniApp.types -> {
                                        //获取小程序配置
                                        mViewModel.getMiniAppServiceConfig("1")
                                    }
                                    WeChatType.QrCode.types -> {
                                        createSurchargeOrder(payType)
                                    }
                                }
                            }
                        }
                    }
                    override fun onConnectServer() {
                    }

                }
            )
        }
    }

    private var writerOffLine = false

    private fun showOfflineDialog() {
        CommonIosDialog.Builder(mContext)
            .setTitle("温馨提示")
            .setContent("当前暂无人工客服在线，为了您的交易安全，在无客服在场的情况下群内聊天及操作暂时关闭 您在等待客服期间可提前了解群内交易流程")
            .setMode(CommonIosDialog.Mode.SINGLE_MODE)
            .setConfirm("我知道了", null)
            .create()
            .show()
    }

    private fun showOfflinePop() {
        val xpop = h.r.b.b.b(mContext)
            .S(true)
            .U(false)
            .n0(h.r.b.e.b.TranslateFromRight)
            .s0(object : h.r.b.g.i() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // After the pop closes, the offline banner is shown only when the writer is
                    // offline and the user is not the seller.
                    if (writerOffLine && !isSeller){
                        mBinding.tvOffline.visibility = View.VISIBLE
                    }
                }
            })
            .t(ReturnOfflinePop(mContext).with(object : ReturnOfflinePop.OnReturnListener {}))
        // The pop is only shown while it reports being dismissed, so it does not open twice.
        if (xpop.isDismiss) {
            xpop.show()
        }
    }
}

/*
 * Shows a single goods listing and lets the viewer buy, bargain, consult, collect or share it, or
 * lets the seller delete, edit, or change the listing's shelf status. initView reads the goods id
 * and flags from the intent, fires the first ViewModel requests and wires every click and the
 * scroll listener. The goodsDetailValue observer in createObserve stores the result in bean, which
 * drives initData, the banner, the discount views and the tab fragments. Most click handlers read
 * bean, isFromSeller, isCollect and consultKind, so they do nothing useful until the detail has
 * arrived. Three timers run alongside: a 60-second consult tip, a per-second bargain countdown,
 * and a one-shot game-pool report; onPause, onResume and onDestroy stop or restart them.
 */
package com.valneria.home.activity.goods.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsPublishStatus
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.home.widgets.CompensatePop
import com.valneria.base.dialog.ConsultSelectClickCallback
import com.valneria.base.dialog.GoodsMoreAttachPopup
import com.valneria.base.dialog.showBargainPriceCenterPop
import com.valneria.base.dialog.showConsultSelectDialog
import com.valneria.base.dialog.showConsultSellerBottomPop
import com.valneria.base.dialog.showDecreasePricePop
import com.valneria.base.dialog.showSafeguardBottomPop
import com.valneria.base.dialog.showServerGuardBottomPop
import com.valneria.base.dialog.showTransactionBottomPop
import com.valneria.base.ext.getImUnreadPoint
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.initFloatView
import com.valneria.base.ext.openMsgFloatView
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.updateMsgRedView
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.StatusBarUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.home.R
import com.valneria.home.activity.order.OrderConfirmActivity
import com.valneria.home.adapter.GoodsBannerAdapter
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.ActivityGoodsNewDetailBinding
import com.valneria.home.fragment.detail.GameAccountInfoFragment
import com.valneria.home.fragment.detail.GameImgListFragment
import com.valneria.home.fragment.detail.GameProcessFragment
import com.valneria.home.widgets.SharePop
import com.valneria.home.widgets.showDiscountMixtureBottomPop
import com.valneria.home.widgets.showDiscountSingleBottomPop
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import net.center.blurview.ShapeBlurView
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class reference.
 */
@Route(path = "/ModuleHome/GoodsDetailActivity")
class GoodsDetailActivity :
    BaseVMBActivity<GoodsDetailViewModel, ActivityGoodsNewDetailBinding>(R.layout.activity_goods_new_detail) {

    /**
     * Last loaded goods detail. It stays null until goodsDetailValue first emits, and most
     * handlers go through bean?.run, so a tap made before loading finishes is ignored.
     */
    var bean:GoodsDetailBean? = null
    /**
     * Filled by the shareUrlValue observer. SharePop receives a lambda that returns this field, so
     * the popup reads whatever value has arrived by the time it asks for it.
     */
    var shareBean:ShareBean? = null

    /**
     * Scroll distance in pixels (100dp) over which the top bars cross-fade; any scroll beyond it
     * shows the solid bar.
     */
    private var barHeight = 0
    /**
     * Pixel offset (80dp) subtracted from section tops, both when jumping to a section and when
     * deciding which section tab to highlight, so a section starts below the sticky bar.
     */
    private var titleHeight = 0
    /**
     * Once the scroll position reaches the screen height, the back-to-top button appears.
     */
    private var screenHeight = 0
    /**
     * One-shot timer for the game-pool report. It stays non-null after it fires or is cancelled,
     * which stops a reloaded detail from scheduling a second report.
     */
    private var phoneTimer:Timer? = null
    /**
     * Repeats every second while a bargain countdown is on screen; it cancels itself when the
     * countdown reaches zero.
     */
    private var mTimer:Timer? = null
    /**
     * Created once by startCountTime and then restarted from a full minute on each call. onPause
     * cancels it.
     */
    private var countDownTimer:CountDownTimer? = null
    /**
     * Publish status passed in by the caller. It is compared with the GoodsPublishStatus types to
     * choose which seller controls to show; when it is null, no seller controls are turned on.
     */
    private var mOrderStatus:String? = null
    /**
     * Sent back unchanged inside the EventBus events posted after a delete or a shelf change, so
     * whoever listens knows which tab the goods came from.
     */
    private var mTabStatus:String? = null
    private var safeguardConfigBean:ConfigBean? = null
    /**
     * Mirrors the favourite state. It decides whether the collect button sends a create request or
     * a delete request, and it is updated from both the detail and the collect responses.
     */
    private var isCollect = false
    /**
     * Set from the intent. When true, the bottom bar stays hidden and the reduction and bargain
     * hints are not shown.
     */
    private var isHideBottom = false
    /**
     * Only ever set to true, in initData, when the logged-in user's id matches the seller id. It
     * hides buyer actions and blocks consulting on your own goods.
     */
    private var isFromSeller = false
    /**
     * Defaults to "0" rather than null, so initView still requests a detail when the launching
     * intent carries no goodsId extra.
     */
    var mGoodsId:String? = "0"
    /**
     * Taken from the intent and passed through unchanged to OrderConfirmActivity along with
     * waiter_sales_id.
     */
    private var consultationId:String? = null
    private var waiter_sales_id:String? = null
    /**
     * Quick-reply texts for the consult-seller popup. While this is null, the consult-seller tap
     * shows nothing.
     */
    private var consultSellerTexts:MutableList<String>? = null
    /**
     * Steps shown by the transaction popup, loaded by getLibertyConfig; the transaction tap does
     * nothing until this arrives.
     */
    private var processList:MutableList<LibertyConfigBean>? = null
    /**
     * Set just before each shareSalesWaiter request, so the single result observer can tell a
     * consult request, which opens chat, from the follow-up to a bargain, which does not.
     */
    private var consultKind = "1"  //1为进入会话咨询  2为议价
    private var mAdapter = HomeTabAdapter()
    private var goodsSn:String? = ""

    /**
     * Service assurances that have a non-blank title, rebuilt on every detail load. Both safeguard
     * popups read this list.
     */
    private var safeguardPopContent = mutableListOf<GoodsDetailBean.ServiceAssurance>()

    /**
     * Observers are registered against the activity lifecycle, so each response updates the UI
     * only while the screen is active, and several of them end with finish() or a navigation.
     */
    override fun createObserve() {
        super.createObserve()
        // Response to goodsInitialWaiter, which is used for goods of type 3; the returned waiter
        // id opens a peer chat about this goods.
        mViewModel.initialWaiterValue.observe(mContext) {
            enterPeerChat(it)
        }
        mViewModel.copyWritingConfigValue.observe(mContext) {
            // The config content is split on commas and empty pieces are dropped, so "a,,b" gives
            // ["a","b"]. If the content is null, the list stays null.
            consultSellerTexts = it.content?.split(",")?.filter { it.isNotEmpty() }?.toMutableList()
        }
        mViewModel.userConsultationValue.observe(mContext){
            // A successful consultation greys the consult-seller text but does not disable it; the
            // toast points the user to system messages.
            mBinding.tvConsultSeller?.setTextColor(resources.getColor(R.color.color_222222_20))
            ToastUtil.showTips("消息已发送，\n请注意查收系统消息")
        }
        // Main render path. It runs on the first load and again whenever the bargain countdown
        // reaches zero and reloads the detail.
        mViewModel.goodsDetailValue.observe(mContext) {result ->
            val tvView = mBinding.included.clHomeMsg
            val ivView = mBinding.included.tvMsgRedPoint
            /** 处理消息小红点 */
            getImUnreadPoint(tvView, ivView, 248F)
            // Pairs with the showLoading call in initView. Later reloads from the bargain timer
            // never call showLoading.
            hideLoading()
            bean = result
            bean?.run {

                // Analytics reporting is wrapped in try/catch so that a failure here cannot stop
                // the rest of the detail from rendering.
                try {

                    val map = mutableMapOf<String,String>()
                    map["goods_id"] = mGoodsId.toString()
                    map["goods_platform"] = this.game_name.toString()
                    onUmengEventMap("Goods_Detail",map)

                } catch (e: Exception){
                    e.printStackTrace()
                }
                game_id?.let {
                    // Recommended goods for the same game are requested on every detail emission;
                    // their result replaces the adapter's data.
                    mViewModel.getRecommendGoods(it.toInt())
                }

                // The detail is written to CacheManager for other screens to read; onDestroy
                // overwrites it with an empty GoodsDetailBean.
                CacheManager.saveGoodsDetail(this)
                initBanner(this.img_list_str)
                initData(this)
                // initView also calls uploadDelay, but it schedules nothing while bean is null.
                // The first emission schedules the report, and later emissions skip it because
                // phoneTimer is already set.
                if (phoneTimer == null){
                    uploadDelay()
                }
            }
        }
        // The result only confirms success. isCollect and the icon change here rather than when
        // the tap happens.
        mViewModel.collectValue.observe(this) {
            MobclickAgent.onEvent(this, "goods_collect")
            ToastUtil.showShortInCenter(this, "商品收藏成功")
            isCollect = true
            mBinding.ivCollect?.setImageResource(R.mipmap.ic_collect)
        }
        mViewModel.collectDeleteValue.observe(this) {
            hideLoading()
            ToastUtil.showShortInCenter(this, "取消收藏")
            isCollect = false
            mBinding.ivCollect?.setImageResource(R.mipmap.ic_no_collect)
        }
        // Posts "delete_item" with the originating tab so the list can update, then closes the
        // screen.
        mViewModel.deleteGoodsValue.observe(this) {
            hideLoading()
            ToastUtil.showShortInCenter(this, "商品已删除")
            EventBus.getDefault().post(EventBean("delete_item",mTabStatus))
            finish()
        }
        // The Boolean tells putting on shelf (true, "up_goods") apart from taking off shelf
        // (false, "down_goods"); both post the event with mTabStatus and close the screen.
        mViewModel.setGoodsStatusValue.observe(this) {
            hideLoading()
            val msg = if(it) "商品上架成功" else "商品下架成功"
            val msgKey = if(it) "up_goods" else "down_goods"
            EventBus.getDefault().post(EventBean(msgKey,mTabStatus))
            ToastUtil.showShortInCenter(this, msg)
            finish()
        }
        mViewModel.shareUrlValue.observe(this){
            shareBean = it
        }
        mViewModel.waiterValue.observe(this) {
            enterPeerChat(it)
        }
        mViewModel.libertyConfigList.observe(mContext) {
            processList = it
        }
        // Stores the security config; its content is opened as a web page when the floating
        // safeguard view is tapped.
        mViewModel.safeguardConfigValue.observe(this) {
            safeguardConfigBean = it
        }
        mViewModel.recommendGoodsList.observe(this){
            mAdapter.setNewInstance(it)
        }
        // After a bargain is saved, consultKind becomes "2" before shareSalesWaiter runs, so the
        // shared waiter observer below will not open a chat for this request.
        mViewModel.submitBargainSuccess.observe(this){
            hideLoading()
            ToastUtil.showShortInCenter(this, "砍价信息提交成功")
            bean?.run {
                consultKind = "2"
                mViewModel.shareSalesWaiter(this.game_id.toString(),"2","2")
            }
        }
        // Receives results from the consult dialog, the recommended-waiter path and the bargain
        // follow-up alike; consultKind tells them apart.
        mViewModel.shareSalesWaiterValue.observe(mContext) {
            /** 仅咨询时进入会话 */
            if (consultKind == "1" && it != null){
                enterPeerChat(it)
            }
        }

    }


    /**
     * EventBus delivers these on the main thread. "click_msg_tab" clears the message red dot and
     * the refresh events set it; this screen posts "click_msg_tab" itself when its floating
     * message view is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when(bean.type) {
            "click_msg_tab" ->{
                /** 处理消息小红点 */
                val tvView = mBinding.included.clHomeMsg
                val ivView = mBinding.included.tvMsgRedPoint
                updateMsgRedView(0, tvView, ivView, 248F)
            }
            "refresh_message","refresh_peer_message" ->{
                /** 处理消息小红点 */
                val tvView = mBinding.included.clHomeMsg
                val ivView = mBinding.included.tvMsgRedPoint
                updateMsgRedView(1, tvView, ivView, 248F)
            }
        }
    }

    /**
     * Extras are read before any request because mGoodsId, the flags and the ids passed to later
     * screens all come from the intent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        intent?.getStringExtra("waiter_sales_id")?.let {
            waiter_sales_id = it
        }

        intent?.getStringExtra("goodsId")?.let {
            mGoodsId = it
        }
        intent?.getStringExtra("orderStatus")?.let {
            mOrderStatus = it
        }
        intent?.getStringExtra("tabStatus")?.let {
            mTabStatus = it
        }

        intent?.getStringExtra("consultationId")?.let {
            consultationId = it
        }

        // Read with a default of false, so a caller that does not pass the flag gets the normal
        // bottom bar.
        intent?.let {
            isHideBottom = it.getBooleanExtra("isHideBottom",false)
        }


        // The detail and the share link are requested together; only the detail response hides the
        // loading indicator.
        mGoodsId?.let {
            showLoading()
            mViewModel.getGoodsDetail(it)
            mViewModel.shareUrl(it)
        }

        // Loads the security config under the key held in ConfigUtils; the observer stores it in
        // safeguardConfigBean for the floating view.
        mViewModel.getConfig(ConfigUtils().getConfigValue("goods_security_config_key") as String)
        /** 咨询商家 */
        mViewModel.getCopyWritingConfig("consult_seller")
        // Converted to pixels once here, because the scroll listener compares them against raw
        // pixel offsets on every scroll.
        barHeight = ScreenUtil.dp2px(mContext,100f)
        titleHeight = ScreenUtil.dp2px(mContext,80f)
        screenHeight = ScreenUtil.getScreenHeight(mContext)
        mBinding.run {
            /** 浮动View的点击事件处理 */
            initFloatViews(clDetailCustomer)
            initFloatViews(included.clHomeMsg)
            // Every clickable view shares one clickListener, which dispatches on view id.
            tvMoreOperate.setOnClickListener(clickListener)
            tvContactAccountBusiness.setOnClickListener(clickListener)
            ivCollect.setOnClickListener(clickListener)
            tvBuy.setOnClickListener(clickListener)
            tvDelete.setOnClickListener(clickListener)
            tvUpGoods.setOnClickListener(clickListener)
            tvDownGoods.setOnClickListener(clickListener)
            tvEditGoods.setOnClickListener(clickListener)
            clSafeguard?.setOnClickListener(clickListener)
            clRepay?.setOnClickListener(clickListener)
            clTransaction.setOnClickListener(clickListener)
            clProtection?.setOnClickListener(clickListener)
            llSafeguard.setOnClickListener(clickListener)
            ivToolBack.setOnClickListener(clickListener)
            llProduct.setOnClickListener(clickListener)
            llDetail.setOnClickListener(clickListener)
            llRecommend.setOnClickListener(clickListener)
            ivOvalBack.setOnClickListener(clickListener)
            ivOvalShare.setOnClickListener(clickListener)
            ivOvalCustomer.setOnClickListener(clickListener)
            llBottomCustomer.setOnClickListener(clickListener)
            ivTop.setOnClickListener(clickListener)
            llBargain.setOnClickListener(clickListener)
            ivBargainClose.setOnClickListener(clickListener)
            ivSafeguardClose.setOnClickListener(clickListener)
            tvDecreasePrice.setOnClickListener(clickListener)
            tvConsultSeller.setOnClickListener(clickListener)
            clProtection.setOnClickListener(clickListener)
            ivCloseTips.setOnClickListener(clickListener)
            llTips.setOnClickListener(clickListener)

            // The blur view is sized to exactly the status-bar height, so only the area behind the
            // status bar is blurred.
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(mContext))
            blurView.layoutParams = lp
            blurView.refreshView(ShapeBlurView.build(mContext).setBlurMode(0).setBlurRadius(25F).setOverlayColor(Color.parseColor("#b3000000")))

            // Splits scrolling into three zones: at the very top only the transparent top bar
            // shows, within barHeight the two bars cross-fade, and beyond it the solid bar shows
            // and the section tabs follow the scroll position.
            nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                try {
                    val countScrollY = abs(scrollY)
                    when {
                        // Example: at a density of 3, barHeight is 300px, so any scroll past 300px
                        // lands in this branch and shows clBar fully opaque.
                        countScrollY > barHeight -> {
                            clBar.visibility = View.VISIBLE
                            clTop.visibility = View.GONE
                            clBar.alpha = 1F
                            // The back-to-top button is toggled only when its visibility actually
                            // needs to change.
                            if (countScrollY >= screenHeight){
                                if (ivTop.visibility != View.VISIBLE){
                                    ivTop.visibility = View.VISIBLE
                                }
                            }else{
                                if (ivTop.visibility == View.VISIBLE){
                                    ivTop.visibility = View.GONE
                                }
                            }
                            when {
                                // Sections are tested from the bottom of the page upward, so the
                                // lowest section whose top has passed the title bar wins.
                                scrollY >= rvRecommend.top - titleHeight -> {
                                    recommendButton()
                                }
                                scrollY >= llSectionDetail.top - titleHeight -> {
                                    detailButton()
                                }
                                else -> {
                                    productButton()
                                }
                            }

                        }
                        // At the top the product tab is re-highlighted and the bars are reset,
                        // because the fade branch may have left partial alpha values.
                        countScrollY == 0 -> {
                            productButton()
                            clBar.visibility = View.GONE
                            clTop.visibility = View.VISIBLE
                            clBar.alpha = 0F
                            clTop.alpha = 1F
                        }
                        else -> {
                            clBar.visibility = View.VISIBLE
                            clTop.visibility = View.VISIBLE
                            // Fraction of barHeight scrolled. With barHeight 300 and scrollY 150,
                            // 150*100/300/100 gives 0.5, so each bar is at half opacity.
                            val alpha =abs(countScrollY * 100F)/barHeight/100F
                            clBar.alpha = alpha
                            clTop.alpha = 1 - alpha
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } )
        }
        // The recommend list is set up once; only its data changes when recommendGoodsList emits.
        initRecommendList()

        // Schedules nothing at this point unless bean is already set; the report is normally
        // scheduled from the detail observer.
        uploadDelay()
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    /**
     * Any branch that sends the user to login uses return to leave onMultiClick before its action
     * runs.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {

                when(v?.id) {
                    // Tapping the tip bar hides it and goes straight to the recommended waiter
                    // flow.
                    R.id.ll_tips -> {
                        mBinding.llTips.visibility = View.GONE
                        enterRecommendWaiter()
                    }
                    R.id.iv_close_tips -> {
                        mBinding.llTips.visibility = View.GONE
                    }
                    R.id.cl_protection -> {
                        MobclickAgent.onEvent(mContext, "view_safety")
                        showServerGuardBottomPop(mContext,safeguardPopContent,"服务保障")
                    }
                    R.id.tv_more_operate -> {
                        showMoreOperateDialog(v)
                    }
                    R.id.tv_contact_account_business -> {
                        openConnectRetrieveActivity()
                    }
                    R.id.tv_decrease_price -> {
                        // The current list price seeds the decrease-price popup, so the detail
                        // must be loaded and its price must parse as a float.
                        val parseFloat = bean?.price!!.toFloat()
                        showDecreasePricePop(mContext,parseFloat, DecreasePriceCallback(this@GoodsDetailActivity))
                    }
                    R.id.iv_tool_back,R.id.iv_oval_back -> {
                        finish()
                    }
                    R.id.iv_collect -> {
                        // Collecting requires a login; the request is chosen by isCollect, and the
                        // icon updates only when the response arrives.
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        if (this@GoodsDetailActivity.isCollect){
                            mGoodsId?.let {
                                mViewModel.userCollectDelete(it)
                            }
                        }else{
                            mGoodsId?.let {
                                mViewModel.userCollectCreate(it)
                            }
                        }
                    }
                    R.id.ll_bottom_customer,
                    R.id.iv_oval_customer -> {
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        // While the timed tip bar is showing, the customer buttons go through the
                        // recommended waiter; otherwise type 3 goods use the official waiter and
                        // other goods show the consult dialog.
                        if (mBinding.llTips.visibility == View.GONE){
                            MobclickAgent.onEvent(mContext, "contact_service")
                            if(bean?.type == 3){
                                officialShareSales()
                            }else{
                                showConsultDialog()
                            }
                        }
                        else{
                            enterRecommendWaiter()
                        }
                    }
                    R.id.tv_buy -> {
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        // Type 3 goods always go to an official chat. Other goods need identity
                        // verification ("1"); verified buyers whose game area contains "微信" see a
                        // WeChat reminder before order confirmation.
                        if (bean?.type == 3){
                            officialShareSales()
                        }else if (UserManager.getIdVerify() == "1"){
                            // If game_area_service is null, a verified buyer's tap does nothing.
                            bean?.game_area_service?.let {
                                if (it.contains("微信")){
                                    showWechatBuyTip()
                                }else{
                                    enterOrderConfirmActivity()
                                }
                            }
                        }else{
                            // Buyers who are not verified are sent to the authentication screen
                            // instead of the order flow.
                            RouterManager.getInstance().openAuthenticationActivity(false)
                        }
                    }
                    R.id.tv_delete -> {
                        showDeleteDialog()
                    }
                    // Both shelf buttons go through a confirmation dialog; true puts the goods on
                    // shelf and false takes them off.
                    R.id.tv_up_goods -> {
                        showChangeGoodsDialog(true)
                    }
                    R.id.tv_down_goods -> {
                        showChangeGoodsDialog(false)
                    }
                    R.id.tv_edit_goods -> {
                        // Editing reopens the release flow with this goods id.
                        bean?.id?.let {
                            RouterManager.getInstance().openSelectGameReleaseActivity(goodsId = it)
                        }
                    }
                    R.id.cl_repay -> {
                        // The compensation popup is shown only when the detail carries
                        // protection_introduce text.
                        bean?.protection_introduce?.let {
                            CompensatePop(mContext,it)
                        }
                    }
                    R.id.ll_safeguard,
                    R.id.cl_safeguard ->{
                        MobclickAgent.onEvent(this@GoodsDetailActivity,"view_safety")
                        showSafeguardBottomPop(mContext,safeguardPopContent)
                    }
                    R.id.cl_transaction -> {
                        processList?.let {
                            // The popup title depends on the goods type; the tap does nothing
                            // until processList has loaded.
                            showTransactionBottomPop(mContext,it, if (bean!!.type == 3) "客服全程跟进交易" else "智能安全交易")
                        }
                    }
                    R.id.ll_product -> {
                        // The section jumps below use the same titleHeight offset as the scroll
                        // listener, so the tab highlight matches where the page lands.
                        mBinding.nestedScrollView.scrollTo(0,0)

                    }
                    R.id.ll_detail -> {
                        mBinding.nestedScrollView.scrollTo(0,mBinding.llSectionDetail.top - titleHeight)
                    }
                    R.id.ll_recommend -> {
                        mBinding.nestedScrollView.scrollTo(0,mBinding.rvRecommend.top - titleHeight)
                    }
                    R.id.iv_oval_share -> {
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        // Sharing requires a login; the popup pulls shareBean through the lambda
                        // rather than a copy taken at this moment.
                        SharePop(mContext, SharePopClickListener(this@GoodsDetailActivity)) { shareBean }
                    }
                    R.id.iv_top -> {
                        mBinding.nestedScrollView.scrollTo(0,0)
                        mBinding.ivTop.visibility = View.GONE
                    }
                    R.id.ll_bargain -> {
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        try {
                            val priceString = mBinding.tvPrice.text.toString()
                            // The starting value is the price currently displayed, which can be
                            // the lower bargain price; if it does not parse, the exception is
                            // caught and no popup opens.
                            showBargainPriceCenterPop(mContext,priceString.toFloat()) {
                                showLoading()
                                // it is the price entered in the bargain popup;
                                // submitBargainSuccess later shows a toast and starts the
                                // follow-up.
                                mGoodsId?.let { id ->
                                    mViewModel.submitBargain(id, it)
                                }
                            }
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    R.id.iv_bargain_close -> {
                        mBinding.llBargainBottomTips.visibility = View.GONE
                    }
                    R.id.iv_safeguard_close -> {
                        mBinding.clDetailCustomer.visibility = View.GONE
                    }
                    R.id.tv_consult_seller -> {
                        if (!UserManager.isLogin()){
                            OneKeyLoginUtil().toLogin(mContext)
                            return
                        }
                        // A seller viewing their own goods gets a tip instead of the consult
                        // popup.
                        if (isFromSeller){
                            ToastUtil.showTips("不能对自己的商品进行咨询")
                            return
                        }
                        onUmengEvent("Ask_click")
                        // The popup appears only after the copy-writing config has arrived; the
                        // chosen text is sent with the goods id.
                        consultSellerTexts?.let {
                            showConsultSellerBottomPop(mContext,it) {
                                mGoodsId?.let { id ->
                                    mViewModel.userConsultation(id, it)
                                }
                            }
                        }
                    }

                    else -> {}
                }
        }
    }

    /**
     * An empty list hides the banner with INVISIBLE, which keeps its space, and sets the counter
     * to "0". Otherwise the counter reads "1/N" and follows the page, so page index 2 of 3 shows
     * "3/3".
     */
    @SuppressLint("SetTextI18n")
    private fun initBanner(list: List<GoodsDetailBean.ImageListStr>) {
        if (list.isEmpty()){
            mBinding.detailBanner.visibility = View.INVISIBLE
            mBinding.tvBannerIndex.text = "0"
            return
        }
        mBinding.tvBannerIndex.text = "1/${list.size}"
        mBinding.detailBanner.run {
            visibility = View.VISIBLE
            setAdapter(GoodsBannerAdapter(list))
            setIntercept(false)
            isAutoLoop(false)
            setOnBannerListener(object : OnBannerListener<GoodsDetailBean.ImageListStr> {
                override fun OnBannerClick(data: GoodsDetailBean.ImageListStr?, position: Int) {
                    // Opens the full-screen preview at the tapped image, without the goods detail
                    // button.
                    CustomImagePreview.getInstance().setContext(this@GoodsDetailActivity).setImageListStr(list)
                        .setIndex(position).setShowGoodsDetailButton(false).start()
                }
            })
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    mBinding.tvBannerIndex.text = "${position + 1}/${list.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })
        }
    }

    /**
     * Lays out every detail-dependent view in a fixed order, then builds the discount views and
     * tabs. It is rerun on each detail emission and resets only some of the views it shows.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun initData(bean: GoodsDetailBean) {

        bean.run {

            // Type 3 goods load one process config; all other types load another and also start
            // the consult tip timer.
            if (this.type == 3){
                mViewModel.getLibertyConfig("7")
            }else{
                mViewModel.getLibertyConfig("1")
                startCountTime()
            }

            val userId = UserManager.getUser()?.id
            // An empty user id never matches, so a logged-out viewer is never treated as the
            // seller.
            if (!TextUtils.isEmpty(userId) && this.seller_id == userId){
                isFromSeller = true
            }

            mBinding.run {
                // Online status 1 shows "seller online". Otherwise, up to 4 hours offline shows
                // the hour count (3 gives "3小时前在线"), and anything over 4 hides the label.
                when(bean.online_status){
                    1 -> {
                        tvOnlineStatus?.visibility = View.VISIBLE
                        val drawable = resources.getDrawable(R.drawable.shape_5r_44cd38_bg)
                        tvOnlineStatus?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        tvOnlineStatus?.text = "卖家在线"
                    }
                    else -> {
                       if (bean.offline_hour > 4){
                           tvOnlineStatus?.visibility = View.INVISIBLE
                       } else {
                           tvOnlineStatus?.visibility = View.VISIBLE
                           tvOnlineStatus?.text = "${bean.offline_hour}小时前在线"
                           val drawable = resources.getDrawable(R.drawable.shape_5r_d8_bg)
                           tvOnlineStatus?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                       }
                    }
                }
                // Type 3 goods hide the seller-side blocks and sharing; all other types hide the
                // customer-service and protection blocks instead.
                if (bean.type == 3){
                    clSafeguard?.visibility = View.GONE
                    clRepay?.visibility = View.GONE
                    flKeyword?.visibility = View.GONE
                    llBuyerService?.visibility = View.GONE
                    ivOvalShare?.visibility = View.GONE
                    tvOnlineStatus?.visibility = View.GONE
                }else{
                    clCustomerService?.visibility = View.GONE
                    clProtection?.visibility = View.GONE
                }
                // Hides the bottom bar for the hide flag or for the seller. clSeller is hidden
                // here, but the status block further down can make it visible again.
                if (isHideBottom || isFromSeller){
                    clBottom?.visibility = View.GONE
                }else{
                    clBottom?.visibility = View.VISIBLE
                    tvConsultSeller?.visibility = View.VISIBLE
                    if (bean.type == 3){
                        tvConsultSeller?.visibility = View.GONE
                    }
                    clBottomButton?.visibility = View.VISIBLE
                    clSeller?.visibility = View.GONE
                }
                // goodsItemTitle takes priority over goods_title; if both are blank, the title
                // view is hidden.
                if (bean.goodsItemTitle.isNullOrBlank()){
                    if (bean.goods_title.isNullOrBlank()){
                        tvTitle?.visibility = View.GONE
                    }else{
                        showTitleView(tvTitle,bean.goods_title!!)
                    }
                }else{
                    showTitleView(tvTitle,bean.goodsItemTitle!!)
                }
                if (bean.goods_sparkle.isNullOrEmpty()){
                    tvGoodsSparkle?.visibility = View.GONE
                }else{
                    tvGoodsSparkle?.visibility = View.VISIBLE
                    tvGoodsSparkle.text = bean.goods_sparkle
                }
                bean.leisure_time_str?.run {
                    tvLeisureTime?.text = this
                }
                bean.leisure_time_end_str?.run {
                    tvLeisureTimeEnd?.text = this
                }
                if (bean.goodsItemKeyword.isNullOrEmpty()){
                    flKeyword?.visibility = View.GONE
                }else{
                    flKeyword?.visibility = View.VISIBLE
                    initKeyWordItem(bean.goodsItemKeyword!!)
                }
                // A missing shelf time hides the label instead of leaving old text on screen.
                bean.shelf_at?.run {
                    tvShelfTime?.visibility = View.VISIBLE
                    tvShelfTime.text = "上架时间：${this}"
                }?: kotlin.run {
                    tvShelfTime?.visibility = View.GONE
                }
                // The bargain views are hidden first so that a reload cannot leave them visible
                // when the new data no longer qualifies.
                llBargain?.visibility = View.GONE
                llBargainBottomTips?.visibility = View.GONE
                // The bargain entry appears only for a bargain_price above zero; "0" or an empty
                // value keeps it hidden.
                if (!bean.bargain_price.isNullOrEmpty()  && bean.bargain_price!!.toFloat() > 0){
                    llBargain?.visibility = View.VISIBLE
                }
                // With an accepted bargain (status 1) and a reduction, a bargain price above the
                // list price shows the list price with the reduction hint. Otherwise the lower
                // price shows: list "100" with bargain 90 displays "90.0", plus the struck
                // original and the countdown.
                if (bean.bargainInfo?.status == 1 && bean.is_reduction == 1){
                    if (bean.bargainInfo?.price!! > bean.price?.toFloat()!!){
                        bean.price?.run {
                            tvPrice.text = this
                        }
                        reduceShow()
                    }else{
                        try {
                            bean.bargainInfo?.run {
                                val minPrice = Math.min(price!!, bean.price?.toFloat()!!)
                                tvPrice.text = "${minPrice}"
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        showOriginalPrice(bean)
                        tvReducePrice?.visibility = View.GONE
                        if (!isHideBottom && !isFromSeller){
                            bargainShow()
                        }
                    }
                }else if (bean.bargainInfo?.status == 1){
                    try {
                        bean.bargainInfo?.run {
                            val minPrice = Math.min(price!!, bean.price?.toFloat()!!)
                            tvPrice.text = "${minPrice}"
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    showOriginalPrice(bean)
                    tvReducePrice?.visibility = View.GONE
                    if (!isHideBottom && !isFromSeller){
                        bargainShow()
                    }
                }else {
                    bean.price?.run {
                        tvPrice.text = this
                    }
                    if (bean.is_reduction == 1){
                        reduceShow()
                    }else{
                        if (bean.type == 3){
                            showOriginalPrice(bean)
                        }else{
                            tvOriginalPrice.visibility = View.GONE
                        }
                        tvReducePrice?.visibility = View.GONE
                    }
                }

                bean.writing?.run {
                    order_compensation_strategy?.run {
                        tvCompensation?.text = this
                    }
                    goods_detail?.run {
                        tvGoodsDetailTip?.text = this
                    }
                    // Type 3 goods use the initial_goods_buy image for the transaction section;
                    // other types use goods_buy.
                    if (bean.type == 3){
                        initial_goods_buy?.let {
                            ImageUtils.loadImage(mContext, it, ivTransaction)
                        }
                    }else{
                        goods_buy?.let {
                            ImageUtils.loadImage(mContext, it, ivTransaction)
                        }
                    }
                }

                // Only titled entries go into safeguardPopContent, but the icon row receives the
                // full list as delivered.
                bean.goods_service_assurance?.let {
                    safeguardPopContent.clear()
                    val titleList = mutableListOf<String>()
                    it.forEach {
                        if (!it.title.isNullOrBlank()){
                            safeguardPopContent.add(it)
                            it.title?.let { title ->
                                titleList.add(title)
                            }
                        }
                    }
                    initSafeguard2(it)
                }

                // Only "1" counts as collected; any other non-null value resets the icon. A null
                // value leaves the current state unchanged.
                bean.is_collect?.run {
                    if (this == "1"){
                        isCollect = true
                        mBinding.ivCollect.setImageResource(R.mipmap.ic_collect)
                    }else{
                        isCollect = false
                        mBinding.ivCollect.setImageResource(R.mipmap.ic_no_collect)
                    }
                }

                // A hot count of 0 hides the label; type 3 adds a plus, so 12 becomes "12+人想要".
                if (bean.hot == 0){
                    tvWant.visibility = View.GONE
                }else{
                    tvWant.visibility = View.VISIBLE
                    tvWant.text = "${bean.hot}人想要"
                    if (bean.type == 3){
                        tvWant.text = "${bean.hot}+人想要"
                    }
                }

                goodsSn = bean.goods_sn

                // Seller controls depend on publish status and goods type: for example, off-shelf
                // goods of type 1 get delete, while other types get the more-operations menu
                // instead. Nothing is hidden here, so controls that were already visible stay as
                // they were.
                mOrderStatus?.run {
                    when {
                        this == GoodsPublishStatus.PublishLoss.types -> {
                            clSeller.visibility = View.VISIBLE
                            tvDelete.visibility = View.VISIBLE
                            tvEditGoods.visibility = View.VISIBLE
                            tvDecreasePrice.visibility = View.VISIBLE
                        }
                        this == GoodsPublishStatus.Auditing.types -> {
                            clSeller.visibility = View.VISIBLE
                            tvDecreasePrice.visibility = View.VISIBLE
                            if (bean.type == 2){
                                tvMoreOperate.visibility = View.VISIBLE
                            }else{
                                tvDelete.visibility = View.VISIBLE
                            }
                        }
                        this == GoodsPublishStatus.AboveSell.types -> {
                            clSeller.visibility = View.VISIBLE
                            tvDownGoods.visibility = View.VISIBLE
                            tvDecreasePrice.visibility = View.VISIBLE
                            if (bean.type == 2){
                                tvContactAccountBusiness.visibility = View.VISIBLE
                            }
                        }
                        this == GoodsPublishStatus.UnderSell.types -> {
                            clSeller.visibility = View.VISIBLE
                            tvEditGoods.visibility = View.VISIBLE
                            tvUpGoods.visibility = View.VISIBLE
                            tvDecreasePrice.visibility = View.VISIBLE
                            if (bean.type == 1){
                                tvDelete.visibility = View.VISIBLE
                            }else{
                                tvMoreOperate.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }
            // These run after the main layout because all three read bean, which the observer has
            // already set.
            initViewFilter()
            initViewFilter2()
            initViewPager()
        }
    }

    /**
     * Both floating views share one listener and are told apart by identity with the binding's
     * views.
     */
    private fun initFloatViews(viewTarget: View){
        initFloatView(viewTarget, object :
            OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                when(viewTarget) {
                    mBinding.clDetailCustomer -> {
                        MobclickAgent.onEvent(mContext, "security-guarantee")
                        safeguardConfigBean?.content?.run {
                            RouterManager.getInstance().openWebViewActivity(this,"${resources.getString(R.string.app_name)}安全保障")
                        }
                    }
                    mBinding.included.clHomeMsg -> {
                        // The posted event also reaches this activity's getEvent, which clears its
                        // own red dot before the message view opens.
                        EventBus.getDefault().post(EventBean("click_msg_tab",true))
                        openMsgFloatView(mContext)
                    }
                }
            }
        })
    }

    /**
     * Type 3 goods go to the official waiter; other goods request a sales waiter with consultKind
     * "1", so the result opens a chat.
     */
    private fun enterRecommendWaiter() {
        bean?.run {
            if (type == 3){
                officialShareSales()
            }else{
                consultKind = "1"
                mViewModel.shareSalesWaiter(this.game_id.toString(),"2","1")
            }

        }
    }

    /**
     * Requests the official waiter for this game; initialWaiterValue then opens the chat.
     */
    private fun officialShareSales() {
        bean?.run {
            mViewModel.goodsInitialWaiter(game_id.toString())
        }
    }

    /**
     * Builds text chips 20dp tall with a 6dp right margin, replacing whatever was in llSafeguard.
     */
    private fun initSafeguard(list:List<String>){
        mBinding.llSafeguard.removeAllViews()
        list.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.safeguard_icon_item_layout,null,false)
            val tvView = view as TextView
            val params = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dp2px(this, 20F))
            params.setMargins(0,0,ScreenUtil.dp2px(mContext, 6F),0)
            tvView.layoutParams = params
            tvView.text = it
            mBinding.llSafeguard.addView(tvView)
        }
    }

    /**
     * Shows at most the first four entries; i counts every entry, so a list of 6 produces 4 icons.
     * Entries without an icon keep the layout's default image.
     */
    private fun initSafeguard2(list:List<GoodsDetailBean.ServiceAssurance>){

        val margin = ScreenUtil.dp2px(mContext, 18F)
        mBinding.llSafeguard.removeAllViews()
        var i = 0
        for (info in list) {
            if (i < 4) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.safeguard_icon_item_layout2, null, false)
                val ll = view as LinearLayout
                val params = LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, margin, 0)
                ll.layoutParams = params
                val tvName = ll.findViewById<TextView>(R.id.tv_name)
                val imHead = ll.findViewById<ImageView>(R.id.iv_icon)
                tvName.text = info.title
                info.icon?.run {
                    ImageUtils.loadImage(mContext, this, imHead)
                }
                mBinding.llSafeguard.addView(ll)
            }
            i++
        }
    }

    /**
     * Each keyword becomes a name/value row with a divider, and the last row has no divider. An
     * empty list gives the range 0..-1, which adds nothing.
     */
    private fun initKeyWordItem(list:List<GoodsDetailBean.GoodsItemKeyword>){
        mBinding.llKeyword.removeAllViews()
        for (i in 0 .. (list.size - 1)){
            val view = LayoutInflater.from(this).inflate(R.layout.key_word_item_layout,null,false)
            val cl = view as ConstraintLayout
            val tvKey = cl.findViewById<TextView>(R.id.tv_key)
            val tvWord = cl.findViewById<TextView>(R.id.tv_word)
            val viewLine = cl.findViewById<View>(R.id.view_line)
            tvKey.text = list[i].name
            tvWord.text = list[i].value
            if (i == (list.size - 1)){
                viewLine.visibility = View.GONE
            }else{
                viewLine.visibility = View.VISIBLE
            }
            mBinding.llKeyword.addView(cl)
        }
    }

    /**
     * Hides the current fragment and adds the new one with its class name as tag if it is not yet
     * added. commitAllowingStateLoss lets a switch after state saving go through instead of
     * throwing.
     */
    private fun switchFragment(fragment:Fragment){
        try {
            val transaction = supportFragmentManager.beginTransaction()
            if (mCurrentFragment != null){
                transaction.hide(mCurrentFragment!!)
            }
            if (!fragment.isAdded){
                transaction.add(R.id.fl_detail_container,fragment,fragment.javaClass.simpleName).show(fragment)
            }else{
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            mCurrentFragment = fragment
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Seconds left are expire_time minus currentTime; the bargain info must be present. Each
     * second the label is refreshed on the UI thread, and at zero the timer stops, the bar hides
     * and the detail is fetched again.
     */
    private fun bargainShow(){
        var reckonTime = bean?.bargainInfo?.expire_time!! - bean?.bargainInfo?.currentTime!!
        if (reckonTime > 0L){
            mBinding.llBargainBottomTips.visibility = View.VISIBLE
            mBinding.tvBargainTime?.text = analysisTime(reckonTime)
            mTimer = Timer()
            mTimer?.schedule(object : TimerTask(){
                override fun run() {
                    runOnUiThread {
                        if (reckonTime == 0L){
                            mTimer?.cancel()
                            if (mBinding.llBargainBottomTips.visibility == View.VISIBLE){
                                mBinding.llBargainBottomTips.visibility = View.GONE
                            }
                            mGoodsId?.let {
                                mViewModel.getGoodsDetail(it)
                            }
                            return@runOnUiThread
                        }
                        reckonTime -= 1L
                        mBinding.tvBargainTime?.text = analysisTime(reckonTime)
                    }
                }
            },1000,1000)
        }
    }

    /**
     * Splits seconds into parts and drops leading zero units: 3725 gives hour 1, min 125/60=2,
     * second 5, so "1h 2min 5 s"; 59 gives "59 s"; a negative value gives "0 s".
     */
    private fun analysisTime(time:Long):String{
        val hour = if (time >= 3600L) time/3600L else 0L
        val min = if (time >= 60L) (time % 3600L)/60L else 0L
        val second = if (time >= 0L) (time % 3600L)%60L else 0L

        var resultTime = ""

        resultTime = when {
            hour > 0L -> {
                "${hour}h ${min}min ${second} s"
            }
            min > 0L -> {
                "${min}min ${second} s"
            }
            else -> {
                "${second} s"
            }
        }

        return resultTime
    }

    /**
     * Shows the struck original price and, for buyers only, the concessional amount they save by
     * ordering.
     */
    private fun reduceShow(){
        showOriginalPrice(bean)
        if (!isHideBottom && !isFromSeller){
            mBinding.tvReducePrice.visibility  = View.VISIBLE
            mBinding.tvReducePrice?.text = "下单立享${bean?.concessional_price}元优惠"
        }
    }

    /**
     * Highlights the detail tab; detailButton, recommendButton and productButton each set all
     * three tabs, so exactly one ends up highlighted.
     */
    private fun detailButton(){

        mBinding.run {
            tvProduct?.setTextColor(resources.getColor(R.color.black_333))
            viewProduct?.visibility = View.INVISIBLE
            tvDetail?.setTextColor(resources.getColor(R.color.main_color))
            viewDetail?.visibility = View.VISIBLE
            tvRecommend?.setTextColor(resources.getColor(R.color.black_333))
            viewRecommend?.visibility = View.INVISIBLE
        }

    }

    private fun recommendButton(){

        mBinding.run {
            tvProduct?.setTextColor(resources.getColor(R.color.black_333))
            viewProduct?.visibility = View.INVISIBLE
            tvDetail?.setTextColor(resources.getColor(R.color.black_333))
            viewDetail?.visibility = View.INVISIBLE
            tvRecommend?.setTextColor(resources.getColor(R.color.main_color))
            viewRecommend?.visibility = View.VISIBLE
        }

    }

    /**
     * Product tab highlight, used at the top of the page and for the region above the detail
     * section.
     */
    private fun productButton(){

        mBinding.run {
            tvProduct?.setTextColor(resources.getColor(R.color.main_color))
            viewProduct?.visibility = View.VISIBLE
            tvDetail?.setTextColor(resources.getColor(R.color.black_333))
            viewDetail?.visibility = View.INVISIBLE
            tvRecommend?.setTextColor(resources.getColor(R.color.black_333))
            viewRecommend?.visibility = View.INVISIBLE
        }

    }

    /**
     * Counts 60 seconds in 1-second ticks. The tick whose whole-second remainder equals 30 slides
     * in the first tip, and onFinish shows the second tip. Each call restarts from a full minute.
     */
    private fun startCountTime(){
        if (countDownTimer == null){
            countDownTimer = object : CountDownTimer(60*1000L,1000){
                override fun onTick(millisUntilFinished: Long) {
                    if ((millisUntilFinished / 1000).toInt() == 30){
                        mBinding.llTips.visibility = View.VISIBLE
                        mBinding.tvTips?.text = getString(R.string.goods_detail_30s_tips)
                        val animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_bottom_in_400)
                        mBinding.llTips.startAnimation(animation)
                    }
                }

                override fun onFinish() {
                    mBinding.llTips.visibility = View.VISIBLE
                    mBinding.tvTips?.text = getString(R.string.goods_detail_60s_tips)
                    val animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_bottom_in_400)
                    mBinding.llTips.startAnimation(animation)
                }
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * Inflates against the flipper without attaching it, so the row gets the flipper's layout
     * params; the caller adds it.
     */
    private fun createFlipperChild(bean: GoodsDetailBean.DiscountBean,resId:Int):View{
        val view = LayoutInflater.from(mContext).inflate(R.layout.discount_item_layout,mBinding.discountFlipper,false)
        val cl = view as ConstraintLayout
        val tvTitle = cl.findViewById<TextView>(R.id.tv_title)
        val tvContent = cl.findViewById<TextView>(R.id.tv_content)
        val imIcon = cl.findViewById<ImageView>(R.id.iv_icon)
        tvTitle.text = bean.subtitle
        tvContent.text = bean.title
        imIcon.setImageResource(resId)
        return cl
    }

    /**
     * The activity map's keys are matched against "reduction", "performance" and "discount", each
     * counted only when its is_* flag is 1 and the value is non-null. Flipping starts only when
     * more than one entry qualifies, and a tap opens the activity popup.
     */
    private fun initViewFilter(){

        val imgList = mutableListOf<GoodsDetailBean.DiscountBean>()
        val iconList = mutableListOf<Int>()


        bean?.run {

            activity?.run {

                mBinding.clDiscount.visibility = View.GONE

                mBinding.discountFlipper.removeAllViews()

                mBinding.discountFlipper.setInAnimation(mContext, R.anim.flipper_bottom_in)
                mBinding.discountFlipper.setOutAnimation(mContext, R.anim.flipper_top_out)

                var limit = 0

                for ((key,value) in this){
                    when(key){
                        "reduction" -> {
                            // The popup icon and the flipper icon are different resources;
                            // iconList keeps the popup icons in the same order as imgList.
                            if (bean?.is_reduction == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_reduce_icon)
                                    mBinding.discountFlipper.addView(createFlipperChild(value,R.mipmap.ic_depreciate_icon))
                                }
                            }
                        }
                        "performance" -> {
                            if (bean?.is_performance == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_performance_icon)
                                    mBinding.discountFlipper.addView(createFlipperChild(value,R.mipmap.ic_benefit))
                                }
                            }
                        }
                        "discount" -> {
                            if (bean?.is_discount == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_discount_icon)
                                    mBinding.discountFlipper.addView(createFlipperChild(value,R.mipmap.ic_discount_icon))
                                }
                            }
                        }
                    }
                }
                if (limit > 1){
                    mBinding.discountFlipper.startFlipping()
                }
                if (limit == 0){
                    mBinding.clDiscount.visibility = View.GONE
                }

                mBinding.discountFlipper.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showActDialog(limit,imgList,iconList)
                    }
                })
            }
        }?:run {
            mBinding.clDiscount.visibility = View.GONE
        }
    }

    /**
     * Builds a text label for each qualifying activity, formatted as subtitle, title and ">".
     * llDiscount shows whenever the map is non-empty, even if none of its flags is 1.
     */
    private fun initViewFilter2(){
        val imgList = mutableListOf<GoodsDetailBean.DiscountBean>()
        val iconList = mutableListOf<Int>()

        bean?.run {

            activity?.run {

                if (this.isEmpty()){
                    mBinding.llDiscount.visibility = View.GONE
                }else{
                    mBinding.llDiscount.visibility = View.VISIBLE
                }

                var limit = 0

                for ((key,value) in this){
                    when(key){
                        "reduction" -> {
                            if (bean?.is_reduction == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_reduce_icon)
                                    mBinding.tvReduction?.visibility = View.VISIBLE
                                    mBinding.tvReduction?.text = "${value.subtitle}${value.title}>"
                                }
                            }
                        }
                        "performance" -> {
                            if (bean?.is_performance == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_performance_icon)
                                    mBinding.tvPerformance?.visibility = View.VISIBLE
                                    mBinding.tvPerformance?.text = "${value.subtitle}${value.title}>"
                                }
                            }
                        }
                        "discount" -> {
                            if (bean?.is_discount == 1){
                                if (value != null) {
                                    limit++
                                    imgList.add(value)
                                    iconList.add(R.mipmap.ic_pop_discount_icon)
                                    mBinding.tvDiscount?.visibility = View.VISIBLE
                                    mBinding.tvDiscount?.text = "${value.subtitle}${value.title}>"
                                }
                            }
                        }
                    }
                }

                // All three labels open the same popup with the full list of qualifying
                // activities, not only the one that was tapped.
                mBinding.tvDiscount?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showActDialog(limit,imgList,iconList)
                    }
                })
                mBinding.tvPerformance?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showActDialog(limit,imgList,iconList)
                    }
                })
                mBinding.tvReduction?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showActDialog(limit,imgList,iconList)
                    }
                })


            }
        }
    }

    /**
     * Exactly one activity opens the single popup with the first entry; any other count, zero
     * included, opens the mixture popup. Errors are caught and only logged.
     */
    private fun showActDialog(num:Int,valueList:MutableList<GoodsDetailBean.DiscountBean>,resList:MutableList<Int>){

        try {
            if (num == 1){
                showDiscountSingleBottomPop(mContext,valueList[0],resList[0])
            }else{
                showDiscountMixtureBottomPop(mContext,valueList,resList)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Fragments behind the three tabs, rebuilt each time the detail loads; mCurrentFragment tracks
     * the visible one for switchFragment.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    private var mCurrentFragment:Fragment? = null
    private fun initViewPager(){

        fragments.clear()

        bean?.run {

            // Both branches build the same three fragments; only the first tab title changes when
            // a check report exists.
            if (this.checkReport == null){
                val titles = arrayOf("游戏截图","账号详情","官方群")
                fragments.add(GameImgListFragment.newInstance())
                fragments.add(GameAccountInfoFragment.newInstance())
                // If game_id is null, only two fragments exist, and getOrNull makes the third tab
                // do nothing.
                this.game_id?.let {
                    fragments.add(GameProcessFragment.newInstance(it))
                }

                switchFragment(fragments[0])

                /**tablayout*/
                mBinding.tabLayout.removeAllTabs()
                // Old tabs and listeners are cleared first, so a detail reload does not stack
                // duplicate listeners.
                mBinding.tabLayout.clearOnTabSelectedListeners()

                val tabLayout = mBinding.tabLayout

                titles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }

                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.run {
                            fragments.getOrNull(this.position)?.let { switchFragment(it) }

                            // Only the third tab sends an analytics event.
                            if (this.position == 2){
                                MobclickAgent.onEvent(this@GoodsDetailActivity, "official_group")
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                })
            }else{
                val titles = arrayOf("官方验号","账号详情","官方群")
                fragments.add(GameImgListFragment.newInstance())
                fragments.add(GameAccountInfoFragment.newInstance())
                this.game_id?.let {
                    fragments.add(GameProcessFragment.newInstance(it))
                }

                switchFragment(fragments[0])

                /**tablayout*/
                mBinding.tabLayout.removeAllTabs()
                mBinding.tabLayout.clearOnTabSelectedListeners()

                val tabLayout = mBinding.tabLayout

                titles.forEach {
                    tabLayout.addTab(tabLayout.newTab().setText(it))
                }

                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.run {
                            fragments.getOrNull(this.position)?.let { switchFragment(it) }

                            if (this.position == 2){
                                MobclickAgent.onEvent(this@GoodsDetailActivity, "official_group")
                            }

                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                })
            }

        }
    }

    /**
     * After confirmation the status value is "1" to put on shelf or "2" to take off;
     * setGoodsStatusValue then closes the screen.
     */
    private fun showChangeGoodsDialog(isUpGoods:Boolean){
        val content = if (isUpGoods) "确定要上架该商品吗？" else "确定要下架该商品吗？？"
        val uploadValue = if (isUpGoods) "1" else "2"
        CommonIosDialog.Builder(mContext).setTitle("提示").setContent(content).setMode(
            CommonIosDialog.Mode.DOUBLE_MODE).setCancel("取消",null)
            .setConfirm("确定",object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    showLoading()
                    mGoodsId?.let {
                        mViewModel.setGoodsStatus(uploadValue,it)
                    }
                }
            }).create().show()
    }

    /**
     * Deletion happens only after confirmation; the response posts "delete_item" and closes the
     * screen.
     */
    private fun showDeleteDialog(){
        CommonIosDialog.Builder(mContext).setTitle("提示").setContent("确定要删除该商品吗？").setMode(
            CommonIosDialog.Mode.DOUBLE_MODE).setCancel("取消",null)
            .setConfirm("确定", object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    showLoading()
                    mGoodsId?.let {
                        mViewModel.deleteUserGoods(it)
                    }
                }
            }).create().show()
    }

    /**
     * Confirming the reminder continues to order confirmation; cancelling only dismisses the
     * dialog.
     */
    private fun showWechatBuyTip(){
        CommonIosDialog.Builder(mContext).setTitle(getString(R.string.kindly_reminder_buy)).setContent(getString(R.string.kindly_reminder_content_buy)).setMode(
            CommonIosDialog.Mode.DOUBLE_MODE).setContentGravity(Gravity.START).setCancel("取消",null)
            .setConfirm("确定", object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    enterOrderConfirmActivity()
                }
            }).create().show()
    }

    /**
     * Titles may contain markup: HtmlTagUtil rewrites it, and HtmlTagHandler handles the "newSpan"
     * tag. A trailing newline from the HTML conversion is removed so no blank line appears under
     * the title.
     */
    private fun showTitleView(tvTitle:TextView,title:String){
        try {
            tvTitle.visibility = View.VISIBLE
            val spanned = HtmlCompat.fromHtml(HtmlTagUtil.replaceSpan(title),HtmlCompat.FROM_HTML_MODE_COMPACT,null,
                HtmlTagHandler("newSpan",mContext))
            tvTitle.text = spanned.removeSuffix("\n")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * An empty or missing original price returns early and leaves the view's visibility as it was.
     * Otherwise "199" shows as "￥199" struck through.
     */
    private fun showOriginalPrice(bean: GoodsDetailBean?){
        mBinding.tvOriginalPrice.run {
            if (bean?.price_original.isNullOrEmpty()){
                return
            }
            visibility = View.VISIBLE
            text = "￥${bean?.price_original}"
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG    //设置中划线
        }
    }

    /**
     * The header is added once, before the adapter is attached. Tapping a row opens that goods in
     * a new detail screen; tapping its image opens a preview that includes a goods detail button.
     */
    private fun initRecommendList(){

        mBinding.rvRecommend.run {
            layoutManager = LinearLayoutManager(context)

            mAdapter.addHeaderView(
                LayoutInflater.from(mContext).inflate(R.layout.recommend_list_header_layout,null,false) as ConstraintLayout)

            mAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as GoodsListBean
                bean.id?.let {
                    RouterManager.getInstance().openGoodsDetailActivity(it)
                }
            }

            mAdapter.addChildClickViewIds(R.id.iv_game_img)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as GoodsListBean
                if(context == null) {
                    return@setOnItemChildClickListener
                }
                // Rows without images ignore the image tap instead of opening an empty preview.
                if (bean.imgList.isNullOrEmpty()){
                    return@setOnItemChildClickListener
                }
                bean.id?.let {
                    CustomImagePreview.getInstance().setContext(context).setImageList(bean.imgList!!).setGoodsId(it).setShowGoodsDetailButton(true).start()
                }
            }
            adapter = mAdapter
        }

    }

   /**
    * Five minutes after scheduling, the game-pool entry for this goods is reported once from the
    * Timer thread, and the timer then cancels itself.
    */
   private fun uploadDelay(){
        bean?.run {
            game_id?.let { _gameId ->
                phoneTimer = Timer()
                phoneTimer?.schedule(object :TimerTask(){
                    override fun run() {
                        mGoodsId?.let {
                            mViewModel.setUserGamePool(_gameId,it,"1")
                        }
                        phoneTimer?.cancel()
                    }
                },5*60*1000L)  /** 5分钟后上报一次 */
            }
        }
    }

    /**
     * Every chat entry point ends here; chats open only once the detail is loaded, and they carry
     * the goods id with the "goodsInfo" type.
     */
    private fun enterPeerChat(waiterId: String){
        bean?.run {
            RouterManager.getInstance().openPeerChatActivity(waiterId, "goodsInfo", "", this.id)
        }
    }

    /**
     * Logs the buy event, then opens order confirmation with the goods id and the ids passed in by
     * the caller.
     */
    private fun enterOrderConfirmActivity(){
        MobclickAgent.onEvent(mContext,"buy")

        mGoodsId?.let {
            OrderConfirmActivity.launch(mContext,it,waiter_sales_id,consultationId) }
    }

    /**
     * The popup is anchored above the tapped view and destroyed on dismiss, so each tap builds a
     * fresh one.
     */
    private fun showMoreOperateDialog( v: View?){

        val moreOperatePopup = GoodsMoreAttachPopup(this)
        moreOperatePopup.run { setOnItemSelectListener(object :GoodsMoreAttachPopup.ItemSelectListener{

            override fun onContactSeller() {
                openConnectRetrieveActivity()
            }

            override fun onDelete() {
               showDeleteDialog()
            }

        }) }
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .atView(v).popupPosition(PopupPosition.Top).asCustom(moreOperatePopup).show()

    }

    /**
     * The game id, the goods id and mOrderStatus must all be non-null here; it is reached only
     * from seller controls.
     */
    private fun openConnectRetrieveActivity(){
        bean?.run {
            RouterManager.getInstance().openConnectRetrieveActivity(
                gameId = this.game_id!!,
                goodsId = this.id!!,
                goodsStatus = mOrderStatus!!
            )
        }
    }

    /**
     * Both choices set consultKind to "1" so the result opens a chat; they differ only in the
     * second argument passed to shareSalesWaiter.
     */
    private fun showConsultDialog() {
        val content = getString(R.string.goods_detail_connect_seller)
        showConsultSelectDialog(mContext,false,content,object :ConsultSelectClickCallback{
            override fun onCancelClick() {
                bean?.run {
                    consultKind = "1"
                    mViewModel.shareSalesWaiter(this.game_id.toString(),"1","1")
                }
            }

            override fun onSureClick() {
                bean?.run {
                    consultKind = "1"
                    mViewModel.shareSalesWaiter(this.game_id.toString(),"2","1")
                }
            }

        })
    }

    /**
     * Stops both Timers, replaces the cached detail with an empty one and unregisters from
     * EventBus; countDownTimer was already cancelled in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        phoneTimer?.cancel()
        mTimer?.cancel()
        CacheManager.saveGoodsDetail(GoodsDetailBean())
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cancelling also hides the tip bar, so a tip never stays on screen while the activity is in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        mBinding.llTips.visibility = View.GONE
    }

    /**
     * Restarts the full minute for loaded goods that are not type 3; before the detail arrives,
     * initData starts the timer instead.
     */
    override fun onResume() {
        super.onResume()
        if (bean != null && bean!!.type != 3){
            startCountTime()
        }
    }
}

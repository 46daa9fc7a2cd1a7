/*
 * Shows the current user's profile tab (avatar, nickname, ID, verification badge, wallet balance
 * and red points) and routes taps on its entries to other screens. updateChange fills the views
 * from the user cached in UserManager, then asks MineViewModel for fresh user info and unread
 * counts. The observers in createObserve write those results back to the views and broadcast the
 * red-point state over EventBus. EventBus registration in initView and unregistration in
 * onDestroyView bracket when getEvent can run. lazyLoadData wires the clicks and starts a two-step
 * config lookup that decides whether the after-sale entry is shown.
 */
package com.valneria.mine.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.dialog.ConsultSelectClickCallback
import com.valneria.base.dialog.showConsultSelectDialog
import com.valneria.base.ext.getImUnreadPoint
import com.valneria.base.ext.initFloatView
import com.valneria.base.ext.openMsgFloatView
import com.valneria.base.ext.updateMsgRedView
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.mine.R
import com.valneria.mine.activity.browseRecord.BrowseRecordActivity
import com.valneria.mine.activity.collect.CollectActivity
import com.valneria.mine.activity.helpCenter.HelpCenterActivity
import com.valneria.mine.activity.merchant.MerchantActivity
import com.valneria.mine.activity.reducePriceCenter.ReducePriceCenterActivity
import com.valneria.mine.activity.setting.SettingActivity
import com.valneria.mine.activity.wallet.WalletActivity
import com.valneria.mine.databinding.FragmentMineBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseVMBFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {
    /**
     * 售后服务链接
     */
    private var sellServiceUrl : String? = null

    companion object {
        /**
         * Takes no arguments, so every instance starts with no state beyond what lazyLoadData and
         * the lifecycle callbacks load.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * One listener shared by every entry wired in lazyLoadData, dispatching on view id; a null
     * view or an unknown id matches no branch and does nothing. Most branches require
     * UserManager.isLogin() and otherwise start one-key login. Server center, merchant, help
     * center, after-sale service and contact office open without that check. Login fallbacks are
     * skipped when the fragment has no context.
     */
    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.cl_my_retry -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openMyRetryActivity()
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.cl_server_center -> {
                    RouterManager.getInstance().openServerCenterActivity()
                }
                // Opens a single-image preview of the cached avatar at index 0; a logged-in user
                // with no cached user object gets no reaction.
                R.id.iv_no_head -> {
                    if (UserManager.isLogin()) {
                        UserManager.getUser()?.let { user ->
                            context?.let {
                                CustomImagePreview.getInstance().setContext(it).setIndex(0).setImage(
                                    user.avatar
                                ).start()
                            }
                        }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                // The login row only acts for a logged-out user; once logged in, tapping it does
                // nothing.
                R.id.cl_login -> {
                    if (!UserManager.isLogin()) {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.iv_setting -> {
                    if (UserManager.isLogin()) {
                        context?.let { SettingActivity.launch(it) }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.ll_my_buy -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openMyBuyActivity(0, false)
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.ll_my_issue -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openMyIssueActivity(0, false)
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.ll_my_wallet -> {
                    if (UserManager.isLogin()) {
                        context?.let { WalletActivity.launch(it) }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.ll_my_sell -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openMySellActivity(0)
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.ll_my_collect -> {
                    if (UserManager.isLogin()) {
                        context?.let { CollectActivity.launch(it) }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.cl_merchant -> {
                    context?.let { MerchantActivity.launch(it) }
                }
                // Only the exact value "1" opens the change-auth screen; any other value, null
                // included, opens the authentication flow with false.
                R.id.cl_id_verify -> {
                    if (UserManager.isLogin()) {
                        if (UserManager.getIdVerify() == "1") {
                            RouterManager.getInstance().openChangeAuthActivity()
                        } else {
                            RouterManager.getInstance().openAuthenticationActivity(false)
                        }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.cl_feedback -> {
                    if (UserManager.isLogin()) {
                        // The context check only gates the call; the router call itself is not
                        // given the context.
                        if (context != null) {
                            RouterManager.getInstance().openComplainMultiActivity()
                        }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                R.id.cl_help_center -> {
                    context?.let { HelpCenterActivity.launch(it) }
                }
                R.id.cl_reduce_price -> {
                    if (UserManager.isLogin()) {
                        context?.let { ReducePriceCenterActivity.launch(it) }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
                // Passes the config key string "after_sale_service", the same key lazyLoadData
                // requests.
                R.id.cl_sell_service ->{
                    RouterManager.getInstance().openSellServiceActivity("after_sale_service")
                }
                R.id.ll_my_record -> {
                    if (UserManager.isLogin()) {
                        BrowseRecordActivity.launch(context!!)
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }

                // Shows the consult dialog for every user; the chat opens later, when the view
                // model returns a waiter id.
                R.id.cl_connect_office -> {
                    showConsultDialog()
                }

                R.id.cl_my_estimate -> {
                    if (UserManager.isLogin()) {
                        RouterManager.getInstance().openEstimateRecordListActivity()
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
            }
        }
    }

    /**
     * 进入客服聊天窗口
     */
    private fun enterPeerChat(peerId:String){
        // Both waiter observers in createObserve end here, so every returned id opens a peer chat
        // with the type "chat".
        RouterManager.getInstance().openPeerChatActivity(peerId,"chat")
    }

    /**
     * Fills the header from the user cached in UserManager; when no user is cached, the views keep
     * whatever they showed before.
     */
    private fun initUserData() {
        val user = UserManager.getUser()
        if (user != null) {
            val headImage = user.avatar
            context?.let { ImageUtils.loadImageWithCirclePlace(it, headImage, R.mipmap.ic_head_no_login ,mBinding.noHeadIcon) }
            val name = user.nickname
            mBinding.nameText.setText(name)
            val id = user.id
            // For example, a user id of 123 is shown as "ID:123".
            mBinding.idText.setText("ID:${id}")
            // The badge is shown only when is_certified is exactly "1"; any other value hides it.
            if (user.is_certified == "1") {
                mBinding.hasVerify.setVisibility(View.VISIBLE)
            } else {
                mBinding.hasVerify.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The two buttons call shareSalesWaiter with the same first and third arguments and differ
     * only in the second ("1" for cancel, "2" for sure). The resulting waiter id arrives through
     * shareSalesWaiterValue.
     */
    private fun showConsultDialog() {
        var consultText = getString(R.string.buy_goods_or_bargain)
        showConsultSelectDialog(mContext,true,consultText,object : ConsultSelectClickCallback{
            override fun onCancelClick() {
                mViewModel.shareSalesWaiter("0","1","1")
            }
            override fun onSureClick() {
                mViewModel.shareSalesWaiter("0","2","1")
            }
        })
    }

    /**
     * 根据登录状态刷新用户信息
     */
    private fun updateChange() {
        // Runs from onResume, from onHiddenChanged when shown and on the is_login_success event.
        // The logged-in path shows cached data at once, then requests fresh user info and unread
        // counts, whose observers overwrite it.
        if (UserManager.isLogin()) {
            initUserData()
            mViewModel.getUserInfoByToken()
            mViewModel.getUnReadMessCount()
        } else {
            // The logged-out path resets every profile view to the guest state, hides both red
            // points and posts update_mine_red_point false so other subscribers clear their badge
            // as well.
            context?.let {
                ImageUtils.loadLocalImageWithCircle(it, R.mipmap.ic_head_no_login, mBinding.noHeadIcon)
            }
            mBinding.nameText.setText("登录")
            mBinding.idText.setText(context?.resources?.getString(R.string.mine_login_tips))
            mBinding.hasVerify.setVisibility(View.GONE)
            mBinding.reducePoint.setVisibility(View.GONE)
            mBinding.issuePoint.setVisibility(View.GONE)
            mBinding.myWallet.setText("余额")
            EventBus.getDefault().post(EventBean("update_mine_red_point", false));
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Each emission sets both points independently. For example, bargainNum 0 and dustNum 3
        // hide the reduce point, show the issue point and post update_mine_red_point true. The
        // event is posted on every emission, true or false.
        mViewModel.getUnReadMessCountValue().observe(this, Observer{dataBean ->
            if(dataBean.bargainNum>0){
                mBinding.reducePoint.setVisibility(View.VISIBLE)
            }else{
                mBinding.reducePoint.setVisibility(View.GONE)
            }
            if (dataBean.dustNum>0){
                EventBus.getDefault().post(EventBean("update_mine_red_point", true));
                mBinding.issuePoint.setVisibility(View.VISIBLE)
            }else{
                EventBus.getDefault().post(EventBean("update_mine_red_point", false));
                mBinding.issuePoint.setVisibility(View.GONE)
            }
        })

        // First step of the after-sale check: blank or null content hides the entry at once.
        // Otherwise the URL is kept and me_show_aftersale is requested, which feeds the observer
        // below.
        mViewModel.getSellServiceConfigValue().observe(this, Observer{dataBean ->
            if(dataBean.content.isNullOrBlank()){
                mBinding.sellService.setVisibility(View.INVISIBLE)
            }else{
                sellServiceUrl = dataBean.content
                mViewModel.getConfig("me_show_aftersale")
            }
        })

        // Only "0" hides the entry; any other value, null included, shows it. INVISIBLE keeps the
        // entry's layout space in both cases.
        mViewModel.getSellServiceShowConfigValue().observe(this,Observer{dataBean->
            if(dataBean.content=="0"){
                mBinding.sellService.setVisibility(View.INVISIBLE)
            }else{
                mBinding.sellService.setVisibility(View.VISIBLE)
            }
        })

        // The user is saved before initUserData runs, because initUserData reads from UserManager
        // rather than from this value. A null user skips both steps but still resets the wallet
        // label.
        mViewModel.getUserInfoValue().observe(this, Observer { user ->
            user?.let { UserManager.saveUser(it); initUserData() }
            var balance = user?.balance
            if (balance != null) {
                // For example, a balance of 12.5 is shown as "余额12.5".
                mBinding.myWallet.setText("余额${balance}")
            } else {
                mBinding.myWallet.setText("余额")
            }
        })

        mViewModel.getWaiterValue().observe(this, Observer {
            e->
            enterPeerChat(e)
        })

        // Unlike the waiter observer above, this one ignores null values, so a failed lookup opens
        // no chat.
        mViewModel.shareSalesWaiterValue.observe(mFragment, Observer {
            if(it!=null){
                enterPeerChat(it)
            }
        })
    }

    /**
     * Runs on the main thread, so it may touch views directly. Event types other than the four
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(eventBean: EventBean) {
        when (eventBean.type) {
            "is_login_success" -> {
                updateChange()
            }

            "click_msg_tab" -> {
                // Clicking the message float view posts click_msg_tab from lazyLoadData, so this
                // fragment receives its own event and calls updateMsgRedView with 0.
                updateMsgRedView(0,mBinding.dialogFloatMsg.clHomeMsg,mBinding.dialogFloatMsg.tvMsgRedPoint)
            }

            "refresh_message" ->{
                // Both message-refresh events call updateMsgRedView with 1 on the same float view.
                updateMsgRedView(1,mBinding.dialogFloatMsg.clHomeMsg,mBinding.dialogFloatMsg.tvMsgRedPoint)
            }

            "refresh_peer_message" ->{
                updateMsgRedView(1,mBinding.dialogFloatMsg.clHomeMsg,mBinding.dialogFloatMsg.tvMsgRedPoint)
            }
        }
    }

    override fun initView() {
        // Pairs with the unregister in onDestroyView; getEvent receives nothing until this call
        // has run.
        EventBus.getDefault().register(this)

    }

    /**
     * Click wiring and the first config request happen here rather than in initView. The
     * after-sale entry therefore stays in its layout default until the config chain answers.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.noHeadIcon.setOnClickListener(clickListener)
        mBinding.login.setOnClickListener(clickListener)
        mBinding.settingIcon.setOnClickListener(clickListener)
        mBinding.myBuy.setOnClickListener(clickListener)
        mBinding.myIssue.setOnClickListener(clickListener)
        mBinding.mySell.setOnClickListener(clickListener)
        mBinding.myWallet.setOnClickListener(clickListener)
        mBinding.myCollect.setOnClickListener(clickListener)
        mBinding.merchant.setOnClickListener(clickListener)
        mBinding.idVerify.setOnClickListener(clickListener)
        mBinding.feedback.setOnClickListener(clickListener)
        mBinding.helpCenter.setOnClickListener(clickListener)
        mBinding.reducePrice.setOnClickListener(clickListener)
        mBinding.sellService.setOnClickListener(clickListener)
        mBinding.myRetry.setOnClickListener(clickListener)
        mBinding.connectOffice.setOnClickListener(clickListener)
        mBinding.myRecord.setOnClickListener(clickListener)
        mBinding.myEstimate.setOnClickListener(clickListener)
        mBinding.serverCenter.setOnClickListener(clickListener)
        // A tap on the float view broadcasts click_msg_tab before opening the message float view,
        // so every subscriber, this fragment included, updates its red point.
        initFloatView(mBinding.dialogFloatMsg.clHomeMsg, object : OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                EventBus.getDefault().post(EventBean("click_msg_tab", true));
                openMsgFloatView(mContext)
            }
        })
        // Starts the after-sale config chain handled by the two config observers in createObserve.
        mViewModel.getConfig("after_sale_service")
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so getEvent cannot reach mBinding views after
        // this point.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the profile each time the tab becomes visible again, for example after another
        // tab changed the login state.
        if (!hidden) {
            updateChange()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the message unread point and then the profile on every resume.
        getImUnreadPoint(mBinding.dialogFloatMsg.clHomeMsg,mBinding.dialogFloatMsg.tvMsgRedPoint);
        updateChange()
    }

}

/*
 * Sends the app to screens in other modules by turning each destination into an ARouter path plus
 * extras, so callers never build routes themselves. Callers reach the single RouterManager through
 * getInstance() or the instance property, then call an open... method. Each method builds a
 * Postcard, puts its arguments under fixed keys and calls navigation(). The key strings must match
 * what the destination reads, so a key renamed only here leaves the receiver without that value.
 * Apart from the lazily created singleton there is no state, and the open... methods may be called
 * in any order.
 */
package com.valneria.base.help.router

import android.content.Context
import com.valneria.base.bean.ComplainParams
import com.valneria.base.provider.IMessageDialog
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Has no fields of its own; every open... method calls ARouter.getInstance() again instead of
 * keeping a reference.
 */
class RouterManager {
    companion object {
        @Volatile
        private var sInstance: RouterManager? = null
        /**
         * Double-checked locking: the outer null check skips the lock once the instance exists.
         * The inner check, inside synchronized, stops two threads that both saw null from each
         * creating their own RouterManager.
         */
        fun getInstance(): RouterManager {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = RouterManager()
                    }
                }
            }
            // The !! cannot fail here, because sInstance is private, is only ever assigned a new
            // RouterManager and is never set back to null.
            return sInstance!!
        }

        val instance: RouterManager
            @JvmName("instance") get() = getInstance()
    }

    /**
     * 首页 -> 搜索
     */
    fun openSearchActivity() {
        // The path must equal the route registered for the target screen, character for character.
        // If it does not, navigation() finds no destination.
        ARouter.getInstance().build("/ModuleHome/SearchActivity").navigation()
    }

    /**
     * 个人中心 -> 收藏
     */
    fun openCollectActivity() {
        ARouter.getInstance().build("/ModuleMine/CollectActivity").navigation()
    }

    /**
     * 个人中心 -> 冻结详情
     */
    fun openFrozenActivity(page: Int) {
        // page is passed through as an Int, and its meaning is left to the receiving screen;
        // openIncomeActivity below works the same way.
        ARouter.getInstance().build("/ModuleMine/FrozenDetailActivity").withInt("page", page).navigation()
    }

    /**
     * 个人中心 -> 收益详情
     */
    fun openIncomeActivity(page: Int) {
        ARouter.getInstance().build("/ModuleMine/IncomeDetailActivity").withInt("page", page).navigation()
    }

    /**
     * 个人中心 -> 我的钱包
     */
    fun openWalletActivity() {
        ARouter.getInstance().build("/ModuleMine/WalletActivity").navigation()
    }

    /**
     * 个人中心 -> 反馈
     */
    fun openFeedbackActivity() {
        ARouter.getInstance().build("/ModuleMine/FeedBackActivity").navigation()
    }

    /**
     * 个人中心 -> 帮助中心
     */
    fun openHelpCenterActivity() {
        ARouter.getInstance().build("/ModuleMine/HelpCenterActivity").navigation()
    }

    /**
     * 个人中心 -> 商家中心
     */
    fun openMerchantActivity() {
        ARouter.getInstance().build("/ModuleMine/MerchantActivity").navigation()
    }

    /**
     * 个人中心 -> 设置
     */
    fun openSettingActivity() {
        ARouter.getInstance().build("/ModuleMine/SettingActivity").navigation()
    }

    /**
     * 个人中心 -> 售后服务
     */
    fun openSellServiceActivity(url: String, from: String? = null) {
        // from defaults to null and is still put under "from", so the receiver reads null when the
        // caller omits it.
        ARouter.getInstance().build("/ModuleMine/SellServiceActivity")
            .withString("url", url)
            .withString("from", from)
            .navigation()
    }

    /**
     * 个人中心 -> 服务中心
     */
    fun openServerCenterActivity() {
        ARouter.getInstance().build("/ModuleMine/ServerCenterActivity").navigation()
    }

    /**
     * 个人中心 -> 降价通知
     */
    fun openReducePriceActivity(type: Int) {
        // type goes out as an Int here, while openAgreementActivity sends its "type" as a String.
        ARouter.getInstance().build("/ModuleMine/ReducePriceActivity").withInt("type",type).navigation()
    }

    /**
     * 首页 -> 客服
     */
    fun openCustomerActivity() {
        // This path segment starts with a lowercase letter, unlike most others, and must stay
        // exactly as registered.
        ARouter.getInstance().build("/ModuleHome/customerActivity").navigation()
    }

    /**
     * 首页 -> 订单填写
     */
    fun openOrderConfirmActivity(goodsId: String) {
        // goodsId is the only extra. A caller that needs detail-page flags uses
        // openGoodsDetailActivity instead.
        ARouter.getInstance().build("/ModuleHome/OrderConfirmActivity")
            .withString("goodsId", goodsId)
            .navigation()
    }

    /**
     * 首页 -> 支付成功
     */
    fun openPaySuccessActivity(orderNo: String) {
        ARouter.getInstance().build("/ModuleHome/PaySuccessActivity")
            .withString("orderNo", orderNo)
            .navigation()
    }

    /**
     * 首页 -> 活动大厅
     */
    fun openDiscountActivity(type: Int) {
        ARouter.getInstance().build("/ModuleHome/DiscountActivity")
            .withInt("type", type)
            .navigation()
    }

    /**
     * 登陆 -> 登陆页
     */
    fun openLoginActivity() {
        ARouter.getInstance().build("/ModuleLogin/LoginActivity").navigation()
    }

    /**
     * 登陆 -> 用户协议
     */
    fun openAgreementActivity(type: String) {
        // type is a String, so the receiver has to read it with getString under "type".
        ARouter.getInstance().build("/ModuleLogin/AgreementActivity")
            .withString("type", type)
            .navigation()
    }

    /**
     * 通用 -> 网页
     */
    fun openWebViewActivity(url: String, title: String?) {
        // title may be null, and it is put under "title" either way.
        ARouter.getInstance().build("/ModuleBase/WebViewActivity")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    /**
     * 首页 -> 商品详情页
     */
    fun openGoodsDetailActivity(
        goodsId: String,
        orderStatus: String? = null,
        tabStatus: String? = null,
        isHideBottom: Boolean = false,
        waiter_sales_id: String? = null,
        consultationId:String? = null,
    ) {
        // Every optional argument is always attached, even when null or false. With the defaults,
        // the receiver gets isHideBottom = false and null for the other four strings.
        ARouter.getInstance().build("/ModuleHome/GoodsDetailActivity")
            .withString("waiter_sales_id", waiter_sales_id)
            .withString("goodsId", goodsId)
            .withString("orderStatus", orderStatus)
            .withString("tabStatus", tabStatus)
            .withBoolean("isHideBottom", isHideBottom)
            .withString("consultationId", consultationId)
            .navigation()
    }


    /**
     * 首页 -> 商品列表页
     */
    fun openGoodsKindActivity(title: String, gameId: String) {
        ARouter.getInstance().build("/ModuleHome/GoodsKindActivity")
            .withString("title", title)
            .withString("gameId", gameId)
            .navigation()
    }


    /**
     * 我发布 -> 主页
     */
    fun openMyIssueActivity(index: Int, isToHome: Boolean) {
        // index and isToHome travel as an Int and a Boolean; openMyBuyActivity below uses the same
        // two keys.
        ARouter.getInstance().build("/ModuleSell/MyIssueActivity").withInt("index", index).withBoolean("isToHome", isToHome).navigation()
    }

    /**
     * 我卖出 -> 主页
     */
    fun openMySellActivity(index: Int) {
        ARouter.getInstance().build("/ModuleSell/MySellActivity").withInt("index", index).navigation()
    }

    /**
     * 我买到 -> 主页
     */
    fun openMyBuyActivity(index: Int,isToHome: Boolean) {
        ARouter.getInstance().build("/ModuleSell/MyBuyActivity").withInt("index", index).withBoolean("isToHome", isToHome).navigation()
    }


    /**
     * 房间列表 -> 房间聊天
     */
    fun openGroupChatActivity(groupId: String,isToHome:Boolean = false) {
        // The screen is chosen by a case-sensitive substring test. For example, "ret_12" or
        // "abcret" opens RetrieveGroupChatActivity, while "RET12" or "g100" opens
        // GroupChatActivity. Both routes get the same extras.
        val conId = if(groupId.contains("ret")){
            "/ModuleMessage/RetrieveGroupChatActivity"
        }else{
            "/ModuleMessage/GroupChatActivity"
        }
        ARouter.getInstance().build(conId)
            .withString("groupId", groupId).withBoolean("isToHome", isToHome)
            .navigation()
    }


    /**
     * 跳转到 -> 私聊页面
     */
    fun openPeerChatActivity(targetId: String,source: String,goodsOrder: String? = null,goodsInfo: String? = null) {
        // goodsOrder and goodsInfo default to null and are always put, so the chat screen can tell
        // that no goods were attached.
        ARouter.getInstance().build("/ModuleMessage/PeerChatActivity")
            .withString("source", source)
            .withString("targetId", targetId)
            .withString("goodsInfo", goodsInfo)
            .withString("goodsOrder", goodsOrder)
            .navigation()
    }

    /**
     * 消息 -> 多项投诉
     */
    fun openComplainMultiActivity() {
        ARouter.getInstance().build("/ModuleMessage/ComplainMultiActivity")
            .navigation()
    }


    /**
     * 消息 -> 投诉
     */
    fun openComplainCustomerActivity(complainParams: ComplainParams) {
        // The key is "complainParam" in the singular, not the parameter name. ComplainParams must
        // be Parcelable for withParcelable to accept it.
        ARouter.getInstance().build("/ModuleMessage/ComplainCustomerActivity")
            .withParcelable("complainParam", complainParams)
            .navigation()
    }


    /**
     * 检测 -> 快速检测
     */
    fun openFastRetrieveActivity(gameId: String, gameName: String) {
        ARouter.getInstance().build("/ModuleSell/FastRetrieveActivity")
            .withString("gameId", gameId)
            .withString("gameName", gameName)
            .navigation()
    }

    /**
     * 检测 -> 新轻松回收
     */
    fun openV2RecycleGameSelectActivity() {
        ARouter.getInstance().build("/ModuleSell/V2RecycleGameSelectActivity")
            .navigation()
    }

    /**
     * 消息 -> 商品咨询详情
     */
    fun openConsultDetailActivity(consultationId: String,goodsId: String,is_buy:String) {
        // is_buy is sent as a String, not a Boolean, so the receiver must parse it itself.
        ARouter.getInstance().build("/ModuleMessage/ConsultDetailActivity")
            .withString("consultationId", consultationId)
            .withString("goodsId", goodsId)
            .withString("is_buy", is_buy)
            .navigation()
    }

    /**
     * 发布页面 -> 选择游戏
     */
    fun openSelectGameReleaseActivity(reportId: String? = null, goodsId: String? = null,retrieveId: String? = null) {
        // All three ids default to null and are put regardless, which lets the receiver check
        // which one, if any, was supplied.
        ARouter.getInstance().build("/ModuleSell/SelectGameReleaseActivity")
            .withString("reportId", reportId)
            .withString("goodsId", goodsId)
            .withString("retrieveId", retrieveId)
            .navigation()
    }

    /**
     * 检测 -> 重试记录
     */
    fun openMyRetryActivity() {
        ARouter.getInstance().build("/ModuleSell/MyRetryActivity")
            .navigation()
    }

    /**
     * 检测 -> 重试详情
     */
    fun openRetryDetailActivity(retrieve_id: String?,num:Int = 0) {
        // num defaults to 0 when the caller gives only retrieve_id. retrieve_id itself may be
        // null.
        ARouter.getInstance().build("/ModuleSell/RetryDetailActivity")
            .withString("retrieve_id", retrieve_id)
            .withInt("num", num)
            .navigation()
    }

    /**
     * 检测 -> 检测记录
     */
    fun openEstimateRecordListActivity() {
        ARouter.getInstance().build("/ModuleSell/EstimateRecordListActivity")
            .navigation()
    }

    /**
     * 检测 -> 检测报告
     */
    fun openEstimateReportActivity(id: String) {
        ARouter.getInstance().build("/ModuleSell/EstimateReportActivity")
            .withString("id", id)
            .navigation()
    }

    /**
     * 发布 -> 认证商户
     */
    fun openAuthenticationActivity(isUpdate: Boolean) {
        // isUpdate is put as a Boolean under "isUpdate".
        ARouter.getInstance().build("/ModuleSell/AuthenticationActivity")
            .withBoolean("isUpdate", isUpdate)
            .navigation()
    }

    /**
     * 发布 -> 估价选择游戏
     */
    fun openEstimateGameSelectActivity() {
        ARouter.getInstance().build("/ModuleSell/EstimateGameSelectActivity")
            .navigation()
    }

    /**
     * 发布 -> 描述信息
     */
    fun openConnectRetrieveActivity(gameId: String, goodsId: String,goodsStatus: String) {
        // The three Strings are non-null here, unlike most of the optional ids elsewhere.
        ARouter.getInstance().build("/ModuleSell/ConnectRetrieveActivity")
            .withString("gameId", gameId)
            .withString("goodsId", goodsId)
            .withString("goodsStatus", goodsStatus)
            .navigation()
    }



    /**
     * 发布 -> 更改游戏密码
     */
    fun openChangeAuthActivity() {
        ARouter.getInstance().build("/ModuleSell/ChangeAuthActivity")
            .navigation()
    }


    /**
     * 消息 -> 聊天悬浮框
     */
    fun openMessageFloat(): IMessageDialog {
        // No screen is started here. navigation() returns the object registered at this path, and
        // the cast throws if it is null or not an IMessageDialog.
        return ARouter.getInstance().build("/message/IMessageDialogImpl").navigation() as IMessageDialog
    }

    /**
     * 主页 -> MessageFragment下的指定tab
     */
    fun openMessagePage(pageIndex:String,groupId:String? = null) {
         // index is fixed at 3, the same key the openMainActivity overloads set from their
         // argument. pageIndex goes out as a String, and groupId may be null.
         ARouter.getInstance().build("/app/MainActivity")
            .withInt("index",3)
            .withString("pageIndex", pageIndex)
            .withString("groupId", groupId)
            .navigation()
    }

    /**
     * 订单 -> 购买订单详情
     */
    fun openOrderBuyDetailActivity(orderNo: String, isFromSeller: Boolean,isCanEdit:Boolean) {
        // Both flags are required Booleans, so the order screen never falls back to a default for
        // them.
        ARouter.getInstance().build("/ModuleSell/OrderBuyDetailActivity")
            .withString("orderNo", orderNo)
            .withBoolean("isFromSeller", isFromSeller)
            .withBoolean("isCanEdit", isCanEdit)
            .navigation()
    }

    // 整个APP 跳转到主页 MainActivity
    fun openMainActivity(index: Int) {
        // The four openMainActivity overloads all route to "/app/MainActivity" with "index". They
        // differ only in their extra keys and in the context used.
        ARouter.getInstance().build("/app/MainActivity").withInt("index", index).navigation()
    }

    // 整个APP 跳转到主页 MainActivity
    fun openMainActivity(index: Int, schema: String) {
        // schema is added as a String alongside index.
        ARouter.getInstance().build("/app/MainActivity").withInt("index", index).withString("schema", schema).navigation()
    }

    // 整个APP 跳转到主页 MainActivity
    fun openMainActivity(index: Int,targetId: String?,messageType:Int) {
        // targetId may be null. messageType is always put as an Int.
        ARouter.getInstance().build("/app/MainActivity").withInt("index", index).withString("targetId", targetId).withInt("messageType", messageType).navigation()
    }


    // 整个APP 跳转到主页 MainActivity
    fun openMainActivity(index: Int,context: Context) {
        // navigation(context) starts MainActivity from the given Context. The other overloads call
        // navigation() with no argument and leave the choice of context to ARouter.
        ARouter.getInstance().build("/app/MainActivity").withInt("index", index).navigation(context)
    }
}

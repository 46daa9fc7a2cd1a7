/*
 * Starts payments: gotoWxMini packs the user token, channel, product type and order details into
 * JSON and opens a WeChat mini program with it as a path query. startAliPay runs Alipay's payV2 on
 * a new thread and posts the result map to a shared Handler as message 1. The Handler is the only
 * state kept.
 */
package com.valneria.base.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.valneria.base.BuildConfig
import com.valneria.base.R
import com.valneria.base.bean.MiniParamsBean
import com.valneria.base.help.UserManager
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 支付
 */
object PayUtils {

    /**
     * Handler() binds to the Looper of the thread that first touches PayUtils, and pay results are
     * posted to that thread.
     */
    private val mHandler: Handler = Handler()


    /**
     * 跳转小程序
     */
    public fun gotoWxMini(
        activity: Activity?,
        miniId: String?,
        path: String?,
        orderNo: String,
        is_protection_type: String,
        payOrderType: Int,
        kind: String? = null,
        amount: String? = null,
        remark: String? = null,
        msg_uid: String? = null
    ) {
        val gson = Gson()

        // Built fresh on each call; Gson leaves null fields such as an absent kind or remark out
        // of the JSON by default.
        val oldInfo = gson.toJson(MiniParamsBean(
            token = UserManager.getToken(),
            order_no = orderNo,
            channel = AppUtil.getWalleChannel(),
            os = ConfigUtils().getConfigValue("productType") as String,
            is_protection_type = is_protection_type,
            payOrderType = payOrderType,
            kind = kind,
            amount = amount,
            remark = remark,
            msg_uid = msg_uid))

        // The JSON is appended without URL encoding, e.g. path "pages/pay" gives
        // "pages/pay?oldInfo={...}".
        val miniPath: String = path + "?" + "oldInfo=" + oldInfo
       
        // The WeChat app id comes from the wechat_key string resource.
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity ,activity?.resources?.getString(R.string.wechat_key))

        if (api.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req().apply {
                userName = miniId // 小程序id
                if (!TextUtils.isEmpty(miniPath)) {
                    this.path = miniPath // 拉起小程序的路径
                }

                //debug	debug模式 preissue	体验模式 release 正式模式
                miniprogramType = if (BuildConfig.BUILD_TYPE == "debug") {             //调试版用体验模式
                    // Both debug and preissue builds use 2, and every other build type uses 0.
                    2
                }
                else if (BuildConfig.BUILD_TYPE == "preissue") {             //预发布 用体验模式
                    2
                }
                else {                                                            //默认用 release
                    0
                }

            }
            api.sendReq(req)
        }
        else {                                                                        //提示未安装微信
            activity?.let {
                ToastUtil.showShortInCenter(it, "微信未安装")
            }
        }
    }


    /**
     * 开始阿里支付
     */
    fun startAliPay(activity: Activity, orderInfo: String) {
        // payV2 blocks until the Alipay flow returns, which is why it runs on a new thread instead
        // of the caller's.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)

            //得到支付结果
            val msg = Message()
            // The result map goes to mHandler as what = 1, crossing back to the handler's thread.
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        //开启线程付款
        val payThread = Thread(payRunnable)
        payThread.start()
    }
}

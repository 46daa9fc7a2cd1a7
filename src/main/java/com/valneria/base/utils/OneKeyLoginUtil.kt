/*
 * Sets up one-tap phone-number login through the gateway auth SDK and routes its results. initSdk
 * builds the helper with a token listener, turns on SDK logging, sets the key from resources, and
 * registers a click listener, a custom XML layout and the auth page style. toLogin then checks the
 * environment and asks for a login token, and the answer comes back through that listener. The
 * helper lives in the companion object, so all instances share it and the latest initSdk call
 * wins. A success code closes the page and hands the token to the OneKeyLoginListener; failures
 * close the page and mostly fall back to the regular login activity.
 */
package com.valneria.base.utils

import android.content.Context
import android.graphics.Color
import com.valneria.base.R
import com.valneria.base.bean.TokenBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OneKeyLoginListener
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 一键登录
 */
class OneKeyLoginUtil {

    companion object {
        /**
         * Null until initSdk runs, so every ?. call in toLogin and quitPage does nothing before
         * then; being static, it is replaced on each initSdk call.
         */
        private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    }

    /**
     * Must run before toLogin, and the tokenListener given here is the only receiver of a
     * successful token.
     */
    fun initSdk(context: Context, tokenListener: OneKeyLoginListener) {
        /**
         * 创建 TokenResultListener，只关注关键事件回调：
         * token 获取成功回调、token 获取失败回调
         */
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            // This callback gets more than the final token: the code field is checked, and only
            // 600000 reaches the listener.
            override fun onTokenSuccess(s: String?) {

                try {
                    // Any exception from parsing the payload or from the listener call is caught
                    // below, so it never leaves the callback.
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        // 拉起授权页成功
                    }
                    if ("600000" == tokenRet.code) {
                        // The auth page is closed before the token is passed on.
                        quitPage()
                        tokenListener.getTokenSuccess(tokenRet.token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onTokenFailed(s: String?) {
                // The failure payload is read into the app's own TokenBean rather than TokenRet,
                // and only its code field is used.
                val code = Gson().fromJson<TokenBean>(s, TokenBean::class.java).code

                // Every branch closes the page; 700000 and 700001 stop there, while 600008, 600009
                // and any unlisted code (e.g. "600011" falls to else) also open the regular login
                // activity.
                when (code) {
                    "600008" -> {
                        quitPage()
                        RouterManager.getInstance().openLoginActivity()
                    }
                    "600009" -> {
                        quitPage()
                        RouterManager.getInstance().openLoginActivity()
                    }

                    //用户点击授权页返回
                    "700000" -> {
                        quitPage()
                    }
                    //用户点击其他登录方式
                    "700001" -> {
                        quitPage()
                    }
                    else -> {
                        quitPage()
                        RouterManager.getInstance().openLoginActivity()
                    }
                }
            }
        })

        //开启SDK日志
        mPhoneNumberAuthHelper?.getReporter()?.setLoggerEnable(true)

        //设置SDK秘钥
        mPhoneNumberAuthHelper?.setAuthSDKInfo(context.getResources().getString(R.string.one_key_login_key))

        //展开授权页协议勾选框的勾选范围
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)

        //设置点击监听
        mPhoneNumberAuthHelper?.setUIClickListener { s, context, s1 ->
            when (s) {
                "700000" -> {
                    //用户点击返回事件
                    quitPage()
                    // A back press also clears the 401 login flag in CacheManager; for 700001 this
                    // listener only opens the login activity without calling quitPage.
                    CacheManager.setIs401ErrorLogin(false)
                }
                "700001" -> {
                    //用户点击其他登录方式
                    RouterManager.getInstance().openLoginActivity()
                }
                else -> {
                }
            }
        }

        //构建自定义的布局并设置进去
        mPhoneNumberAuthHelper?.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.one_key_login_layout, OneKeyLoginLayout(context))
                .build())

        //设置页面的ui界面
        mPhoneNumberAuthHelper?.setAuthUIConfig(AuthUIConfig.Builder()
                //-----------------状态栏相关设置--------
                .setStatusBarColor(Color.WHITE)//设置状态栏颜色
                .setNavHidden(false)//设置导航栏是否隐藏

                //--------------------导航栏相关设置----------------
                .setNavReturnHidden(false)//隐藏导航栏返回按钮
                .setNavColor(Color.WHITE)
                .setLightColor(true)
                .setNavText("")//导航栏文字
                .setNavTextColor(Color.parseColor("#444444"))//导航栏标题文字颜色
                .setNavReturnImgDrawable(context.getDrawable(R.mipmap.ic_back))
                .setWebNavColor(Color.WHITE)//服务条款界面导航栏背景色
                .setWebViewStatusBarColor(Color.WHITE) //H5页面状态栏颜色
                .setWebNavTextColor(Color.BLACK)//H5页面标题文字颜色

                //-----------------------------logo相关设置
                .setLogoImgDrawable(context.getDrawable(R.mipmap.icon_one_key_login))//设置logo图片
                .setLogoWidth(100)//设置logo图标宽度dp
                .setLogoHeight(100)//设置logo图片高度dp
                //---------------------------------------------------

                //设置登录按钮的相关属性
                .setLogBtnWidth(335)//登录按钮宽度dp
                .setLogBtnHeight(44)//登录按钮高度dp
                .setLogBtnBackgroundDrawable(context.getDrawable(R.drawable.bt_23_radius_main_bg))//登录按钮背景,Drawable
                .setLogoOffsetY(110)//logo图标相对于顶部偏移dp
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnOffsetY(316)//登录按钮相对于顶部偏移dp
                .setNumberSizeDp(16) //文字大小
                .setNumberColor(Color.parseColor("#444444"))//号码字体颜色，颜色值为0xAARRGGBB
                .setNumFieldOffsetY(230)//号码框相对于顶部偏移dp

                //设置slogan相关
                .setSloganTextSizeDp(12)//设置slogan字体尺寸

                .setSloganOffsetY(260)//设置slogan相对于顶部偏移dp
                .setSloganTextColor(Color.parseColor("#777777"))//设置slogan字体颜色,颜色值为0xAARRGGBB

                //设置登录按钮
                .setLogBtnTextSizeDp(18)//登录按钮字体尺寸

                //设置其他方式登陆相关
                .setSwitchAccHidden(false)//隐藏"切换到其他方式"时
                .setSwitchAccText("其他方式登录")//“切换到其他方式”
                .setSwitchOffsetY(450)//"切换到其他方式"相对于顶部偏移dp
                .setSwitchAccTextColor(context.getResources().getColor(R.color.main_color))//切换到其他方式”字体颜
                .setSwitchAccTextSizeDp(14)//"切换到其他方式"字体大小

                //设置隐私栏的字体属性等

                 .setPrivacyTextSizeDp(14)  //大小
                .setAppPrivacyColor(Color.parseColor("#777777"), context.getResources().getColor(R.color.main_color))  //颜色


                //前缀修饰符
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                //核心属性：设置隐私等协议
                .setAppPrivacyOne("《用户协议》", BaseUrlUtils.getBaseH5Url() +context.getResources().getString(R.string.useragreement_url))
                .setAppPrivacyTwo("《隐私政策》", BaseUrlUtils.getBaseH5Url() +context.getResources().getString(R.string.privacy_url))


                .create())
    }


    fun toLogin(context: Context) {
        // Both calls go through ?. and are skipped if initSdk has not run; the token result
        // arrives through the onTokenSuccess/onTokenFailed callbacks set up in initSdk, with 5000
        // passed as the limit for getLoginToken.
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
        mPhoneNumberAuthHelper?.getLoginToken(context, 5000)
    }

    //关闭授权一键登录弹窗
    fun quitPage() {
        // Called from every branch of both token callbacks; hides the loading state first, then
        // leaves the login page.
        mPhoneNumberAuthHelper?.hideLoginLoading()
        mPhoneNumberAuthHelper?.quitLoginPage()
    }
}

/*
 * Shows the settings menu and sends each row's tap to another screen, a confirmation dialog or an
 * agreement page. Logout and account cancellation each go through a confirm dialog that shows a
 * loading view and calls the view model. The observers in createObserve then hide loading, call
 * UserManager.logout, disconnect IM, reset the privacy-consent flag and finish. The version row is
 * filled once from the app's version name.
 */
package com.valneria.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.mine.R
import com.valneria.mine.activity.setting.changePersonalInfo.ChangePersonalInfoActivity
import com.valneria.mine.activity.setting.changePhone.PhoneChangeOneActivity
import com.valneria.mine.databinding.ActivitySettingBinding
import org.greenrobot.eventbus.EventBus

/**
 * Registers this screen with ARouter under this path, so it can be opened by route string as well
 * as through launch.
 */
@Route(path = "/ModuleMine/SettingActivity")
class SettingActivity : BaseVMBActivity<SettingViewModel, ActivitySettingBinding>(R.layout.activity_setting) {
    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            // Reacts to logoutValue by hiding loading, calling UserManager.logout, dropping the IM
            // connection and resetting privacy consent. It then posts an EventBean for
            // is_login_success with false through EventBus, which reaches every subscriber before
            // this screen finishes.
            logoutValue.observe(this@SettingActivity) {
                hideLoading()
                UserManager.logout()
                UMInitUtil.disconnectIMConnect()
                CacheManager.setIsAgreePrivacy(false)
                EventBus.getDefault().post(EventBean("is_login_success", false))
                finish()
            }
            // Does the same cleanup as logout, but posts no login-state event.
            userOffValue.observe(this@SettingActivity) {
                hideLoading()
                UserManager.logout()
                UMInitUtil.disconnectIMConnect()
                CacheManager.setIsAgreePrivacy(false)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            titleBar.setTitleText("设置")
            clJuvenileVerify.setOnClickListener(clickListener)
            tvLogout.setOnClickListener(clickListener)
            clPersonal.setOnClickListener(clickListener)
            clChangePhone.setOnClickListener(clickListener)
            clAccount.setOnClickListener(clickListener)
            clUserAgreement.setOnClickListener(clickListener)
            clPrivacy.setOnClickListener(clickListener)
            // The version label comes from AppUtil.getAppVersionName and is set once when the view
            // is built.
            val versionName = AppUtil.getAppVersionName(mContext)
            tvAppVersion.text = versionName
        }
    }

    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                //未成年验证
                R.id.cl_juvenile_verify -> {
                    JuvenileVerifyActivity.launch(mContext)
                }
                //退出登录
                R.id.tv_logout -> {
                    // Nothing is sent until the user confirms. Cancel has no listener, while
                    // confirm shows loading and calls logout, whose result is handled by the
                    // logoutValue observer.
                    CommonIosDialog.Builder(mContext)
                            .setTitle("提示")
                            .setContent("确定要退出登录吗？")
                            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                            .setCancel("取消", null)
                            .setConfirm("确定", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    showLoading()
                                    mViewModel.logout()
                                }
                            })
                            .create()
                            .show()
                }
                R.id.cl_personal -> {
                    ChangePersonalInfoActivity.launch(this@SettingActivity)
                }
                R.id.cl_change_phone -> {
                    PhoneChangeOneActivity.launch(this@SettingActivity)
                }
                R.id.cl_account -> {
                    // Account cancellation follows the same confirm-then-request pattern as logout
                    // but calls userOff, which is handled by the userOffValue observer.
                    CommonIosDialog.Builder(this@SettingActivity)
                            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                            .setTitle("提示")
                            .setContent("确定要注销账号吗？")
                            .setCancel("取消", null)
                            .setConfirm("确定", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    showLoading()
                                    mViewModel.userOff()
                                }
                            })
                            .create()
                            .show()
                }
                R.id.cl_user_agreement -> {
                    try {
                        // The config value under agreement_key is passed to openAgreementActivity.
                        // If that value is null or not a String, the cast throws, the catch prints
                        // the exception, and the tap opens nothing.
                        val userId: String = ConfigUtils().getConfigValue("agreement_key") as String
                        RouterManager.getInstance().openAgreementActivity(userId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.cl_privacy -> {
                    try {
                        // Works the same way as the user agreement row but reads privacy_key.
                        val userId: String = ConfigUtils().getConfigValue("privacy_key") as String
                        RouterManager.getInstance().openAgreementActivity(userId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starts the settings screen from any Context and passes no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}

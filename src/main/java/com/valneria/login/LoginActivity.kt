/*
 * Drives an SMS-code login screen: two text inputs gate a submit view, a captcha dialog comes
 * before the request for a code, and a one-second timer counts down before another code can be
 * requested. Taps go through one shared OnMultiClickListener that switches on view id, and both
 * network actions are handed to LoginViewModel, whose sendSuccess and userData LiveData are
 * observed in createObserve. When user data arrives, the activity stores it through UserManager,
 * starts the push, analytics and crash-report SDKs, connects to the IM server, posts a sticky
 * login event, and then either opens the main screen or finishes. The isChecked flag must be true
 * before a login request is sent.
 */
package com.valneria.login

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.dialog.CaptChatDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.login.agreement.AgreementActivity
import com.valneria.login.databinding.ActivityLoginBinding
import com.igexin.sdk.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

/**
 * 登录页面
 */
@Route(path = "/ModuleLogin/LoginActivity")
class LoginActivity : BaseVMBActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Handler created on the thread that builds the activity; the Timer thread posts each tick
     * through it so countDown updates views on that thread.
     */
    private val handler = Handler()
    /**
     * Holds the running countdown so countDown can stop it at zero and onDestroy can cancel it;
     * null until the first code is sent.
     */
    private var timer: Timer? = null
    /**
     * Seconds left in the countdown; startCountDown resets it to 60 and each tick decrements it
     * once.
     */
    private var count = 0
    private var isChecked = false //是否同意用户协议与隐私政策

    /**
     * Registers observers for the two ViewModel results; both hide the loading indicator shown
     * before their request was made.
     */
    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
            sendSuccess.observe(this@LoginActivity, Observer {
                hideLoading()
                ToastUtil.showShortInCenter(this@LoginActivity, "验证码发送成功")
                // j stops taking clicks until countDown reaches zero and restores it.
                mBinding.j.isClickable = false
                startCountDown()
            })
            // A null user skips the saving step, but the rest of the post-login sequence still
            // runs.
            userData.observe(this@LoginActivity, Observer { user ->
                hideLoading()
                user?.let {
                    UserManager.saveUser(it)
                    UserManager.saveToken(it.current_token)
                    UserManager.storeIdVerify(it.is_certified)
                    UserManager.saveImToken(it.rongcloud_token)
                }
                // Initializes the IM SDK only when UMInitUtil.isInit reports it has not been done
                // yet, so the connection attempt below follows an initialization.
                if(!UMInitUtil.isInit) {
                    UMInitUtil.initIMSDK()
                }
                // Its success callback finishes the activity, separately from the finish or
                // navigation at the end of this block.
                connectIMServer()
                //友盟
                PushManager.getInstance().initialize(this@LoginActivity)
                UMConfigure.init(this@LoginActivity, resources.getString(com.valneria.base.R.string.um_key), AppUtil.getWalleChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
                CrashReport.initCrashReport(applicationContext, resources.getString(com.valneria.base.R.string.crash_key), false)
                // The OAID arrives asynchronously and is cached; the next login tap reads it back
                // from CacheManager.
                UMConfigure.getOaid(this@LoginActivity) { oaid -> CacheManager.setOaid(oaid) }
                BaseApplication.setHasUploadAction(false)
                // Posted sticky, so subscribers that register after this post still receive the
                // login event.
                EventBus.getDefault().postSticky(EventBean("is_login_success", true))
                // When login was reached through a 401 error, the flag is cleared and the main
                // screen is opened with argument 0 instead of returning to the previous screen.
                if (CacheManager.getIs401ErrorLogin()) {
                    CacheManager.setIs401ErrorLogin(false)
                    RouterManager.getInstance().openMainActivity(0)
                } else {
                    finish()
                }
            })

        }
    }

    /**
     * Sets the title and back action, applies the asset font to g and h, registers listeners, and
     * runs checkButton once so the submit view starts disabled while both inputs are empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        clazzName = LoginActivity::class.java.simpleName
        mBinding.run {
            i.setTitleText("短信验证码登录")
            i.setLeftOnclick(object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    back()
                }
            })
            val typeface = Typeface.createFromAsset(assets, "fonts/youshe.ttf")
            g.text = resources.getString(R.string.app_name) + "、"
            g.typeface = typeface
            h.typeface = typeface
            setClickListener()
            checkButton()
        }

    }

    /**
     * Leaving through the title back action clears the 401 flag so a later login does not jump to
     * the main screen; the system back key only finishes.
     */
    private fun back() {
        CacheManager.setIs401ErrorLogin(false)
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * editText监听事件，长度不同，提交按钮不同状态
     */
    private fun setClickListener() {
        mBinding.run {
            // Each watcher shows its clear icon while its field has text and re-evaluates the
            // submit state on every change.
            c.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isNotEmpty()) {
                            f.visibility = View.VISIBLE
                        } else {
                            f.visibility = View.GONE
                        }
                        //提交按钮状态
                        checkButton()
                    }
                }

            })
            b.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isNotEmpty()) {
                            e.visibility = View.VISIBLE
                        } else {
                            e.visibility = View.GONE
                        }
                        //提交按钮状态
                        checkButton()
                    }
                }
            })

            // All clickable views share clickListener, which dispatches on view id.
            f.setOnClickListener(clickListener)
            e.setOnClickListener(clickListener)
            j.setOnClickListener(clickListener)
            d.setOnClickListener(clickListener)
            a.setOnClickListener(clickListener)
            m.setOnClickListener(clickListener)
            l.setOnClickListener(clickListener)
            k.setOnClickListener(clickListener)
        }
    }

    /**
     * Enables the submit view at full opacity only when, after spaces are removed, the phone has
     * 11 characters and the code has 4; otherwise it is disabled at 0.6 alpha.
     */
    private fun checkButton() {
        mBinding.run {
            val phone = c.text.toString().replace(" ", "")
            val code = b.text.toString().replace(" ", "")
            val isSubmit: Boolean
            val alpha : Float
            // For example, "138 0013 8000" becomes "13800138000", which is 11 characters, so with
            // a 4-character code the view is enabled; a 3-character code keeps it disabled.
            if (phone.isNotEmpty() && phone.length == 11 && code.isNotEmpty() && code.length == 4) {
                isSubmit = true
                alpha = 1f
            } else {
                isSubmit = false
                alpha = 0.6f
            }
            a.isEnabled = isSubmit
            a.alpha = alpha
        }
    }

    /**
     * Passes a listener that finishes the activity once UMInitUtil reports a successful
     * connection.
     */
    private fun connectIMServer() {
        UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener {
            override fun connectSuccess() {
                finish()
            }
        })

    }

    /**
     * Single dispatcher for every registered view, keyed on the view id.
     */
    private val  clickListener:OnMultiClickListener= object : OnMultiClickListener(){
        override fun onMultiClick(v: View?) {
            when(v?.id){
                R.id.bt_login ->{//登录
                    // Nothing is sent until the agreement is accepted; the toast asks the user to
                    // tick the privacy policy.
                    if (!isChecked) {
                        ToastUtil.showShortInCenter(this@LoginActivity, "请先勾选隐私政策")
                        return
                    }
                    //登录
                    val phone = mBinding.c.text.toString().replace(" ","")
                    val code = mBinding.b.text.toString().replace(" ","")
                    showLoading()
                    // Consent is persisted as soon as a login is attempted, before the result is
                    // known.
                    CacheManager.saveIsAgreePrivacy(true)
                    var imei: String? = null
                    var oaid: String? = null
                    // A cached IMEI is preferred over reading one from the device. An exception
                    // leaves imei or oaid null, and login still proceeds with those nulls.
                    try {
                        imei = if (CacheManager.getImei()==null){
                            AppUtil.getImei(this@LoginActivity)
                        }else
                            CacheManager.getImei()
                        oaid = CacheManager.getOaid()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    mViewModel.login(phone, code, imei, oaid)
                }
                R.id.tv_user_protocol ->{//用户协议
                    try {
                        // The agreement key comes from ConfigUtils; a missing value or a failed
                        // cast is caught, and the page is simply not opened.
                        val key = ConfigUtils().getConfigValue("agreement_key") as String
                        AgreementActivity.launch(this@LoginActivity, key)
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.tv_privacy ->{
                    try {
                        val key = ConfigUtils().getConfigValue("privacy_key") as String
                        AgreementActivity.launch(this@LoginActivity, key)
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.iv_clear_phone ->{
                    mBinding.c.setText("")
                }
                R.id.iv_clear_code ->{
                    mBinding.b.setText("")
                }
                R.id.tv_get_code ->{//获取验证码
                    //获取短信验证码
                    val phone = mBinding.c.text.toString().replace(" ","")
                    // Applies the same 11-character rule as checkButton, with separate messages
                    // for empty input and wrong-length input.
                    if (phone.isEmpty()) {
                        ToastUtil.showShortInCenter(this@LoginActivity, "手机号不能为空")
                        return
                    }
                    if (phone.length != 11) {
                        ToastUtil.showShortInCenter(this@LoginActivity, "请输入正确的手机号")
                        return
                    }
                    // The loading indicator and sendSMS are passed as the dialog's callback rather
                    // than run directly on tap.
                    CaptChatDialog(this@LoginActivity) {
                        showLoading()
                        mViewModel.sendSMS(phone)
                    }.show()
                }
                // Each tap flips the flag and swaps the check image to match.
                R.id.iv_agreement_check ->{//协议
                    isChecked = !isChecked
                    if (isChecked) {
                        mBinding.d.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.d.setImageResource(R.mipmap.ic_protection_no_check)
                    }
                }
                // Only sets the flag, never clears it.
                R.id.tv_i_have_read -> {
                    isChecked = true
                    mBinding.d.setImageResource(R.mipmap.ic_protection_check)
                }
            }
        }

    }

    /**
     * Starts a daemon Timer whose ticks are each posted to handler; the label colour switches to
     * color_A while counting.
     */
    private fun startCountDown() {
        count = 60
        val timertask = object : TimerTask() {
            override fun run() {
                handler.post {
                    countDown()
                }
            }
        }
        timer = Timer(true)
        // With delay 0 the first tick runs at once, so the label first reads 59s; after 60 ticks
        // count is 0 and the label is reset.
        timer?.schedule(timertask, 0, 1000)
        mBinding.j.setTextColor(resources.getColor(R.color.color_A))
    }

    private fun countDown() {
        count--
        val str = "${count}s后重新获取"
        val sp = SpannableString(str)
        sp.setSpan(null, 0, sp.length, 0)
        mBinding.j.text = sp
        // At zero the timer is cancelled, the label becomes the re-get text, and j takes clicks
        // again in the main colour.
        if (count<= 0) {
            timer?.cancel()
            val spFlag = SpannableString("重新获取")
            spFlag.setSpan(null, 0, spFlag.length, 0)
            mBinding.j.text = spFlag
            mBinding.j.isClickable = true
            mBinding.j.setTextColor(resources.getColor(R.color.main_color))
        }
    }

    /**
     * Cancels the timer so it schedules no further ticks once the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}

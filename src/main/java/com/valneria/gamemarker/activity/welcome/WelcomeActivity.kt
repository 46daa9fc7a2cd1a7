/*
 * Waits half a second, then either opens the main screen with the schema handed over by the splash
 * screen or shows the privacy popup on a first launch without consent. The delayed runnable is
 * posted on a handler owned by the activity and cleared in onDestroy. Agreeing stores consent and
 * device identifiers before routing; refusing resets the flags and ends the process.
 */
package com.valneria.gamemarker.activity.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.dialog.PrivacyPop
import com.valneria.base.dialog.showPrivacyPop
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.AppUtil
import com.valneria.gamemarker.R
import com.valneria.gamemarker.databinding.ActivityWelcomeBinding
import kotlin.system.exitProcess

class WelcomeActivity : BaseVMBActivity<WelcomeViewModel, ActivityWelcomeBinding>(R.layout.activity_welcome) {

    private val handler = Handler()

    override fun isSetStatusMargin(): Boolean = false

    companion object {
        /**
         * The caller's string travels as the "schema" extra that initView reads back.
         */
        fun launch(context: Context, schema: String) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra("schema", schema)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val schema: String = intent.getStringExtra("schema") ?: ""
        handler.postDelayed(Runnable {
            // Skips routing if the screen was finished during the 500 ms delay.
            if (isFinishing) return@Runnable
            if (CacheManager.isFirstUse() && !CacheManager.getIsAgreePrivacy()) {//用户第一次启动应用，未同意隐私协议
                showPrivacyPopup(schema)
            } else {
                RouterManager.getInstance().openMainActivity(0, schema)
                finish()
            }
        }, 500)
    }

    override fun onDestroy() {
        // Drops the pending delayed runnable so it cannot run after this activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showPrivacyPopup(schema: String) {
        showPrivacyPop(mContext, object : PrivacyPop.PrivacyClickListener {
            override fun click(isConfirm: Boolean) {
                if (isConfirm) {//同意
                    CacheManager.saveIsAgreePrivacy(true)
                    CacheManager.setDeviceId(AppUtil.getAndroidID())
                    CacheManager.saveFirstUse(false)
                    AppUtil.getImei(this@WelcomeActivity)
                    RouterManager.getInstance().openMainActivity(0, schema)
                    finish()
                } else {//不同意隐私协议 直接退出应用
                    CacheManager.saveIsAgreePrivacy(false)
                    // First use is set back to true, so the popup appears again on the next
                    // launch.
                    CacheManager.saveFirstUse(true)
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                }
            }
        })
    }

}

/*
 * Entry screen that passes any launch URI on to the welcome screen and then closes itself.
 */
package com.valneria.gamemarker.activity.splash

import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.gamemarker.R
import com.valneria.gamemarker.activity.welcome.WelcomeActivity
import com.valneria.gamemarker.databinding.ActivitySplashBinding

class SplashActivity : BaseVMBActivity<SplashViewModel, ActivitySplashBinding>(R.layout.activity_splash) {

    override fun isSetStatusMargin(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // A launch that only brings the existing task to the front closes here and does not open
        // the welcome screen again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        var uri = ""
        try {
            intent.dataString?.let {
                uri = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so the welcome screen still opens if reading the data string
            // throws, with an empty URI in that case.
            WelcomeActivity.launch(this, uri)
            finish()
        }
    }
}

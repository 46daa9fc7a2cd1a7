package com.valneria.gamemarker

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.valneria.base.help.CacheManager
import com.valneria.base.web.WebViewActivity
import com.valneria.gamemarker.activity.main.MainActivity
import com.valneria.gamemarker.activity.splash.SplashActivity
import com.valneria.home.fragment.HomeFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() {
        AppDriver.startServer()
    }

    @Test
    fun firstStartAgreesPrivacyAndShowsFiveTabsHomeFirst() {
        CacheManager.saveFirstUse(true)
        CacheManager.saveIsAgreePrivacy(false)
        AppDriver.open(AppDriver.launcherIntent())
        AppDriver.open(AppDriver.nextStarted()!!)
        AppDriver.click("同意")
        assertTrue(CacheManager.getIsAgreePrivacy())
        val main = AppDriver.open(AppDriver.nextStarted()!!) as MainActivity
        val tabs = main.mBinding.tabLayout
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("首页", "类目", "发布", "信息", "我的"), names)
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertTrue(main.homeFragment is HomeFragment2)
    }

    @Test
    fun linkOpensItsScreenAfterStart() {
        CacheManager.saveFirstUse(false)
        CacheManager.saveIsAgreePrivacy(true)
        val url = "http://localhost/h5/user_agreement"
        AppDriver.open(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        AppDriver.open(AppDriver.nextStarted()!!)
        AppDriver.open(AppDriver.nextStarted()!!)
        val page = AppDriver.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(url, page.getStringExtra("url"))
    }
}

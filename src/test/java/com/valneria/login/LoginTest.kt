package com.valneria.login

import android.app.Activity
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.listener.OneKeyLoginListener
import com.valneria.base.testing.awaitUi
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.gamemarker.AppDriver
import com.valneria.login.agreement.AgreementActivity
import com.valneria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = "13800001111"

    @Before
    fun server() {
        AppDriver.startServer()
        UserManager.logout()
    }

    /** One-key login: the carrier SDK stand-in has no token, so the code falls back to the SMS login page. */
    private fun openLogin(): Activity {
        val app = RuntimeEnvironment.getApplication()
        OneKeyLoginUtil().initSdk(app, object : OneKeyLoginListener {
            override fun getTokenSuccess(token: String) {}
        })
        OneKeyLoginUtil().toLogin(app)
        AppDriver.settle()
        val intent = AppDriver.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return AppDriver.open(intent)
    }

    private fun sendCode() {
        AppDriver.type("et_phone", phone)
        AppDriver.click("获取验证码")
        val (a, b) = Regex("(\\d+) \\+ (\\d+)").find(AppDriver.text("tv_content"))!!.destructured
        AppDriver.type("et_input", "${a.toInt() + b.toInt()}")
        AppDriver.tap("tv_confirm")
    }

    @Test
    fun phoneLoginSavesTheUserAndReturns() {
        val login = openLogin()
        sendCode()
        awaitUi("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        AppDriver.type("et_code", StubServer.codeFor(phone))
        AppDriver.click("登录")
        assertEquals("请先勾选隐私政策", ShadowToast.getTextOfLatestToast())
        AppDriver.tap("iv_agreement_check")
        AppDriver.click("登录")
        awaitUi("signed in") { UserManager.isLogin() }
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPhoneOrCodeIsRefused() {
        val login = openLogin()
        AppDriver.type("et_phone", "1380000")
        AppDriver.click("获取验证码")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        sendCode()
        AppDriver.type("et_code", "0000".takeIf { it != StubServer.codeFor(phone) } ?: "1111")
        AppDriver.tap("iv_agreement_check")
        AppDriver.click("登录")
        awaitUi("code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserManager.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun agreementShowsTheServersText() {
        openLogin()
        AppDriver.click("《用户协议》")
        val page = AppDriver.open(AppDriver.nextStarted()!!)
        assertTrue(page is AgreementActivity)
        awaitUi("the server's title", 100) { AppDriver.texts().any { it.second == "用户协议" } }
    }

    @Test
    fun loggedOutMessageTabOpensLogin() {
        CacheManager.saveFirstUse(false)
        CacheManager.saveIsAgreePrivacy(true)
        AppDriver.open(AppDriver.launcherIntent())
        AppDriver.open(AppDriver.nextStarted()!!)
        AppDriver.open(AppDriver.nextStarted()!!)
        AppDriver.click("信息")
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted()?.component?.className)
    }
}

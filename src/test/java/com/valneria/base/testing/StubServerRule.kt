package com.valneria.base.testing

import com.valneria.base.bean.LoginParams
import com.valneria.base.bean.SendCodeParams
import com.valneria.base.bean.User
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.BaseUrlUtils
import com.valneria.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/** Starts the stand-in backend on a free loopback port for one test and points the app's HTTP client at it. */
class StubServerRule : ExternalResource() {
    lateinit var url: String

    override fun before() {
        url = StubServer.start()
        BaseUrlUtils.setBaseNewUrl(url)
    }

    override fun after() = StubServer.stop()

    /** Signs a user in through the app's repository (sendCode, then login with the code sent) and keeps the session as the login screen does. */
    fun login(mobile: String = "13800000001"): User = runBlocking {
        val repository = DataRepository()
        repository.sendCode(SendCodeParams(mobile))
        val user = repository.login(LoginParams(mobile, StubServer.codeFor(mobile))).data!!
        UserManager.saveUser(user)
        UserManager.saveToken(user.current_token)
        UserManager.saveImToken(user.rongcloud_token)
        user
    }

    /** Orders goods as the signed-in user, paying by alipay, and returns the order's number. */
    fun order(goodsId: String): String = runBlocking { DataRepository().createGoodsOrder(goodsId, "alipay", null, null, null, null, null, null, null).data!!.order_no!! }
}

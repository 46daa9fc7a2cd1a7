package com.valneria.base.ext

import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.LoginParams
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.login.LoginActivity
import com.valneria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The request helpers every view model rests on: "1000" runs the block, other codes reach the error path, "7002" logs out. */
@RunWith(RobolectricTestRunner::class)
class RequestRulesTest {
    @get:Rule
    val server = StubServerRule()

    private class Vm : BaseViewModel() {
        override fun start() {}
        var mobile: String? = null
        var handled = false
    }

    @Test
    fun successRunsTheBlockAndFailureReachesErrorResponse() {
        server.login("13800000011")
        val vm = Vm()
        vm.launch { vm.handleRequest(DataRepository().getUserInfoByToken()) { vm.mobile = it.data?.mobile } }
        awaitUi("user info") { vm.mobile == "13800000011" }
        vm.launch { vm.handleRequest(DataRepository().login(LoginParams("13800000011", "0000"))) }
        awaitUi("error response") { vm.errorResponse.value?.status_code == "1001" }
        val quiet = Vm()
        quiet.launch { quiet.handleRequest(DataRepository().login(LoginParams("13800000011", "0000")), {}) { quiet.handled = true; true } }
        awaitUi("error handled") { quiet.handled }
        assertNull(quiet.errorResponse.value)
    }

    @Test
    fun code7002LogsOutAndOpensLogin() {
        server.login("13800000012")
        UserManager.saveToken("expired")
        val vm = Vm()
        vm.launch { vm.handleRequest(DataRepository().getUserInfoByToken()) { vm.handled = true } }
        awaitUi("logged out") { !UserManager.isLogin() }
        assertFalse(vm.handled)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun anUnreachableServerBecomesTheException() {
        StubServer.stop()
        val vm = Vm()
        vm.launch { vm.handleRequest(DataRepository().getUserInfoByToken()) { vm.handled = true } }
        awaitUi("exception") { vm.exception.value != null }
        assertFalse(vm.handled)
    }
}

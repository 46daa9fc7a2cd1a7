package com.valneria.base.http

import com.valneria.base.bean.LoginParams
import com.valneria.base.testing.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerLoginTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun loginByPhoneAndCodeThenReadUserInfo() = runBlocking {
        assertNotEquals("1000", DataRepository().login(LoginParams("13800000001", "000000")).status_code)
        val user = server.login("13800000001")
        val info = DataRepository().getUserInfoByToken()
        assertEquals("1000", info.status_code)
        assertEquals(user.id, info.data?.id)
        assertEquals("13800000001", info.data?.mobile)
        assertEquals(user.rongcloud_token, info.data?.rongcloud_token)
    }
}

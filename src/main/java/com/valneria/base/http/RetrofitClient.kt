package com.valneria.base.http

import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.BaseUrlUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 客户端：每次取 api 时按当前地址（getNewBaseUrl 优先）取用，地址变了就重建；
 * 请求头带 token，HTTP 401 时退出登录并打开登录页
 */
object RetrofitClient {
    private var baseUrl: String? = null
    private var service: APi? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = UserManager.token
                val request = chain.request().newBuilder()
                if (token != null) request.header("token", token)
                chain.proceed(request.build()).also { if (it.code == 401 && token != null && token == UserManager.token) relogin() }
            }
            .build()
    }

    val api: APi
        @Synchronized get() {
            val url = BaseUrlUtils.getNewBaseUrl() ?: BaseUrlUtils.getBaseUrl()
            if (service == null || url != baseUrl) {
                baseUrl = url
                service = Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(APi::class.java)
            }
            return service!!
        }

    private fun relogin() {
        UserManager.logout()
        CacheManager.setIs401ErrorLogin(true)
        RouterManager.getInstance().openLoginActivity()
    }
}

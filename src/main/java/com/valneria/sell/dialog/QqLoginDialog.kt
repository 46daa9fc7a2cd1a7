package com.valneria.sell.dialog

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.valneria.sell.R

/**
 * QQ 扫码登录验号：网页登录成功后跳转地址里带 access_token / pay_token / openid，
 * 取出后回调 onResult(成功, 错误码, token 表, 原始地址, null)；onRefresh 重新获取二维码
 */
class QqLoginDialog(
    activity: Activity,
    private val onResult: (Boolean, String?, Map<String, String>?, String?, Any?) -> Unit,
    private val onRefresh: () -> Unit
) : Dialog(activity) {
    private val webView = WebView(activity)

    init {
        setContentView(R.layout.sell_qq_login_dialog)
        findViewById<LinearLayout>(R.id.ll_web).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener { onRefresh() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = checkResult(url)
        }
    }

    fun loadUrl(url: String) = webView.loadUrl(url)

    private fun checkResult(url: String?): Boolean {
        val uri = Uri.parse((url ?: return false).replace('#', '?'))
        val token = uri.getQueryParameter("access_token") ?: return false
        val map = mutableMapOf("access_token" to token)
        uri.getQueryParameter("pay_token")?.let { map["pay_token"] = it }
        uri.getQueryParameter("openid")?.let { map["openid"] = it }
        dismiss()
        onResult(true, null, map, url, null)
        return true
    }
}

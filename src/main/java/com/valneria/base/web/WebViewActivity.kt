/*
 * Shows a URL in a WebView with an optional title bar and closes only after page history runs out.
 * launch, or any caller of the registered route, passes "url" and "title" extras. onCreate reads
 * these after configuring the WebView, its cookies, and a JavaScript object named jsBridge. Page
 * scripts calling jsBridge.goBack(), the title bar's left button and the system back key all end
 * in back(). Downloads are handed to an external browser instead of being handled here.
 */
package com.valneria.base.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.widgets.TitleLayout

@Route(
    path = "/ModuleBase/WebViewActivity"
)
class WebViewActivity : AppCompatActivity() {
    /**
     * Nullable only because it is assigned in onCreate; the !! uses assume onCreate has already
     * run.
     */
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val title_layout = findViewById<TitleLayout>(R.id.title_layout)
        webView = findViewById(R.id.webView)
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        // A link the WebView treats as a download is passed to downloadByBrowser, and the other
        // callback arguments are ignored.
        webView!!.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (url != null) {
                downloadByBrowser(url)
            }
        }
        val cookieManager = CookieManager.getInstance()
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older versions get only the
        // global accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        CookieManager.setAcceptFileSchemeCookies(true)
        CookieManager.getInstance().flush()
        // Must run after webView is assigned; called earlier, its null check would return without
        // applying any settings.
        initSetting()
        // Registered before loadUrl because an injected object only becomes visible to JavaScript
        // on the next page load.
        webView!!.addJavascriptInterface(JsBridge(), "jsBridge")

        var title = intent.getStringExtra("title")
        if (title != null) {
            title_layout.visibility = View.VISIBLE
            title_layout.setTitleText(title)
        }
        // A missing title hides the bar. launch always passes one, so pages opened through it show
        // the bar even when the title is empty.
        if (title == null) {
            title_layout.visibility = View.GONE
        }
        val url = intent.getStringExtra("url")
        if (url != null) {
            webView!!.loadUrl(url)
        }
        title_layout.setLeftOnclick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                back()
            }
        })
    }

    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val content_url = Uri.parse(url)
        intent.data = content_url
        startActivity(intent)
    }
    private fun initSetting() {
        if (webView == null) return
        webView!!.settings?.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            // LOAD_NO_CACHE makes every load go to the network, and
            // MIXED_CONTENT_COMPATIBILITY_MODE lets an https page load some http content.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Setting any WebViewClient, even an empty one, keeps link clicks inside this WebView
        // instead of opening another app.
        webView!!.webViewClient = object : WebViewClient() {}
    }
    private fun back() {
        // JavascriptInterface methods are called on a WebView background thread, so posting to the
        // UI thread keeps every WebView call on the thread that owns the view.
        runOnUiThread {
            try {
                if (webView == null) return@runOnUiThread
                // Steps back one page if history exists and otherwise closes the activity. For
                // example, after following two links, three back actions are needed to leave.
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                    return@runOnUiThread
                } else {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun goBack() {
            back()
        }
    }
    override fun onBackPressed() {
        back()
    }
    companion object {
        /**
         * Fills the same "url" and "title" extras that onCreate reads.
         */
        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}

package com.valneria.base.esion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.widgets.TitleLayout

/** Web page for e-signing and face verification: a titled WebView that keeps navigation inside. */
class ESignWebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webView)
        val titleLayout = findViewById<TitleLayout>(R.id.title_layout)
        titleLayout.setTitleText(intent.getStringExtra("title") ?: "")
        titleLayout.setLeftOnclick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                onBackPressed()
            }
        })
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    companion object {
        fun launch(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, ESignWebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }
}

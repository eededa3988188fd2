package com.ixlevia.management.may.coco.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseActivity

/**
 * A titled page: shows the "url" extra in a WebView under the "title" extra; back closes it.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps link taps inside this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}

/*
 * Opens a web page from the "url" extra, with JavaScript and DOM storage turned on.
 */
package com.ixlevia.management.may.coco.webview.normal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.webview.JsBridge

/**
 * Shows the page of the "url" extra. A non-empty "jsName" puts a JsBridge on the page under that
 * name; "hideBar" hides the title bar.
 */
class WebViewNormal : BaseActivity() {

    /**
     * Both settings are needed for the pages and for the optional bridge.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_normal_webview)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        val jsName = intent.getStringExtra("jsName")
        // The bridge holds this activity and this WebView, so its evaluateJavaScript answers go
        // back into this page.
        if (!jsName.isNullOrEmpty()) webView.addJavascriptInterface(JsBridge(this, webView), jsName)
        // The title bar is shown unless "hideBar" is true.
        if (intent.getBooleanExtra("hideBar", false)) findViewById<View>(R.id.rlTitle).visibility = View.GONE
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // A missing "url" extra loads "".
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}

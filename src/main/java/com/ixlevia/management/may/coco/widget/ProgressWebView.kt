/*
 * Adds a horizontal ProgressBar, 3 dp high, at the top of the WebView. Its own WebChromeClient
 * feeds the bar the page's load progress, showing it below 100 and hiding it at 100.
 */
package com.ixlevia.management.may.coco.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

/**
 * 自定义View: 带顶部进度条的WebView. A thin bar at the top follows the page's load progress and hides
 * when the page is loaded.
 */
@Suppress("DEPRECATION")
class ProgressWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val progressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        val height = (3 * resources.displayMetrics.density).toInt()
        addView(progressBar, AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0))
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // following loads.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}

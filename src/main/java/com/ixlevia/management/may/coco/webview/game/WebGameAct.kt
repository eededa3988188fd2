package com.ixlevia.management.may.coco.webview.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.databinding.ActivityGameWebBinding
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * The H5 game of a type-16 offer: shows the page of the "url" extra and counts the "playTime" extra
 * (seconds) down while the game is in front. At zero it posts OfferCompleted once, and the offer's
 * screen then claims the day's game reward.
 */
class WebGameAct : BaseActivity() {
    private lateinit var binding: ActivityGameWebBinding
    private var left = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            binding.time.text = String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
            if (left == 0) EventBus.getDefault().post(OfferCompleted())
            if (left-- > 0) handler.postDelayed(this, 1000L)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        left = intent.getIntExtra("playTime", 0)
        binding.title.text = ""
        binding.back.setOnClickListener { finish() }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.title.text = view.title
            }
        }
        binding.webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onResume() {
        super.onResume()
        if (left >= 0) handler.post(tick)
    }

    override fun onPause() {
        handler.removeCallbacks(tick)
        super.onPause()
    }

    override fun onDestroy() {
        binding.webview.destroy()
        super.onDestroy()
    }
}

package com.ixlevia.management.may.coco.webview.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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
    /** Play time still needed (ms) when the game came to the front at [shown]; -1 once done. */
    private var left = 0L
    private var shown = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val rest = left - (SystemClock.uptimeMillis() - shown)
            // Rounds up: 1,500 ms left shows 00:02, and 0 shows 00:00.
            val seconds = (rest.coerceAtLeast(0) + 999) / 1000
            binding.time.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            if (rest > 0) {
                // Waits until the next whole second: 2,300 ms left waits 300 ms, and 2,000 ms left
                // waits 1,000 ms.
                handler.postDelayed(this, (rest - 1) % 1000 + 1)
            } else {
                // Set to -1 before posting, so onResume and onPause stop counting and the event is
                // posted only once.
                left = -1
                EventBus.getDefault().post(OfferCompleted())
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing playTime gives 0, and the first tick then completes at once.
        left = intent.getIntExtra("playTime", 0) * 1000L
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
        // uptimeMillis stops in deep sleep, so sleep does not count as play.
        shown = SystemClock.uptimeMillis()
        if (left >= 0) handler.post(tick)
    }

    override fun onPause() {
        // The tick is stopped before the time shown is banked; time spent in the background never
        // counts.
        handler.removeCallbacks(tick)
        // A finished count stays at -1.
        if (left >= 0) left = (left - (SystemClock.uptimeMillis() - shown)).coerceAtLeast(0)
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the WebView before the activity goes.
        binding.webview.destroy()
        super.onDestroy()
    }
}

/*
 * Shows a count of seconds as HH:MM:SS and counts it down once a second, using a coroutine on the
 * main thread. setCounter cancels any running countdown first, then either starts a new one or
 * shows all zeros. Detaching the view from the window cancels the job.
 */
package com.ixlevia.management.may.coco.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义View: 倒计时文本
 */
class CountdownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var countdownJob: Job? = null

    fun setCounter(time: Int?) {
        stopCountdown()
        if (null != time && time > 0) {
            startCountdown(time)
        } else {
            text = "00:00:00"
        }
    }

    fun startCountdown(time: Int) {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            // The range includes zero: starting at 3 shows 00:00:03, 00:00:02, 00:00:01 and
            // 00:00:00, each for about a second.
            for (i in time downTo 0) {
                text = formatTime(i)
                delay(1000L)
            }
        }
    }

    fun stopCountdown() {
        countdownJob?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    private fun formatTime(seconds: Int): String {
        // Hours are not capped at 24: 90061 seconds is 25 hours, 1 minute and 1 second, shown as
        // 25:01:01.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }
}

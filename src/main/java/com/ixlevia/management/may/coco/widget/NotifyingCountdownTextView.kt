/*
 * Works like the Int countdown but takes Long seconds, and can call an optional callback when the
 * count reaches zero. setCounter cancels the previous job before starting a new one. The listener
 * field is read only when zero is reached, so the listener can be set or replaced while the
 * countdown runs. Cancelling the job, through stopCountdown or by detaching, means the callback is
 * never called.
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
class NotifyingCountdownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var countdownJob: Job? = null
    private var onCountdownFinishListener: (() -> Unit)? = null

    fun setOnCountdownFinishListener(listener: (() -> Unit)?) {
        onCountdownFinishListener = listener
    }

    /**
     * Null, zero or a negative value shows 00:00:00 and does not call the listener.
     */
    fun setCounter(time: Long?) {
        stopCountdown()
        if (null != time && time > 0) {
            startCountdown(time)
        } else {
            text = "00:00:00"
        }
    }

    fun startCountdown(time: Long) {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            for (i in time downTo 0) {
                text = formatTime(i)
                // There is no delay after zero, so the listener runs right after 00:00:00 is shown
                // instead of a second later.
                if (i > 0) {
                    delay(1000L)
                } else {
                    onCountdownFinishListener?.invoke()
                }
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

    private fun formatTime(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }
}

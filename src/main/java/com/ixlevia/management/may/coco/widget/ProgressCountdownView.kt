/*
 * Combines a progress bar and its current/total label with a countdown text and a clock image, all
 * inflated from a view binding into this layout. The countdown's finish event is passed on to this
 * view's own listener. That listener is looked up at finish time, so it may be set before or after
 * the countdown starts. Hiding the countdown through either setter also stops it.
 */
package com.ixlevia.management.may.coco.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlevia.management.may.coco.databinding.LayoutProgressCountdownBinding

/**
 * 自定义View: 进度与倒计时组合View
 */

class ProgressCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutProgressCountdownBinding =
        LayoutProgressCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    private var onCountdownFinishListener: (() -> Unit)? = null

    init {
        // This is registered once. It forwards through the field instead of handing over the outer
        // listener, so that listener can change later, or be cleared on detach, without touching
        // the child view.
        binding.tvCountdown.setOnCountdownFinishListener {
            onCountdownFinishListener?.invoke()
        }
    }

    /**
     * 设置进度条进度
     */
    fun setProgress(current: Int, total: Int) {
        // This guard avoids dividing by zero when the total is zero or negative.
        if (total <= 0) {
            binding.tvProgress.text = "0/0"
            binding.progressBar.progress = 0
            return
        }
        // Uses integer percent: 3 of 7 gives 300/7 = 42. Results outside 0 to 100 are clamped, so
        // 9 of 7 shows a full bar while the label still reads 9/7.
        val progress = (current * 100 / total).coerceIn(0, 100)
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$current/$total"
    }

    /**
     * 设置倒计时
     * 
     * @param seconds 倒计时秒数，为null或<=0时隐藏倒计时
     */
    fun setCountdown(seconds: Long?) {
        if (seconds != null && seconds > 0) {
            binding.tvCountdown.visibility = View.VISIBLE
            binding.imgTime.visibility = View.VISIBLE
            binding.tvCountdown.setCounter(seconds)
        } else {
            binding.tvCountdown.visibility = View.GONE
            binding.imgTime.visibility = View.GONE
            binding.tvCountdown.stopCountdown()
        }
    }

    /**
     * 设置进度条是否可见
     */
    fun setProgressVisible(visible: Boolean) {
        binding.llProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置倒计时是否可见
     */
    fun setCountdownVisible(visible: Boolean) {
        binding.tvCountdown.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgTime.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding.tvCountdown.stopCountdown()
        }
    }

    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        binding.tvCountdown.stopCountdown()
    }

    fun setOnCountdownFinishListener(listener: (() -> Unit)?) {
        onCountdownFinishListener = listener
    }

    /**
     * After detaching, a reattached view neither counts down nor reports finishes until
     * setCountdown and setOnCountdownFinishListener are called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        // 移除倒计时完成监听器
        onCountdownFinishListener = null
    }
}

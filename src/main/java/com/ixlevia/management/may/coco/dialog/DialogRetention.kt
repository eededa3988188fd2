/*
 * Shows a centered retention popup with an optional message, a confirm button, a cancel button and
 * a close icon, and logs analytics when it opens and when either button is pressed. Results reach
 * the caller only through an optional OnViewClickClickListener; with none set, the buttons still
 * log and confirm still closes the popup.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.utils.LogEvent

class DialogRetention(
    val ctx: Activity,
    val msg: String
) :
    CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialg_retention
    }

    override fun onCreate() {
        super.onCreate()
        val tvOk = findViewById<TextView>(R.id.do_task)
        // An empty message keeps the layout's default tip text.
        if (!TextUtils.isEmpty(msg)) {
            val tvMsg = findViewById<TextView>(R.id.tip_content)
            tvMsg.text = msg
        }
        // The close icon dismisses without notifying the listener.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
        LogEvent.logInFireBase("offer_ex_back")
        tvOk.setOnClickListener {
            LogEvent.logInFireBase("offer_click_back")
            mOnViewClickClickListener?.confirm()
            dismiss()
        }

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        // Cancel notifies the listener but leaves the popup open, so closing it is up to the
        // listener.
        tvCancel.setOnClickListener {
            LogEvent.logInFireBase("offer_click_out")
            mOnViewClickClickListener?.cancel()
        }
    }

    private var mOnViewClickClickListener: OnViewClickClickListener? = null

    fun setOnViewClickClickListener(onViewClickClickListener: OnViewClickClickListener?) {
        mOnViewClickClickListener = onViewClickClickListener
    }

    interface OnViewClickClickListener {
        fun confirm()
        fun cancel()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * .93f).toInt()
    }
}

/*
 * Shows a centered popup with three tap targets: tvCancel and imgPayChannel only close it, while
 * tvLogin closes it and then runs the caller's callback. The companion show() keeps the new
 * instance in a shared field so the companion dismiss() can close it later. It builds the popup to
 * be destroyed on dismissal and not closed by outside touches.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogNormalHintBinding

class DialogNormalHint(
    val ctx: Context,
    val call: () -> Unit
) : CenterPopupView(ctx) {

    private lateinit var bind: DialogNormalHintBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_normal_hint
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogNormalHintBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvCancel.setOnClickListener { dismiss() }
        // The callback runs only after dismiss() has been requested.
        bind.tvLogin.setOnClickListener {
            dismiss()
            call()
        }
        bind.imgPayChannel.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    companion object {
        private var dialog: DialogNormalHint? = null

        fun show(context: Activity, call: () -> Unit) {
            dialog =
                DialogNormalHint(context, call)
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
        fun dismiss(){
            dialog?.dismiss()
        }
    }
}

/*
 * Shows a centered hint popup whose hint text is its only control: tapping it closes the popup and
 * then runs the caller's callback. show() builds a new instance and keeps it in the companion, so
 * the companion dismiss() can later close the most recently shown one. Back press closes it, but
 * outside touches do not.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogSpecialHintBinding

class DialogSpecialHint(
    val ctx: Context,
    val call: () -> Unit
) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_special_hint
    }

    private lateinit var bind: DialogSpecialHintBinding

    override fun onCreate() {
        super.onCreate()
        bind = DialogSpecialHintBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvHint.setOnClickListener {
            dismiss()
            call()
        }
    }

    override fun getMaxWidth(): Int {
        // The popup is capped at 90% of the app width.
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    companion object {
        private var dialog: DialogSpecialHint? = null

        fun show(context: Activity, call: () -> Unit) {

            dialog = DialogSpecialHint(context, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}

/*
 * Shows one centered error popup at a time, holding its message and a close image. The companion
 * keeps the current instance: show returns early if the activity is finishing or destroyed or if a
 * popup is still visible. The popup is destroyed on dismiss, so each show builds a fresh view.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.DialogErrorBinding

class DialogError(val ctx: Activity, val msg: String) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogErrorBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_error
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogErrorBinding.bind(popupImplView)

        bind.imageView7.setOnClickListener{
            dismiss()
        }
        bind.tvInfo.text = msg
    }


    override fun onDismiss() {
        super.onDismiss()
        // Clears the shared reference only if it still points at this popup, so a newer popup's
        // reference is not wiped when an older one closes.
        if (instance === this) {
            instance = null
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the app width, so 1080 px gives 972.
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    companion object {
        private var instance: DialogError? = null

        fun show(context: Activity, msg: String) {
            LogUtil.e("DialogError --- show(1)")
            if (isInvalid(context)) {
                LogUtil.e("DialogError --- activity invalid, skip")
                return
            }
            // A message that arrives while a popup is visible is dropped, not queued.
            if (instance?.isShow == true) return
            instance = null
            LogUtil.e("DialogError --- show(2)")
            val dialog = DialogError(context, msg)
            instance = dialog
            // Back presses and outside taps are ignored, so only the close image or the companion
            // dismiss closes it.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show()
        }

        fun dismiss() {
            instance?.dismiss()
            instance = null
        }

        private fun isInvalid(context: Activity): Boolean {
            if (context.isFinishing) return true
            return context.isDestroyed
        }
    }
}

/*
 * Shows a centered popup whose confirm card runs the caller's callback without dismissing the
 * popup. Closing is left to the back key, the callback or the companion dismiss, and outside taps
 * are ignored. Before each display, show resets the companion's title and btn strings to empty and
 * replaces the stored reference.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogGoogleLoginBinding

class DialogGoogleLogin(
    val ctx: Activity,
    val hint: String,
    val call: () -> Unit
) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogGoogleLoginBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_google_login
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogGoogleLoginBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // The popup stays open after the tap, so repeated taps invoke the callback again each
        // time.
        bind.cardConfirm.setOnClickListener {
            call()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        private var dialog: DialogGoogleLogin? = null
        var title = ""
        var btn = ""
        fun show(context: Activity, hint: String, call: () -> Unit) {
            dialog = DialogGoogleLogin(context, hint, call).also {
                title = ""
                btn = ""
                XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(it)
                    .show()
            }
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}

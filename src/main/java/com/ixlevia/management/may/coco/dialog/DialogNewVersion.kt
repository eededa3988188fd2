/*
 * Shows a centered new-version popup whose closing depends on the shared unForce flag. The
 * companion show() stores the flag, builds the popup and turns off back-press and drag; outside
 * touches close it only when the flag is true. While the flag is false, the dismiss() override
 * ignores close requests, so a forced popup stays on screen. The update button always runs the
 * callback, and closes the popup first only when unForce is true.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogNewVersionBinding
import com.ixlevia.management.may.coco.ui.main.userInfo

class DialogNewVersion(
    val ctx: Context,
    val call: () -> Unit
) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogNewVersionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_version
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogNewVersionBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // The text is null when userInfo has no value.
        bind.newVersion.text = userInfo.value?.app_version
        bind.btnUpdate.setOnClickListener {
            if (unForce) {
                dismissAllowing()
            }
            call()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    /**
     * Goes straight to the base dismiss, bypassing the override below; callers check unForce
     * before using it.
     */
    private fun dismissAllowing() {
        super.dismiss()
    }

    // A forced update (unForce == false) cannot be dismissed
    override fun dismiss() {
        if (unForce) {
            super.dismiss()
        }
    }

    companion object {
        private var dialog: DialogNewVersion? = null
        /**
         * Companion-level, so every instance shares it, and the value from the latest show() call
         * governs whichever popup is open.
         */
        var unForce: Boolean = true

        fun show(context: Activity, unForce: Boolean = true, call: () -> Unit) {
            this.unForce = unForce
            dialog = DialogNewVersion(
                context, call
            )
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(unForce)
                .asCustom(dialog)
                .show()
        }

        fun dismiss() {
            if (unForce) {
                dialog?.dismissAllowing()
            }
        }

        fun isShowing(): Boolean {
            return dialog?.isShow == true
        }
    }


}

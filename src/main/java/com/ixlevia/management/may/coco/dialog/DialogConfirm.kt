/*
 * Shows a yes/no popup with a message and returns the user's choice through a Boolean callback.
 * Confirm reports true and cancel reports false, each after the popup closes. The title comes from
 * the shared companion title field, which is read when the popup's onCreate runs. show resets
 * title and btn to empty and keeps the newest instance so the companion dismiss can close it.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogConfirmBinding

class DialogConfirm(val ctx: Context, val hint: String, val call: (Boolean) -> Unit) :
    CenterPopupView(ctx) {
    private lateinit var bind: DialogConfirmBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogConfirmBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvMsg.text = hint
        // show empties title before the popup is built, so the layout's own title stays unless
        // title is set after that reset and before onCreate runs.
        if (!TextUtils.isEmpty(title)) {
            bind.tvTitle.text = title
        }
        bind.tvConfirm.setOnClickListener {
            dismiss()
            call.invoke(true)
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
            call.invoke(false)
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.90f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        /**
         * This field is replaced on every show and never cleared, so it may still point to a popup
         * that has already closed.
         */
        private var dialog: DialogConfirm? = null
        var title = ""
        var btn = ""
        fun show(context: Activity, hint: String, call: (Boolean) -> Unit) {
            dialog = DialogConfirm(context, hint, call)
            title = ""
            btn = ""
            // Dismissal by back press or by an outside tap goes through dismiss without invoking
            // call.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
        }

        /**
         * Closes only the most recently shown instance and does nothing if show was never called.
         */
        fun dismiss() {
            dialog?.dismiss()
        }
    }
}

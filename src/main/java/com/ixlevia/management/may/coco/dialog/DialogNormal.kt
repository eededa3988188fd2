/*
 * Shows a centered message popup with an optional title and button label. Each show() overload
 * builds a DialogNormal with the message and callback, writes title and btn into companion fields
 * and displays it through XPopup. initView reads those fields later in onCreate, so they must be
 * set before the popup appears. Tapping tvHint closes the popup and then runs the callback.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogNormalBinding

class DialogNormal(
    val ctx: Context,
    val hint: String,
    val call: () -> Unit
) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogNormalBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_normal
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogNormalBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvMsg.text = hint
        bind.tvHint.setOnClickListener {
            dismiss()
            call()
        }
        // An empty title keeps the layout's own title text, and an empty btn keeps the button's
        // default label.
        if (title.isNotEmpty()) {
            bind.tvTitle.text = title
        }
        if (btn.isNotEmpty()) {
            bind.tvHint.text = btn
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        private var dialog: DialogNormal? = null
        /**
         * Shared by all instances. Each overload rewrites both fields, so a title or label from an
         * earlier call never carries over.
         */
        var title: String = ""
        var btn: String = ""

        /**
         * Only this overload lets an outside touch close the popup. The others stay open until the
         * button is tapped or back is pressed.
         */
        fun show(context: Activity, hint: String, call: () -> Unit) {
            dialog =
                DialogNormal(context, hint, call)
            title = ""
            btn = ""
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
        }

        fun show(context: Activity, hint: String, btn: String, call: () -> Unit) {
            dialog =
                DialogNormal(context, hint, call)
            title = ""
            this.btn = btn
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }

        fun show(context: Activity, title: String, hint: String, btn: String, call: () -> Unit) {
            dialog =
                DialogNormal(context, hint, call)
            this.title = title
            this.btn = btn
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

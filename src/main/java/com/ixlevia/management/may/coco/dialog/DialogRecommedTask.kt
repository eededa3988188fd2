/*
 * Shows a centered popup with the app_version taken from userInfo and an update button whose tap
 * always runs the callback. The companion flag unForce, read when show is called and on each tap,
 * decides whether Back or the button closes the popup, and show also copies it into
 * DialogNewVersion.unForce.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogRecommendTaskBinding
import com.ixlevia.management.may.coco.ui.main.userInfo

class DialogRecommedTask(
    val ctx: Context,
    val call: () -> Unit
) : CenterPopupView(ctx) {

    private lateinit var bind: DialogRecommendTaskBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recommend_task
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogRecommendTaskBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // When userInfo.value is null the text view is left empty.
        bind.newVersion.setText(userInfo.value?.app_version)

        bind.btnUpdate.setOnClickListener {
            // With unForce false the popup stays open and the tap only runs call.
            if (unForce) {
                dismiss()
            }
            call()
        }

    }

    /**
     * Caps width at 90% of the app width.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        private var dialog: DialogRecommedTask? = null
        var unForce: Boolean = true
        fun show(context: Activity, call: () -> Unit) {
            DialogNewVersion.unForce = unForce
            dialog = DialogRecommedTask(context, call)
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(unForce)
            // Outside touches never close it, whatever unForce is.
            builder.dismissOnTouchOutside(false)
            builder.asCustom(dialog).show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

    }
}

/*
 * Shows a centered popup that reports task progress. The companion show() builds a
 * DialogInsufficientIncome from a task count and a success count, keeps it in a shared field and
 * displays it through XPopup. When the popup is created, the binding is attached to the inflated
 * layout and the views are filled from the two counts. Tapping tvHint closes the popup and then
 * runs the caller's callback; back press also closes it, but outside touches do not.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogInsufficientIncomeBinding

class DialogInsufficientIncome(
    val ctx: Context,
    val taskCount: Int,
    val taskSuccess: Int,
    val call: () -> Unit
) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogInsufficientIncomeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_insufficient_income
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogInsufficientIncomeBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvHint.setOnClickListener {
            dismiss()
            call()
        }
        // Integer percentage, truncated toward zero: 3 successes of 4 gives 300 / 4 = 75.
        bind.progress.progress = taskSuccess * 100 / taskCount
        bind.tvSuccess.text = taskCount.toString()
        bind.tvSum.text = taskSuccess.toString()
        // The remaining count goes into the formatted string resource, e.g. 4 - 3 = 1.
        bind.tvBottom.text = String.format(context.getString(R.string.please_complete_d_more_tasks), taskCount - taskSuccess)
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    companion object {
        /**
         * Holds only the most recently shown instance, so the companion dismiss() closes that one.
         */
        private var dialog: DialogInsufficientIncome? = null

        fun show(context: Activity, taskCount: Int, taskSuccess: Int, call: () -> Unit) {
            dialog =
                DialogInsufficientIncome(
                    context, taskCount, taskSuccess, call
                )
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

/*
 * Shows a centered rating prompt with an animated star image and persists the outcome in the
 * default MMKV store. Closing increments the count stored under five_start_show_number. Rating
 * stores false under five_start_show_dialog, dismisses, then runs the caller's callback. The frame
 * animation starts 800 ms after creation and stops in the dismiss override, which both buttons and
 * the companion dismiss go through.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogFiveStartRatingBinding
import com.tencent.mmkv.MMKV

class DialogFiveStartRating(
    val ctx: Context,
    val call: () -> Unit
) :
    CenterPopupView(ctx) {

    var animationDrawable: AnimationDrawable? = null
    private lateinit var bind: DialogFiveStartRatingBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_five_start_rating
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogFiveStartRatingBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.imgStart.setImageResource(R.drawable.animationlist)
        // The cast throws if the resource is not an AnimationDrawable, and dismiss later
        // dereferences this field with !!.
        animationDrawable = bind.imgStart.drawable as AnimationDrawable

        bind.imgStart.postDelayed({
            animationDrawable!!.start()
        }, 800)

        bind.close.setOnClickListener {
            // count how many times the rating prompt was closed
            var number = MMKV.defaultMMKV().getInt("five_start_show_number", 0)
            // With no stored value the count starts from 0, so the first close stores 1.
            number++
            MMKV.defaultMMKV().putInt("five_start_show_number", number)
            dismiss()
        }

        bind.fiveStart.setOnClickListener {
            MMKV.defaultMMKV().putBoolean("five_start_show_dialog", false)
            dismiss()
            call()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun dismiss() {
        animationDrawable!!.stop()
        super.dismiss()
    }

    companion object {
        private var dialog: DialogFiveStartRating? = null

        /**
         * Each call builds a new popup and overwrites the stored reference, so the companion
         * dismiss reaches only the latest one.
         */
        fun show(context: Activity, call: () -> Unit) {
            dialog = DialogFiveStartRating(context, call).also {
                XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(it)
                    .show()
            }
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}

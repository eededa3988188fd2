/*
 * Shows a centered XPopup whose only action is a confirm button that dismisses it and calls
 * call(0). The companion stores the same kind of values as DialogReward, but initView reads none
 * of them. dialogIsShow is set by the task overload and cleared in dismiss, so that overload
 * refuses to open a second popup while one is marked open. The short overload neither checks nor
 * sets the flag.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.DialogRewardNoCoinsBinding
import com.ixlevia.management.may.coco.utils.PlaySoundUtils

class DialogRewardNoCoin(
    private val ctx: Activity,
    private val reward: Int,
    val call: (int: Int) -> Unit,
) : CenterPopupView(ctx) {
    private lateinit var bind: DialogRewardNoCoinsBinding

    companion object {
        private var dialog: DialogRewardNoCoin? = null
        private var showAds: Boolean = false
        private var no: String = ""
        private var money: Float = 0F
        private var success: Int = 0
        private var complete: Int = 0
        var extraReward = 0
        var dialogIsShow: Boolean = false
        /**
         * Short form: it rejects a zero reward, resets money, success and complete, closes on an
         * outside touch and plays a sound.
         */
        fun show(
            context: Activity,
            reward: Int,
            showAds: Boolean = false,
            extraReward: Int,
            no: String,
            call: (int: Int) -> Unit
        ) {
            if (reward == 0) {
                LogUtil.e("要发放的奖励为零，请检查业务逻辑")
                return
            }
            DialogRewardNoCoin.showAds = showAds
            DialogRewardNoCoin.no = no
            money = 0F
            success = 0
            complete = 0
            DialogRewardNoCoin.extraReward = extraReward
            dialog = DialogRewardNoCoin(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
            PlaySoundUtils.playSound(context, 1, 0)
        }

        /**
         * Task form: it has no zero-reward check and no sound, and an outside touch does not close
         * it.
         */
        fun show(
            context: Activity,
            reward: Int,
            showAds: Boolean,
            extraReward: Int,
            success: Int,
            complete: Int,
            money: Float,
            no: String,
            call: (int: Int) -> Unit
        ) {
            // Returns silently while a popup from this overload is marked open; popups from the
            // short overload never set the flag, so they do not block it.
            if (dialogIsShow) {
                return
            }
            dialogIsShow = true
            this.money = money
            this.showAds = showAds
            this.no = no
            this.extraReward = extraReward
            this.success = success
            this.complete = complete
            dialog = DialogRewardNoCoin(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_reward_no_coins
    override fun onCreate() {
        super.onCreate()
        bind = DialogRewardNoCoinsBinding.bind(this.popupImplView)
        initView()
    }

    private fun initView() {
        // Dismisses first, then reports 0 to the caller.
        bind.tvConfirm.setOnClickListener {
            dismiss()
            call(0)
        }
    }


    override fun getMaxWidth(): Int {
        // Caps the popup at 90% of the app width.
        return (XPopupUtils.getAppWidth(ctx) * 0.9F).toInt()
    }

    override fun dismiss() {
        // The flag is cleared on every dismiss call, before the base dismissal, so the task
        // overload can show again afterwards.
        dialogIsShow = false
        super.dismiss()
    }
}

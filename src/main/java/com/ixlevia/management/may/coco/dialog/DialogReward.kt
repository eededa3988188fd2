/*
 * Shows a centered XPopup that announces a coin reward and an extra reward, with a cash-out hint
 * and an animated progress bar. Each companion show overload rejects a zero reward, copies its
 * arguments into companion fields, builds a new instance, shows it and plays a sound. The instance
 * keeps only the reward and the callback; initView reads everything else from those shared fields
 * when the popup is created, so show must store them before the popup is built. Confirming, or
 * finishing the extra-reward request from the ad card, dismisses the popup and calls call(0).
 */
package com.ixlevia.management.may.coco.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.DialogRewardBinding
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.PlaySoundUtils
import kotlin.math.max

/**
 * Only reward and call are per instance; showAds, no, money, success, complete and extraReward are
 * read from the companion.
 */
class DialogReward(
    private val ctx: Activity,
    private val reward: Int,
    val call: (int: Int) -> Unit,
) : CenterPopupView(ctx) {
    private lateinit var bind: DialogRewardBinding

    /**
     * These fields are shared by all instances, and each show call overwrites them, so a popup
     * shows whatever the latest show stored.
     */
    companion object {
        private var dialog: DialogReward? = null
        private var showAds: Boolean = false
        private var no: String = ""
        var extraReward = 0
        var remainReward = 0
        private var money: Float = 0F
        private var success: Int = 0
        private var complete: Int = 0
        /**
         * Short form: money, success and complete are reset to 0, so initView takes the balance
         * branch; the popup also closes on an outside touch.
         */
        fun show(
            context: Activity,
            reward: Int,
            showAds: Boolean = false,
            extraReward: Int,
            no: String,
            call: (int: Int) -> Unit
        ) {
            // A zero reward only logs an error and shows nothing; negative values are not
            // rejected.
            if (reward == 0) {
                LogUtil.e("要发放的奖励为零，请检查业务逻辑")
                return
            }
            DialogReward.showAds = showAds
            DialogReward.no = no
            money = 0F
            success = 0
            complete = 0
            DialogReward.extraReward = extraReward
            dialog = DialogReward(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
            PlaySoundUtils.playSound(context, 1, 0)
        }

        /**
         * Task form: it stores task counts and a cash-out amount, and an outside touch does not
         * close it; remainReward keeps its last value.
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
            if (reward == 0) {
                LogUtil.e("要发放的奖励为零，请检查业务逻辑")
                return
            }
            this.money = money
            this.showAds = showAds
            this.no = no
            this.extraReward = extraReward
            this.success = success
            this.complete = complete
            dialog = DialogReward(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
            PlaySoundUtils.playSound(context, 1, 0)
        }


        /**
         * Same as the task form, plus remainReward, and it returns early when the Activity is
         * destroyed or finishing.
         */
        fun show(
            context: Activity,
            reward: Int,
            showAds: Boolean,
            extraReward: Int,
            remainReward: Int,
            success: Int,
            complete: Int,
            money: Float,
            no: String,
            call: (int: Int) -> Unit
        ) {
            if (reward == 0) {
                LogUtil.e("要发放的奖励 = 0 ，请检查业务逻辑")
                return
            }
            if (context.isDestroyed or context.isFinishing) {
                return
            }
            this.money = money
            this.showAds = showAds
            this.no = no
            this.extraReward = extraReward
            this.remainReward = remainReward
            this.success = success
            this.complete = complete


            dialog = DialogReward(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
            PlaySoundUtils.playSound(context, 1, 0)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_reward
    override fun onCreate() {
        super.onCreate()
        // The binding must come from popupImplView after super.onCreate has inflated the layout;
        // initView relies on bind.
        bind = DialogRewardBinding.bind(this.popupImplView)
        initView()
    }

    private fun initView() {
        // Dismisses first, then reports 0 to the caller.
        bind.tvConfirm.setOnClickListener {
            dismiss()
            call(0)
        }
        bind.tvMoney.text = "+${reward}"
        bind.tvExtraReward.text = "+${extraReward}"

        bind.cardAds.visibility = GONE
        // When userInfo has no value, the whole block is skipped and the hint, bar and label keep
        // their layout defaults.
        userInfo.value?.let {
            // Progress percentage: tasks done when a task count is set, else balance against the first cash-out threshold
            val progress: Int = if (complete != 0) {
                // Integer percent with a floor of 30, e.g. success 3, complete 20 gives 300/20 =
                // 15, shown as 30; 20/20 gives 100. No upper cap is applied.
                max((success * 100) / complete, 30)
            } else {
                // A first_jf of 0 is replaced by 1 to avoid dividing by zero; e.g. balance 50,
                // first_jf 200 gives 25, above the floor of 20.
                val balance = it.balance * 100 / if (it.first_jf == 0) 1 else it.first_jf
                max(balance, 20)
            }

            // In task mode the hint uses the passed money, otherwise the user's first_money, both
            // prefixed with money_fuhao_res.
            if (complete != 0) {
                bind.tvHint.text = String.format(
                    ctx.getString(R.string.to_cashout_s_immediately),
                    "${it.money_fuhao_res}${money}"
                )
            } else {
                bind.tvHint.text = String.format(
                    ctx.getString(R.string.to_cashout_s_immediately),
                    "${it.money_fuhao_res}${it.first_money}"
                )
            }

            // Fills the bar from 0 to progress linearly over one second.
            ObjectAnimator.ofInt(bind.progressBar, "progress", 0, progress).apply {
                duration = 1000
                interpolator = LinearInterpolator()
            }.start()

            // Task mode shows the raw counts, e.g. "3/20", so a floor of 30 lifts only the bar;
            // balance mode shows the floored percent.
            if (complete != 0) {
                bind.tvProgress.text = "$success/$complete"
            } else {
                findViewById<TextView>(R.id.tvProgress).text = "$progress%"
            }
        }
        // Requests the extra reward for no; the callback runs call(0) before dismiss, the reverse
        // of the confirm order.
        bind.cardAds.setOnClickListener {
            Net.getExtraReward(no) {
                call(0)
                dismiss()
            }
        }
    }

    /**
     * Caps the popup at 90% of the app width.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9F).toInt()
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the shared reference only if it still points here, so closing an older popup does
        // not drop a newer one.
        if (dialog == this) dialog = null
    }
}

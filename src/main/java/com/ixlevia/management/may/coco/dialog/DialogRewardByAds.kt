/*
 * Shows a centered XPopup with the reward amount and two actions: the close button only dismisses,
 * and the ad card shows a loading indicator, dismisses and calls call(0). Apart from the last
 * instance, it keeps no shared state and plays no sound.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.DialogRewardAdsBinding

class DialogRewardByAds(
    private val ctx: Activity,
    private val reward: Int,
    val call: (int: Int) -> Unit,
) : CenterPopupView(ctx) {

    companion object {
        private var dialog: DialogRewardByAds? = null

        /**
         * A zero reward is logged and ignored; back press and outside touch both close the popup.
         */
        fun show(context: Activity, reward: Int, call: (int: Int) -> Unit) {
            if (reward == 0) {
                LogUtil.e("要发放的奖励为零，请检查业务逻辑")
                return
            }
            dialog = DialogRewardByAds(context, reward, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
        }
    }

    private lateinit var bind: DialogRewardAdsBinding


    override fun getImplLayoutId(): Int = R.layout.dialog_reward_ads
    override fun onCreate() {
        super.onCreate()
        bind = DialogRewardAdsBinding.bind(this.getPopupImplView())
        initView()
    }

    private fun initView() {

        bind.tvMoney.text = ("+${reward}")
        bind.imgClose.setOnClickListener {
            dismiss()
        }
        bind.cardAds.setOnClickListener {
            // The loading indicator is shown on ctx before the popup closes and the callback runs;
            // this class never hides it.
            DialogLoading.showLoading(ctx)
            dismiss()
            call(0)
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9F).toInt()
    }

    override fun dismiss() {
        // Only delegates to the base class; the companion dialog reference keeps the last
        // instance.
        super.dismiss()
    }
}

/*
 * Shows a centred popup with the reward amount and two buttons that both close it and call the
 * caller's callback with 0. The companion object keeps the latest instance and three shared values
 * (showAds, no, extraReward) with their getters and setters. These values last as long as the
 * process and are not read by the dialog itself. show builds a new instance on each call and
 * displays it through XPopup.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogAdsRewardBinding

class DialogAdsReward(
    private val ctx: Activity,
    private val reward: Int,
    val call: (Int) -> Unit
) : CenterPopupView(ctx) {
    private lateinit var bind: DialogAdsRewardBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ads_reward
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only once XPopup has inflated getImplLayoutId, so bind must not be
        // used before onCreate.
        bind = DialogAdsRewardBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // A reward of 50 is shown as "+50".
        bind.tvMoney.text = "+" + "$reward"
        // Closing also dismisses the shared loading dialog; the main button does not. Both paths
        // close the popup first, then report 0 to the caller.
        bind.imgClose.setOnClickListener {
            DialogLoading.dismissLoading()
            dismiss()
            call(0)
        }
        bind.llButton.setOnClickListener {
            dismiss()
            call(0)
        }
    }

    override fun getMaxWidth(): Int {
        // The popup width is capped at 90% of the app width, for example 972 px on a 1080 px
        // screen.
        return (XPopupUtils.getAppWidth(ctx) * 0.90f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
        // The identity check stops an older instance that closes late from clearing the reference
        // to a newer one.
        if (dialog == this) dialog = null
    }

    companion object {
        /**
         * Holds only the most recently shown dialog; each show replaces it, and its dismiss
         * clears it.
         */
        private var dialog: DialogAdsReward? = null
        private var showAds = false
        private var no = ""
        private var extraReward = 0
        fun getShowAds() = showAds
        fun setShowAds(showAds: Boolean) {
            DialogAdsReward.showAds = showAds
        }

        fun getNo() = no
        fun setNo(no: String) {
            DialogAdsReward.no = no
        }

        fun getExtraReward() = extraReward
        fun setExtraReward(extraReward: Int) {
            DialogAdsReward.extraReward = extraReward
        }

        fun show(context: Activity, reward: Int, call: (Int) -> Unit) {
            setShowAds(getShowAds())
            setNo(getNo())
            setExtraReward(getExtraReward())
            dialog = DialogAdsReward(context, reward, call)
            // Closing by back press or by an outside tap goes through dismiss without invoking
            // call, so the callback runs only from the two buttons.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
        }
    }
}

/*
 * Shows a centered new-user gift popup filled from the current userInfo value: a formatted local
 * price with its currency symbol, a confirm button, and a hint line whose privacy-policy text is a
 * tappable link. The caller's callback receives 0 when the link is tapped and 1 after confirm
 * dismisses the popup. If userInfo holds no value, none of this is filled in. In either case it
 * requests a recommended payment channel and loads that channel's icon with the Glide engine when
 * data arrives. Back presses and outside taps do not close it.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.DialogGiftNewBinding
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.SpannableUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DialogGiftNew(
    val ctx: Context,
    val call: (Int) -> Unit
) :
    CenterPopupView(ctx) {

    private lateinit var bind: DialogGiftNewBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gift_new
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogGiftNewBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        LogUtil.e("xxxxx--userInfo.value", userInfo.value.toString())
        userInfo.value?.let {
            var price = it.new_user_local_money
            LogUtil.e("xxxxx", price.toString())
            // Formats to at most two decimals with a dot, whatever the locale, then drops trailing
            // zeros: 12.50 becomes "12.5", 10.00 becomes "10".
            val priceStr = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(price)
            val bd = BigDecimal(priceStr)
            val money = bd.stripTrailingZeros().toPlainString()
            findViewById<TextView>(R.id.tvMoney).text = it.money_fuhao_res + money

            // The policy text is appended to the lead-in string, then located inside the combined
            // string by SpannableUtils, which colors it white and makes it clickable.
            var str = context.getString(R.string.continuing_means_that_you_accept_our)
            val privacyPolicy = context.getString(R.string.privacy_policy)
            str += privacyPolicy
            val coloredString = SpannableUtils.changeColor(context, str, privacyPolicy, R.color.white)
            val spannableString =
                SpannableUtils.setClickSpan(context, coloredString, privacyPolicy) {
                    call(0)
                }
            // Confirm dismisses the popup before passing 1 to the callback, so the callback runs
            // with the popup already closing.
            bind.tvConfirm.setOnClickListener {
                dismiss()
                call(1)
                LogUtil.e("xxxxx--userInfo.value", userInfo.value.toString())
            }
            // LinkMovementMethod is needed for the click span in tvHint to receive taps.
            bind.tvHint.movementMethod = LinkMovementMethod.getInstance()
            bind.tvHint.text = spannableString
        }

        getRecommendChannel()
    }

    private fun getRecommendChannel() {
        // Only the icon is updated, and a response with null data leaves the channel icon as the
        // layout defines it.
        Net.recommendChannel() {
            it.data?.let {
                GlideEngine.createGlideEngine()
                    .loadImage(context, it.icon, bind.iconPayChannel)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        private var dialog: DialogGiftNew? = null
        /**
         * Each show replaces the stored reference, so the companion dismiss closes only the most
         * recent popup.
         */
        fun show(context: Activity, call: (Int) -> Unit) {
            dialog = DialogGiftNew(context, call).also {
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(it)
                    .show()
            }
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}

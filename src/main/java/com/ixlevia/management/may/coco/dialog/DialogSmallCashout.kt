/*
 * Shows a centered popup announcing a cash-out amount, opened through one of two companion show()
 * overloads that store the symbol, amount and button label in companion fields before building the
 * dialog and handing it to an XPopup builder. When the popup is created it binds the layout, fills
 * the amount and hint texts, and wires the confirm button to close the popup and then call the
 * caller's callback with 0. Back press closes it, but a touch outside does not.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogSmallCashoutBinding

class DialogSmallCashout(
    private val ctx: Context,
    private val cash: Float,
    symbol: String,
    val call: (Int) -> Unit
) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_small_cashout
    }

    private lateinit var bind: DialogSmallCashoutBinding

    override fun onCreate() {
        super.onCreate()
        bind = DialogSmallCashoutBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.tvConfirm.setOnClickListener {
            dismiss()
            call(0)
        }
        // The symbol here resolves to the companion field, because the constructor parameter is
        // not a property; show() sets that field before construction, so symbol "$" and cash 5f
        // display as "$5.0".
        bind.tvMoney.text = symbol + cash
        bind.tvHint.text = String.format(ctx.getString(R.string.to_cashout_s_immediately), symbol + cash)

        // btn is the companion value set by the five-argument show() and emptied by the
        // four-argument one. When it is empty, the layout's own label stays.
        if (!TextUtils.isEmpty(btn)) {
            bind.tvConfirm.text = btn
        }
    }

    override fun getMaxWidth(): Int {
        // The popup is at most 90% of the app width, so 1080 px gives 972 px.
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        private var dialog: DialogSmallCashout? = null
        private var symbol = ""

        fun show(context: Activity, cash: Float, symbol: String, call: (Int) -> Unit) {

            this.cash = cash
            this.symbol = symbol
            this.btn = ""
            dialog = DialogSmallCashout(context, cash, symbol, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    
        private var btn = ""
        fun show(context: Activity, cash: Float, symbol: String, btn: String, call: (Int) -> Unit) {

            this.cash = cash
            this.symbol = symbol
            this.btn = btn
            dialog = DialogSmallCashout(context, cash, symbol, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }

        private var cash = 0f
    }
}

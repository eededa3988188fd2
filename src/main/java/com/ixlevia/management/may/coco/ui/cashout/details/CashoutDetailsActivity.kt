/*
 * Fills a withdrawal form from the passed ItemCashoutList and the server's field description, then
 * validates and submits it. Three pieces of state tie the steps together: entity from the intent,
 * form from the backMoneyIndex callback, and types holding each chosen option. check reads all
 * three and does nothing until form is set, so the submit button has no effect while the form
 * request is pending or after it failed. submit runs either directly from check or from the
 * checkISFC callback.
 */
package com.ixlevia.management.may.coco.ui.cashout.details

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivityCashoutDetailsBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.entity.Backmoney
import com.ixlevia.management.may.coco.entity.Backmoney1
import com.ixlevia.management.may.coco.entity.Backmoney2
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.entity.TixianBean
import com.ixlevia.management.may.coco.utils.NumberUtils
import com.ixlevia.management.may.coco.utils.ToastUtils

/**
 * The withdrawal form for the cash-out option chosen on the Cash out tab (extra "entity"). The
 * server names the payee fields it wants (Net.backMoneyIndex); the form checks that none is empty
 * and that an IFSC field holds a valid code (Net.checkISFC), then submits (Net.cashoutSubmit) and
 * shows the result.
 */
class CashoutDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityCashoutDetailsBinding
    private lateinit var entity: ItemCashoutList
    private var form: Backmoney? = null
    /**
     * Chosen option for each choice field, indexed 0 to 2 like payee_documentType,
     * payee_documentType2 and payee_documentType3; a hidden field keeps "".
     */
    private val types = arrayOf("", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashoutDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra closes the screen before any view is filled or any request is sent.
        // finish() returns Unit, which is also what onCreate returns.
        entity = intent.getParcelableExtra<ItemCashoutList>("entity") ?: return finish()
        binding.imgClose.setOnClickListener { finish() }
        binding.tvMoney.text = entity.symbol + NumberUtils.format(entity.money)
        binding.tvJF.text = entity.jf.toString()
        binding.tvName.text = entity.pay_name
        binding.tvCountNum.text = entity.get_task_sum.toString()
        binding.tvCashoutBottom.setOnClickListener { check() }
        DialogLoading.showLoading(this)
        // The amount goes through the same NumberUtils.format call that check uses for the
        // submitted money.
        Net.backMoneyIndex(entity.pay_id.toString(), entity.type, NumberUtils.format(entity.money)) {
            DialogLoading.dismissLoading()
            // Without data, form stays null after the toast, so the submit button does nothing.
            val data = it.data ?: return@backMoneyIndex ToastUtils.showShort(it.msg)
            form = data
            binding.tvTips.text = data.tip
            showCard(binding.cardLayout, binding.cardTitle, binding.tvCard, binding.tvIfsc, data.payee_documentId)
            showCard(binding.cardLayout1, binding.cardTitle1, binding.tvCard1, binding.tvIfsc1, data.payee_documentId2)
            showCard(binding.cardLayout2, binding.cardTitle2, binding.tvCard2, binding.tvIfsc2, data.payee_documentId3)
            showType(binding.typeLayout, binding.typeTitle, data.payee_documentType, 0)
            showType(binding.typeLayout1, binding.typeTitle1, data.payee_documentType2, 1)
            // The third choice is always hidden, so types[2] stays "" and is sent that way.
            showType(binding.typeLayout2, binding.typeTitle2, null, 2)
        }
    }

    /** A text field the server asks for; hidden when it asks for none. */
    private fun showCard(layout: View, title: TextView, hint: TextView, input: EditText, field: Backmoney1?) {
        layout.visibility = if (field == null) View.GONE else View.VISIBLE
        if (field == null) return
        title.text = field.alias_name
        hint.text = field.hint
        input.hint = field.placeholder
    }

    /** A choice the server asks for: its first option until another is picked from the list. */
    private fun showType(layout: View, title: TextView, field: Backmoney2?, i: Int) {
        layout.visibility = if (field == null) View.GONE else View.VISIBLE
        if (field == null) return
        types[i] = field.option.firstOrNull() ?: ""
        title.text = "${field.alias_name}: ${types[i]}"
        layout.setOnClickListener {
            // A new PopupMenu is built on each tap and lists the options in the order the server
            // gave them.
            val menu = PopupMenu(this, layout)
            field.option.forEach { menu.menu.add(it) }
            menu.setOnMenuItemClickListener { item ->
                types[i] = item.title.toString()
                title.text = "${field.alias_name}: ${types[i]}"
                true
            }
            menu.show()
        }
    }

    private fun check() {
        val data = form ?: return
        val fields = listOf(data.payee_documentId, data.payee_documentId2, data.payee_documentId3)
        val inputs = listOf(binding.tvIfsc, binding.tvIfsc1, binding.tvIfsc2).map { it.text.toString().trim() }
        val bean = TixianBean().apply {
            id = entity.id
            jf = entity.jf
            money = NumberUtils.format(entity.money)
            bank = entity.pay_name
            real_name = binding.etName.text.toString().trim()
            pay_account = binding.etNumber.text.toString().trim()
            payee_documentId = inputs[0]
            payee_documentId2 = inputs[1]
            payee_documentId3 = inputs[2]
            payee_documentType = types[0]
            payee_documentType2 = types[1]
            payee_documentType3 = types[2]
        }
        // asked holds the indexes of the requested text fields. If only payee_documentId and
        // payee_documentId3 are requested, asked is [0, 2] and inputs[1] is never checked.
        val asked = fields.indices.filter { fields[it] != null }
        if (bean.real_name.isEmpty() || bean.pay_account.isEmpty() || asked.any { inputs[it].isEmpty() }) {
            ToastUtils.showShort(R.string.param_cant_enpty)
            return
        }
        // fields[it] is non-null for every index in asked. The first requested field whose alias
        // contains "ifsc", in any case, is checked. For example, an alias of "Bank IFSC" at index
        // 1 gives ifsc = 1 and validates inputs[1].
        val ifsc = asked.firstOrNull { fields[it]!!.alias_name.contains("ifsc", true) }
        if (ifsc == null) return submit(bean)
        Net.checkISFC(inputs[ifsc]) {
            // Only code 200 proceeds to submit. Any other code shows the server message and leaves
            // the form open for edits.
            if (it.code == 200) submit(bean) else ToastUtils.showShort(it.msg)
        }
    }

    private fun submit(bean: TixianBean) {
        // The IFSC check shows no loading dialog, so the dialog appears only for the submission
        // itself.
        DialogLoading.showLoading(this)
        Net.cashoutSubmit(
            bean.payee_documentType, bean.payee_documentType2, bean.payee_documentType3,
            bean.payee_documentId, bean.payee_documentId2, bean.payee_documentId3,
            bean.bank, bean.pay_account, bean.real_name, bean.money, bean.jf.toString(), bean.id.toString()
        ) {
            DialogLoading.dismissLoading()
            if (it.code == 200) {
                // The balance shown on every screen comes from the user info, which the
                // withdrawal has just changed.
                Net.getUserInfo(true)
                DialogNormal.show(this, getString(R.string.withdraw_tip)) { finish() }
            } else {
                // On failure the screen stays open with its inputs, and a null msg becomes empty
                // dialog text.
                DialogNormal.show(this, it.msg ?: "") {}
            }
        }
    }
}

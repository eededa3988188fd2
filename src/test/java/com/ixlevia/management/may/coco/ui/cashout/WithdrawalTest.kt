/*
 * Tests the withdrawal form and the coin history against the server set up by serve. form fetches
 * the options through Net, picks one by id and opens CashoutDetailsActivity with it under
 * "entity", then waits for the payee fields. fill types the five payee values, with the IFSC code
 * last. history asks Net for the withdrawal list and waits for its size. The tests then check the
 * balance in userInfo, the toasts and hints, and what the history screen lists on each of its two
 * tabs.
 */
package com.ixlevia.management.may.coco.ui.cashout

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.press
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.TabScreens.waitForText
import com.ixlevia.management.may.coco.ui.cashout.coin_history.CoinHistoryActivity
import com.ixlevia.management.may.coco.ui.cashout.details.CashoutDetailsActivity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.NumberUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The withdrawal form and the coin history against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest : CashoutStand() {

    /** The form for the server's cash-out option [id], its payee fields loaded. */
    private fun form(id: Int): CashoutDetailsActivity {
        var option: ItemCashoutList? = null
        // first throws if the server lists no option with this id.
        Net.getCashoutList { list -> option = list.first { it.id == id } }
        waitFor("the options") { option != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), CashoutDetailsActivity::class.java).putExtra("entity", option)
        val form = Robolectric.buildActivity(CashoutDetailsActivity::class.java, intent).setup().get()
        // The payee fields load after the activity is set up, so the test waits for their label
        // before filling them.
        waitForText(form, "Account number")
        return form
    }

    private fun fill(form: CashoutDetailsActivity, ifsc: String) {
        form.findViewById<EditText>(R.id.etName).setText("Ann Lee")
        form.findViewById<EditText>(R.id.etNumber).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc1).setText("Ann Lee")
        // Only this field is checked as an IFSC code. The tests pass both valid and invalid values
        // through it.
        form.findViewById<EditText>(R.id.tvIfsc2).setText(ifsc)
    }

    private fun history(): Int {
        var size: Int? = null
        Net.getWithdrawHistory { size = it.size }
        waitFor("the withdrawal history") { size != null }
        // The !! holds because waitFor returns only once the callback has set size.
        return size!!
    }

    @Test
    fun aWithdrawalWithinTheBalanceDebitsItAndShowsInTheHistory() {
        serve(1500, listOf("T2-001", "T10-001"))
        val form = form(2)
        assertTrue(texts(form).contains("$1"))
        // The lowercase code is accepted here, and an uppercase one passes the IFSC check in the
        // next test.
        fill(form, "abcd0123456")
        form.findViewById<View>(R.id.tvCashoutBottom).performClick()
        waitForText(form, form.getString(R.string.withdraw_tip))
        // Option 2 costs 1000, so a balance of 1500 becomes 500.
        waitFor("the debited balance") { userInfo.value?.balance == 500 }
        press(form, R.id.tvHint)
        assertTrue(form.isFinishing)

        val history = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitForText(history, "Processing")
        assertTrue(texts(history).contains("0123456789"))
    }

    @Test
    fun theFormRefusesAnEmptyFieldAWrongIfscAndAWithdrawalAboveTheBalance() {
        serve(800, listOf("T2-001", "T10-001"))
        val form = form(2)
        val submit = form.findViewById<View>(R.id.tvCashoutBottom)
        submit.performClick()
        // The empty-field check toasts at once on click, so no wait is needed before reading the
        // toast.
        assertEquals(form.getString(R.string.param_cant_enpty), ShadowToast.getTextOfLatestToast())

        fill(form, "12345")
        submit.performClick()
        waitFor("the IFSC check") { ShadowToast.getTextOfLatestToast() == "Invalid IFSC code" }
        // A refused IFSC code adds no withdrawal to the server's history.
        assertEquals(0, history())

        fill(form, "ABCD0123456")
        submit.performClick()
        // Balance 800 is below the option's 1000, so the server refuses and the history stays
        // empty.
        waitForText(form, "Insufficient balance")
        assertEquals(0, history())
        // userInfo is cleared and fetched again, so the 800 checked below comes from the server,
        // not from a value the form may have changed locally.
        userInfo.value = null
        Net.getUserInfo()
        waitFor("user info") { userInfo.value != null }
        assertEquals(800, userInfo.value!!.balance)
    }

    @Test
    fun coinHistoryShowsEarningsAndWithdrawalsOrTheirEmptyViews() {
        // The history starts with one withdrawal of status 4, which the withdrawals tab shows as
        // Success.
        serve(1500, listOf("T2-001"), withdrawal(7, 2, 1000, "1", status = 4))
        val screen = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup()
        var history = screen.get()
        waitForText(history, "Puzzle Garden")
        assertTrue(texts(history).contains("1500"))
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitForText(history, "Success")
        assertTrue(texts(history).none { it.contains("Puzzle Garden") })
        // leaving the app and coming back keeps the withdrawals tab
        screen.pause().stop().restart().start().resume()
        idle()
        assertTrue(history.findViewById<View>(R.id.withdraw_history).isShown)

        // A fresh server state with no balance and no records, for the empty views of both tabs.
        serve(0, listOf())
        history = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup().get()
        waitFor("the empty earnings") { history.findViewById<View>(R.id.emptyView).isShown }
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitFor("the empty withdrawals") { history.findViewById<View>(R.id.emptyView2).isShown }
    }

    @Test
    fun amountsKeepTheirPointInACommaLocale() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma. The result must still use a point, with
        // 0.499 giving "0.5".
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("0.5", NumberUtils.format(0.499))
        } finally {
            // Restoring in finally keeps the default locale for later tests even when the
            // assertion fails.
            Locale.setDefault(locale)
        }
    }
}

package com.ixlevia.management.may.coco.ui.cashout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.CashoutListAdapter
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.cashout.coin_history.CoinHistoryActivity
import com.ixlevia.management.may.coco.ui.cashout.details.CashoutDetailsActivity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.time.Instant
import java.util.concurrent.TimeUnit

/** The Cash out tab, the withdrawal form and the coin history against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CashoutTest {
    private var server: StandInServer? = null
    private val tabs = mutableListOf<Int>()

    @Subscribe
    fun onHomeIndex(event: HomeIndex) {
        tabs.add(event.index)
    }

    /**
     * The server starts on one user with [balance] coins, the offers [done] completed and the
     * [withdrawals] (JSON objects) made; the app is logged in as that user and has its user info.
     */
    private fun serve(balance: Int, done: List<String>, withdrawals: String = "", bound: Boolean = true) {
        val now = Instant.now().epochSecond
        val offers = done.joinToString(",") { "\"$it\": {\"status\": 1, \"ok\": $now}" }
        val file = Files.createTempFile("cashout", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "cash-user",
            "nickname": "Ann", "balance": $balance, "offers": {$offers},
            "ledger": [{"id": 1, "amount": $balance, "type": "Offer reward", "remark": "Puzzle Garden", "time": $now}]}],
            "withdrawals": [$withdrawals]}""")
        server = StandInServer(file).start()
        App.token = "cash-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
        Net.getUserInfo()
        waitFor("user info") { userInfo.value?.balance == balance }
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server?.stop()
        userInfo.value = null
        CashoutListAdapter.selectPosition = 0
        autoCashout = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    /** Every text the user can see: the activity's window and the dialogs shown over it. */
    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().forEach { d -> d.window?.decorView?.let { walk(it) } }
        return out
    }

    private fun waitForText(activity: Activity, text: String) = waitFor("\"$text\" on screen in ${texts(activity)}") {
        texts(activity).any { it.contains(text) }
    }

    /** Presses the last view shown with the [id]: the window's, else a dialog's. */
    private fun press(activity: Activity, id: Int) {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) views.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().forEach { d -> d.window?.decorView?.let { walk(it) } }
        views.last().performClick()
        idle()
    }

    private lateinit var card: View

    /** The Cash out tab in a plain activity with the app's theme, its option list loaded. */
    private fun cashoutTab(): Pair<AppCompatActivity, CashoutFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Management)
        val activity = controller.setup().get()
        val fragment = CashoutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the tab's own card, found before the option rows (each a card with the same id) exist
        card = fragment.requireView().findViewById(R.id.cardView)
        waitFor("cash-out options") { options(fragment).findViewHolderForAdapterPosition(0) != null }
        return activity to fragment
    }

    private fun options(fragment: CashoutFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)

    /** Chooses the option at [position] and taps the cash-out card. */
    private fun cashOut(fragment: CashoutFragment, position: Int) {
        options(fragment).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        card.performClick()
        idle()
    }

    private fun withdrawal(id: Int, uid: Int, option: Int, jf: Int, money: String, status: Int = 2) =
        """{"id": $id, "uid": $uid, "option": $option, "jf": $jf, "status": $status, "money": "$money", "account": "0123",
            "name": "Ann", "bank": "PayWallet", "channel": "PayWallet", "orderNo": "W$id", "time": ${Instant.now().epochSecond}}"""

    @Test
    fun optionsBalanceAndMoneyComeFromTheServer() {
        serve(1500, listOf("T2-001"))
        val (activity, fragment) = cashoutTab()
        assertEquals(4, options(fragment).adapter!!.itemCount)
        assertEquals("1500", fragment.requireView().findViewById<TextView>(R.id.tvBalance).text.toString())
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.any { it.contains("$1.5") })
        assertTrue(shown.toString(), shown.containsAll(listOf("$0.1", "$1", "$5", "$10")))
    }

    @Test
    fun enoughIncomeOpensTheWithdrawalFormAndTheWithdrawalDebitsTheBalance() {
        serve(1500, listOf("T2-001", "T10-001"))
        val (activity, fragment) = cashoutTab()
        cashOut(fragment, 1)
        var started: Intent? = null
        waitFor("the withdrawal form") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(CashoutDetailsActivity::class.java.name, started!!.component!!.className)

        val form = Robolectric.buildActivity(CashoutDetailsActivity::class.java, started).setup().get()
        waitForText(form, "Account number")
        form.findViewById<EditText>(R.id.etName).setText("Ann Lee")
        form.findViewById<EditText>(R.id.etNumber).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc1).setText("Ann Lee")
        form.findViewById<EditText>(R.id.tvIfsc2).setText("abcd0123456")
        form.findViewById<View>(R.id.tvCashoutBottom).performClick()
        waitForText(form, form.getString(R.string.withdraw_tip))
        waitFor("the debited balance") { userInfo.value?.balance == 500 }

        val history = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitForText(history, "Processing")
        assertTrue(texts(history).contains("0123456789"))
    }

    @Test
    fun theFormRefusesEmptyFieldsAWrongIfscAndAWithdrawalAboveTheBalance() {
        serve(800, listOf("T2-001", "T10-001"))
        val option = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CashoutDetailsActivity::class.java)
        var item: com.ixlevia.management.may.coco.entity.ItemCashoutList? = null
        Net.getCashoutList { item = it.first { o -> o.id == 2 } }
        waitFor("the options") { item != null }
        option.putExtra("entity", item)
        val form = Robolectric.buildActivity(CashoutDetailsActivity::class.java, option).setup().get()
        waitForText(form, "Account number")
        val submit = form.findViewById<View>(R.id.tvCashoutBottom)
        submit.performClick()
        assertEquals(form.getString(R.string.param_cant_enpty), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.etName).setText("Ann Lee")
        form.findViewById<EditText>(R.id.etNumber).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc).setText("0123456789")
        form.findViewById<EditText>(R.id.tvIfsc1).setText("Ann Lee")
        form.findViewById<EditText>(R.id.tvIfsc2).setText("12345")
        submit.performClick()
        waitFor("the IFSC check") { ShadowToast.getTextOfLatestToast() == "Invalid IFSC code" }

        form.findViewById<EditText>(R.id.tvIfsc2).setText("ABCD0123456")
        submit.performClick()
        waitForText(form, "Insufficient balance")
        Net.getUserInfo(true)
        var history: Int? = null
        Net.getWithdrawHistory { history = it.size }
        waitFor("the history") { history != null }
        assertEquals(0, history)
        assertEquals(800, userInfo.value!!.balance)
    }

    @Test
    fun theCardsGatesWithEnoughCoinsSendTheUserToDoMore() {
        serve(1500, listOf("T2-001"))
        val (activity, fragment) = cashoutTab()
        cashOut(fragment, 1)
        waitForText(activity, activity.getString(R.string.please_complete_d_more_tasks).format(1))
        press(activity, R.id.tvHint)
        cashOut(fragment, 2)
        waitForText(activity, activity.getString(R.string.complete_more_tasks_to_withdraw_cash))
        press(activity, R.id.tvHint)
        cashOut(fragment, 3)
        waitForText(activity, activity.getString(R.string.invite_people))
        press(activity, R.id.tvHint)
        assertEquals(listOf(1, 1, 2), tabs)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCardsGatesWithFewCoinsSendTheUserHome() {
        serve(50, listOf(), withdrawal(7, 10001, 3, 0, "5"))
        val (activity, fragment) = cashoutTab()
        cashOut(fragment, 0)
        waitForText(activity, activity.getString(R.string.special_withdrawal))
        press(activity, R.id.tvHint)
        cashOut(fragment, 1)
        waitForText(activity, activity.getString(R.string.coins_short))
        press(activity, R.id.tvHint)
        cashOut(fragment, 2)
        waitForText(activity, activity.getString(R.string.come_tomorrow))
        press(activity, R.id.tvHint)
        assertEquals(listOf(1, 1, 1), tabs)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSmallCashOutOpensTheFormByItself() {
        serve(1500, listOf("T2-001"))
        autoCashout = true
        val (activity, _) = cashoutTab()
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        var started: Intent? = null
        waitFor("the withdrawal form") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(1, started!!.getParcelableExtra<com.ixlevia.management.may.coco.entity.ItemCashoutList>("entity")!!.id)
    }

    @Test
    fun coinHistoryShowsEarningsAndWithdrawalsOrTheirEmptyViews() {
        serve(1500, listOf("T2-001"), withdrawal(7, 10001, 2, 1000, "1", status = 4))
        var history = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup().get()
        waitForText(history, "Puzzle Garden")
        assertTrue(texts(history).contains("1500"))
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitForText(history, "Success")
        assertTrue(texts(history).none { it.contains("Puzzle Garden") })
        server!!.stop()
        EventBus.getDefault().unregister(this)

        serve(0, listOf())
        history = Robolectric.buildActivity(CoinHistoryActivity::class.java).setup().get()
        waitFor("the empty earnings") { history.findViewById<View>(R.id.emptyView).isShown }
        history.findViewById<View>(R.id.history_withdraw).performClick()
        waitFor("the empty withdrawals") { history.findViewById<View>(R.id.emptyView2).isShown }
    }
}

package com.ixlevia.management.may.coco.ui.cashout

import android.app.Activity
import android.widget.TextView
import com.ixlevia.management.may.coco.adapter.CashoutListAdapter
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.TabScreens.shown
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import java.nio.file.Files
import java.time.Instant

/** What the cash-out tests share: the server stand-in on a prepared user and the tabs asked for. */
abstract class CashoutStand {
    /**
     * Null until serve() runs, so stop() also works before any serve and when called twice.
     */
    private var server: StandInServer? = null
    /** The tabs the screens asked MainActivity for (HomeIndex). */
    val tabs = mutableListOf<Int>()

    @Subscribe
    fun onHomeIndex(event: HomeIndex) {
        // Entries are never cleared, so a second serve() in the same test adds to the earlier
        // ones.
        tabs.add(event.index)
    }

    /**
     * The server starts on one user with [balance] coins (one ledger entry), the offers [done]
     * completed and the [withdrawals] made; the app is logged in as that user and has its user info.
     */
    fun serve(balance: Int, done: List<String>, withdrawals: String = "", bound: Boolean = true) {
        // A second serve() in one test replaces the server first. It also unregisters, since
        // EventBus throws when the same object registers twice.
        stop()
        val now = Instant.now().epochSecond
        // For done = ["T2-001"] this gives "T2-001": {"status": 1, "ok": <now>}; an empty list
        // gives an empty object.
        val offers = done.joinToString(",") { "\"$it\": {\"status\": 1, \"ok\": $now}" }
        // With balance 0 the ledger is an empty array, so the coin history shows its empty view.
        val ledger = if (balance == 0) "" else
            """{"id": 1, "amount": $balance, "type": "Offer reward", "remark": "Puzzle Garden", "time": $now}"""
        val file = Files.createTempFile("cashout", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "cash-user",
            "nickname": "Ann", "balance": $balance, "offers": {$offers}, "ledger": [$ledger]}], "withdrawals": [$withdrawals]}""")
        server = StandInServer(file).start()
        // Must match the user's token in the file above.
        App.token = "cash-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
        // Cleared so the wait below needs a fresh answer from this server, not a value left by an
        // earlier test.
        userInfo.value = null
        Net.getUserInfo()
        waitFor("user info") { userInfo.value?.balance == balance }
        EventBus.getDefault().register(this)
    }

    /**
     * One entry for serve()'s withdrawals. The uid matches the served user; join several with
     * commas.
     */
    fun withdrawal(id: Int, option: Int, jf: Int, money: String, status: Int = 2) =
        """{"id": $id, "uid": 10001, "option": $option, "jf": $jf, "status": $status, "money": "$money", "account": "0123",
            "name": "Ann", "bank": "PayWallet", "channel": "PayWallet", "orderNo": "W$id", "time": ${Instant.now().epochSecond}}"""

    @After
    fun stop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        server?.stop()
        server = null
        // A static field that outlives the test, so the next tab starts with the first option
        // chosen.
        CashoutListAdapter.selectPosition = 0
    }

    /** Waits for a shown text view with the [id] (a dialog's message) to read [text]. */
    fun waitForMessage(activity: Activity, id: Int, text: String) = waitFor("\"$text\" in a dialog") {
        // A view with this id that is not a TextView makes the cast throw.
        shown(activity).any { it.id == id && (it as TextView).text.toString() == text }
    }
}

package com.ixlevia.management.may.coco.ui.cashout

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixlevia.management.may.coco.adapter.CashoutListAdapter
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.time.Instant

/** What the cash-out tests share: the server stand-in on a prepared user, waiting, and reading the screen. */
abstract class CashoutStand {
    private var server: StandInServer? = null
    /** The tabs the screens asked MainActivity for (HomeIndex). */
    val tabs = mutableListOf<Int>()

    @Subscribe
    fun onHomeIndex(event: HomeIndex) {
        tabs.add(event.index)
    }

    /**
     * The server starts on one user with [balance] coins (one ledger entry), the offers [done]
     * completed and the [withdrawals] made; the app is logged in as that user and has its user info.
     */
    fun serve(balance: Int, done: List<String>, withdrawals: String = "", bound: Boolean = true) {
        stop()
        val now = Instant.now().epochSecond
        val offers = done.joinToString(",") { "\"$it\": {\"status\": 1, \"ok\": $now}" }
        val ledger = if (balance == 0) "" else
            """{"id": 1, "amount": $balance, "type": "Offer reward", "remark": "Puzzle Garden", "time": $now}"""
        val file = Files.createTempFile("cashout", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "cash-user",
            "nickname": "Ann", "balance": $balance, "offers": {$offers}, "ledger": [$ledger]}], "withdrawals": [$withdrawals]}""")
        server = StandInServer(file).start()
        App.token = "cash-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
        userInfo.value = null
        Net.getUserInfo()
        waitFor("user info") { userInfo.value?.balance == balance }
        EventBus.getDefault().register(this)
    }

    fun withdrawal(id: Int, option: Int, jf: Int, money: String, status: Int = 2) =
        """{"id": $id, "uid": 10001, "option": $option, "jf": $jf, "status": $status, "money": "$money", "account": "0123",
            "name": "Ann", "bank": "PayWallet", "channel": "PayWallet", "orderNo": "W$id", "time": ${Instant.now().epochSecond}}"""

    @After
    fun stop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        server?.stop()
        server = null
        CashoutListAdapter.selectPosition = 0
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    /** The views shown: the activity's window, then the dialogs over it. */
    private fun shown(activity: Activity): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().forEach { d -> d.window?.decorView?.let { walk(it) } }
        return out
    }

    fun texts(activity: Activity) = shown(activity).filterIsInstance<TextView>().map { it.text.toString() }

    fun waitForText(activity: Activity, text: String) = waitFor("\"$text\" on screen") {
        texts(activity).any { it.contains(text) }
    }

    /** Waits for a shown text view with the [id] (a dialog's message) to read [text]. */
    fun waitForMessage(activity: Activity, id: Int, text: String) = waitFor("\"$text\" in a dialog") {
        shown(activity).any { it.id == id && (it as TextView).text.toString() == text }
    }

    /** Presses the last view shown with the [id]. */
    fun press(activity: Activity, id: Int) {
        shown(activity).last { it.id == id }.performClick()
        idle()
    }
}

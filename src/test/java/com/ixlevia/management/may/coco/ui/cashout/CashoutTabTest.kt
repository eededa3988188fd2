/*
 * Drives the Cash out tab against the server set up by serve and checks what each press of the
 * main card leads to. The tab helper opens the fragment and waits for its four options. cashOut
 * selects a row and clicks the view right after the list. Each test then reads the side effects:
 * the BindGoogle flag in MMKV, the activity started next, the hint text, and the tabs recorded in
 * tabs. shown remembers the open tab so closeTab can remove it after each test, and a test that
 * removes the tab itself clears it.
 */
package com.ixlevia.management.may.coco.ui.cashout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.CashoutListAdapter
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.ui.TabScreens.host
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.press
import com.ixlevia.management.may.coco.ui.TabScreens.row
import com.ixlevia.management.may.coco.ui.TabScreens.started
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.TabScreens.waitForText
import com.ixlevia.management.may.coco.ui.cashout.details.CashoutDetailsActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Cash out tab: the server's options and the main card's gates, in the order the tab checks them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CashoutTabTest : CashoutStand() {

    /**
     * Holds the open tab for closeTab. It is null before tab() runs and after a test has removed
     * the tab itself, so closeTab does not remove it twice.
     */
    private var shown: Pair<Activity, CashoutFragment>? = null

    /** The tab's view goes before the next test's user info arrives. */
    @After
    fun closeTab() {
        // commitNow removes the fragment at once, so its view and observers are gone before the
        // next test changes the user info.
        shown?.let { (activity, tab) -> (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(tab).commitNow() }
    }

    /** The tab with the server's four options drawn. */
    private fun tab(): Pair<Activity, CashoutFragment> {
        val (activity, tab) = host(CashoutFragment())
        shown = activity to tab
        // Polls until the list adapter has exactly four rows. Any other option count from the
        // server makes this wait fail.
        waitFor("the options") { tab.requireView().findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 4 }
        return activity to tab
    }

    /** Chooses the option in the [position]-th row, then presses the main card. */
    private fun cashOut(activity: Activity, tab: CashoutFragment, position: Int) {
        val options = tab.requireView().findViewById<RecyclerView>(R.id.recycler)
        row(options, position).performClick()
        // the main card follows the options (each option's row has its own cardView)
        val column = options.parent as ViewGroup
        // The main card is found by position, as the sibling right after the RecyclerView in the
        // same parent. If the layout puts another view between them, this click lands on the wrong
        // view.
        column.getChildAt(column.indexOfChild(options) + 1).performClick()
        idle()
    }

    @Test
    fun theCardBindsGoogleFirstThenOpensTheFormOrAsksForMoreTasks() {
        serve(1500, listOf("T2-001"), bound = false)
        val (activity, tab) = tab()
        assertTrue(texts(activity).contains("1500"))
        cashOut(activity, tab, 0)
        waitFor("the bind") { MMKV.defaultMMKV().getBoolean("BindGoogle", false) }
        // The bind press sets the flag without opening the form.
        assertNull(started(activity))

        cashOut(activity, tab, 0)
        var form: Intent? = null
        waitFor("the form") { form = started(activity); form != null }
        assertEquals(CashoutDetailsActivity::class.java.name, form!!.component!!.className)
        // Row 0 carries option id 1, and the form gets it as the "entity" parcelable, the same key
        // WithdrawalTest uses to open the form directly.
        assertEquals(1, form!!.getParcelableExtra<ItemCashoutList>("entity")!!.id)

        cashOut(activity, tab, 1)
        // Row 1 fails the task gate, and its hint asks for exactly one more task.
        waitForText(activity, activity.getString(R.string.please_complete_d_more_tasks).format(1))
        press(activity, R.id.tvHint)
        // Pressing the hint switches to tab 1 instead of starting an activity.
        assertEquals(listOf(1), tabs)
        assertNull(started(activity))
    }

    @Test
    fun theCardStopsAtTheFirstGateItsOptionFails() {
        // Each row below fails a different gate. Row 3 stops at inviting, row 2 at coming back
        // tomorrow, and row 1 at coins, with the balance of 800.
        serve(800, listOf("T2-001", "T10-001", "T3-001"), withdrawal(7, 3, 5000, "5"))
        val (activity, tab) = tab()
        cashOut(activity, tab, 3)
        waitForMessage(activity, R.id.tvMsg, activity.getString(R.string.invite_people))
        press(activity, R.id.tvHint)
        cashOut(activity, tab, 2)
        waitForMessage(activity, R.id.tvMsg, activity.getString(R.string.come_tomorrow))
        press(activity, R.id.tvHint)
        cashOut(activity, tab, 1)
        waitForMessage(activity, R.id.tvMsg, activity.getString(R.string.coins_short))
        press(activity, R.id.tvHint)
        // Each dismissal records its target tab in press order: 2 for the invite hint, then 1 and
        // 1.
        assertEquals(listOf(2, 1, 1), tabs)
        assertNull(started(activity))
    }

    @Test
    fun anAutomaticCashOutDueAfterTheTabClosedDoesNothing() {
        serve(1500, listOf("T2-001"))
        val (activity, tab) = tab()
        // the list arrives with the flag set, and the tab closes before the half second is up
        val options = ViewModelProvider(tab)[CashoutViewModel::class.java].cashoutList
        autoCashout = true
        // Setting the LiveData to its own value emits it again, so the observer sees the list
        // while autoCashout is true and schedules the automatic cash-out.
        options.value = options.value
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(tab).commitNow()
        shown = null
        // Advances the main looper past the half-second delay. The scheduled cash-out then runs
        // with the fragment already gone and must start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(started(activity))
    }

    @Test
    fun anOptionThatNeedsNoCoinsShowsAsReached() {
        serve(0, listOf())
        // The theme is set before setup so the adapter's views inflate with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_Management) }.setup().get()
        val option = Gson().fromJson("""{"id": 9, "jf": 0, "money": 0.1, "symbol": "$", "img": "", "event_name": ""}""",
            ItemCashoutList::class.java)
        val options = CashoutListAdapter(activity, listOf(option)) {}
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = options }
        val holder = options.createViewHolder(list, 0) as CashoutListAdapter.VH
        options.onBindViewHolder(holder, 0)
        // jf 0 means the option needs no coins, so the bar is full (100) even with a balance of 0.
        assertEquals(100, holder.binding.progressBar.progress)
    }
}

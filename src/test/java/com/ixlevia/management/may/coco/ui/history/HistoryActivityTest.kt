/*
 * Checks that HistoryActivity lists the server's records for the type it is opened with. open
 * starts it the way a caller does, through jump from a plain activity. It then rebuilds the
 * captured intent and polls until a quantity row appears, returning every text on the screen. Each
 * call destroys both activities, so one test can open several types in turn. A separate test binds
 * one HistoryAdapter holder twice to check that its card text is replaced on each bind.
 */
package com.ixlevia.management.may.coco.ui.history

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.HistoryAdapter
import com.ixlevia.management.may.coco.bean.Record
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The warehouse history screen shows the server's in or out records for the type it was opened with. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server, which
     * stop shuts down.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    /** Opens the screen through jump as a caller would, and waits until a record is shown. */
    private fun open(type: Int): List<String> {
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        HistoryActivity.jump(host.get(), type)
        // nextStartedActivity is the intent that jump passed to startActivity, so the screen is
        // built from exactly what a caller sends.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup()
        val screen = controller.get()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, sleeping briefly and running the main looper so posted
        // responses get drawn, until a row with the 物资数量 prefix appears.
        while (texts(screen).none { it.startsWith("物资数量") } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once records are shown, the hint view must be hidden.
        assertFalse(screen.findViewById<View>(R.id.tvHint).isShown)
        val shown = texts(screen)
        // Both activities are destroyed before returning, so the next open starts from a new
        // screen.
        controller.destroy()
        host.destroy()
        return shown
    }

    @Test
    fun eachTypeShowsItsOwnRecordsFromTheServer() {
        val inbound = open(1)
        assertTrue(inbound.contains("入库历史记录"))
        // the rows show who handled the supplies and how many (the adapter hides the name rows)
        assertEquals(listOf("物资数量: 40", "物资数量: 3"), inbound.filter { it.startsWith("物资数量") })
        // Both type 1 records were handled by Store keeper, so that name appears twice.
        assertEquals(2, inbound.count { it == "Store keeper" })

        val outbound = open(2)
        assertTrue(outbound.contains("出库历史记录"))
        assertEquals(listOf("物资数量: 10"), outbound.filter { it.startsWith("物资数量") })
        // The type 2 list must not carry over any type 1 rows.
        assertTrue(outbound.contains("Site lead") && !outbound.contains("Store keeper"))
    }

    @Test
    fun aRowBoundAgainShowsOnlyItsOwnCardPart() {
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        val records = HistoryAdapter(host.get(), listOf(Record(suppliesCard = "A7-0042"), Record(suppliesCard = "B9")))
        val list = RecyclerView(host.get()).apply { layoutManager = LinearLayoutManager(host.get()); adapter = records }
        val holder = records.createViewHolder(list, 0) as HistoryAdapter.VH
        records.onBindViewHolder(holder, 0)
        assertEquals("0042", holder.binding.tvSeven.text.toString())
        // The same holder is bound again. A card of "B9" must clear the "0042" left by the first
        // bind, not keep it.
        records.onBindViewHolder(holder, 1)
        assertEquals("", holder.binding.tvSeven.text.toString())
        host.destroy()
    }
}

/*
 * Opens each dialog through its static show (DialogDatePicker through its constructor), then
 * checks its text, clicks its buttons, and checks both the callbacks and that its views are gone
 * from the host's decor view. The date picker is found through ShadowDialog.getLatestDialog
 * instead. Wheels are moved with synthetic taps near the top or bottom edge. Some tests change
 * shared state: userInfo, MMKV keys and DialogRecommedTask.unForce. The version dialog test puts
 * unForce and userInfo back.
 */
package com.ixlevia.management.may.coco.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.UserInfoEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.MonthUtils
import com.ixlevia.management.may.coco.widget.NumberPickerView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The dialogs that no screen test opens, each opened and closed through its own show. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Built in a field initializer, so each test instance gets its own themed activity, which
     * tearDown destroys. The theme is set before setup so the dialogs' layouts inflate.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.Theme_Management)
        it.setup()
    }
    private val host = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view with [id] in the popup layer over the host, or null once the popup is closed. */
    private fun <T : View> shown(id: Int): T? = host.window.decorView.findViewById(id)

    private fun click(id: Int) {
        // The !! fails the test if the view is not showing. idle afterwards runs the dismissal the
        // click posts.
        shown<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun confirmHandsBackTheChoiceAndCloses() {
        val choices = mutableListOf<Boolean>()
        DialogConfirm.show(host, "Leave the task?") { choices.add(it) }
        assertEquals("Leave the task?", shown<TextView>(R.id.tvMsg)!!.text.toString())
        click(R.id.tvConfirm)
        assertNull(shown(R.id.tvMsg))
        DialogConfirm.show(host, "Leave the task?") { choices.add(it) }
        click(R.id.tvCancel)
        assertNull(shown(R.id.tvMsg))
        // Confirm hands back true and cancel false, in click order.
        assertEquals(listOf(true, false), choices)
    }

    @Test
    fun adsRewardShowsTheRewardAndClosesOnEitherButton() {
        val calls = mutableListOf<Int>()
        DialogAdsReward.show(host, 50) { calls.add(it) }
        assertEquals("+50", shown<TextView>(R.id.tvMoney)!!.text.toString())
        click(R.id.llButton)
        assertNull(shown(R.id.tvMoney))
        // A loading popup is open under the second reward dialog; after the close button, the test
        // expects neither tvMoney nor the loading view lottieClick to remain.
        DialogLoading.showLoading(host)
        DialogAdsReward.show(host, 50) { calls.add(it) }
        click(R.id.imgClose)
        assertNull(shown(R.id.tvMoney))
        assertNull(shown(R.id.lottieClick))
        // either button tells the caller
        assertEquals(listOf(0, 0), calls)
    }

    @Test
    fun recommendTaskShowsAnOfferWithOneStep() {
        // One step, so only row 1 is filled: its title and its reward 100 shown as "100".
        val offer = Gson().fromJson("""{"name": "Puzzle Garden", "reward": 300, "local_money": "$0.30", "task_type": 2,
            "task_step": [{"reward": 100, "step_title": "Install and open"}]}""", ItemOfferEntity::class.java)
        var closed = 0
        DialogRecommendTask.show(host, offer) { closed = it }
        assertEquals("Install and open", shown<TextView>(R.id.tvTaskTitle1)!!.text.toString())
        assertEquals("100", shown<TextView>(R.id.tvReward1)!!.text.toString())
        click(R.id.ivClose)
        assertNull(shown(R.id.tvTaskTitle1))
        // Closing with ivClose hands 1 to the callback.
        assertEquals(1, closed)
    }

    @Test
    fun smallCashoutShowsItsOwnButtonLabelEachTime() {
        DialogSmallCashout.show(host, 0.5f, "$", "Later") {}
        assertEquals("Later", shown<TextView>(R.id.tvConfirm)!!.text.toString())
        click(R.id.tvConfirm)
        // Without a label, the button must fall back to R.string.cashout rather than keep "Later"
        // from the previous show.
        DialogSmallCashout.show(host, 0.5f, "$") {}
        assertEquals(host.getString(R.string.cashout), shown<TextView>(R.id.tvConfirm)!!.text.toString())
        click(R.id.tvConfirm)
        assertNull(shown(R.id.tvConfirm))
    }

    @Test
    fun fiveStarRatingCountsClosesAndRecordsARating() {
        val mmkv = MMKV.defaultMMKV()
        // With the show flag true, closing only raises the count from 0 to 1 without calling back,
        // and a tap on five_start clears the flag and calls back once.
        mmkv.putBoolean("five_start_show_dialog", true)
        var rated = 0
        DialogFiveStartRating.show(host) { rated++ }
        click(R.id.close)
        assertNull(shown(R.id.five_start))
        assertEquals(1, mmkv.getInt("five_start_show_number", 0))
        assertEquals(0, rated)

        DialogFiveStartRating.show(host) { rated++ }
        click(R.id.five_start)
        assertNull(shown(R.id.five_start))
        assertFalse(mmkv.getBoolean("five_start_show_dialog", true))
        assertEquals(1, rated)
    }

    @Test
    fun googleLoginRunsItsCallbackAndStaysUntilDismissed() {
        var calls = 0
        DialogGoogleLogin.show(host, "Sign in to keep your coins") { calls++ }
        // The callback runs but the dialog stays; only DialogGoogleLogin.dismiss closes it.
        click(R.id.card_confirm)
        assertEquals(1, calls)
        assertNotNull(shown(R.id.card_confirm))
        DialogGoogleLogin.dismiss()
        assertNull(shown(R.id.card_confirm))
    }

    @Test
    fun recommedTaskShowsTheAppVersionAndStaysOpenWhenForced() {
        // The version text comes from userInfo's app_version.
        userInfo.value = Gson().fromJson("""{"app_version": "2.4.0"}""", UserInfoEntity::class.java)
        var calls = 0
        DialogRecommedTask.show(host) { calls++ }
        assertEquals("2.4.0", shown<TextView>(R.id.new_version)!!.text.toString())
        click(R.id.btn_update)
        assertNull(shown(R.id.new_version))

        // With unForce false the update button still calls back but leaves the dialog open. The
        // test also expects DialogNewVersion.unForce to read false.
        DialogRecommedTask.unForce = false
        DialogRecommedTask.show(host) { calls++ }
        assertFalse(DialogNewVersion.unForce)
        click(R.id.btn_update)
        assertNotNull(shown(R.id.new_version))
        // One callback per update click, two in all.
        assertEquals(2, calls)
        DialogRecommedTask.dismiss()
        assertNull(shown(R.id.new_version))
        // Restores the defaults other tests rely on.
        DialogRecommedTask.unForce = true
        userInfo.value = null
    }

    @Test
    fun datePickerHandsBackTheChosenDate() {
        val dates = mutableListOf<String>()
        DialogDatePicker(host, 1) { dates.add(it) }.show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val year = dialog.findViewById<NumberPickerView>(R.id.numberPickerView_year)
        // a tap on the row below the middle moves the year wheel one step: the year before
        val y = year.height - 1f
        val t = SystemClock.uptimeMillis()
        // Down and up at the same time and point form a tap, not a drag.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertFalse(dialog.isShowing)
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())).split("-")
        // Year minus one with today's month and day strings unchanged: a today of Y-MM-DD gives
        // "(Y-1)-MM-DD".
        assertEquals(listOf("${today[0].toInt() - 1}-${today[1]}-${today[2]}"), dates)

        DialogDatePicker(host, 1) { dates.add(it) }.show()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        // Cancel closes the dialog without adding a date, so the list keeps its single entry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, dates.size)
    }

    /** A tap on the row above the middle of the wheel [id]: one step back. */
    private fun stepBack(dialog: android.app.Dialog, id: Int) {
        // y of 1 is the wheel's top pixel, the row above the middle.
        val t = SystemClock.uptimeMillis()
        val wheel = dialog.findViewById<NumberPickerView>(id)
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 1f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 1f, 0))
    }

    @Test
    fun datePickerWithAllMonthsHandsBackTheMonthAndDayItShows() {
        val dates = mutableListOf<String>()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())).split("-")
        DialogDatePicker(host, 1) { dates.add(it) }.show()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        // untouched: this month on the wheel and in the date
        assertEquals(today[1].toInt() - 1, dialog.findViewById<NumberPickerView>(R.id.numberPickerView).value)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(today.joinToString("-"), dates.last())

        // the month before, then the day before the first (its last day): the date shows what the wheels show
        DialogDatePicker(host, 1) { dates.add(it) }.show()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        stepBack(dialog, R.id.numberPickerView)
        // Adding 1 turns the wheel value back into a month number.
        val month = dialog.findViewById<NumberPickerView>(R.id.numberPickerView).value + 1
        // The day wheel is at its first entry, so a step back lands on the month's last day.
        assertEquals(0, dialog.findViewById<NumberPickerView>(R.id.numberPickerView_day).value)
        stepBack(dialog, R.id.numberPickerView_day)
        val days = MonthUtils.getDays(month, today[0].toInt())
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // The month is padded to two digits (month 3 gives "03"), and the day is the last entry of
        // MonthUtils.getDays for that month and year.
        assertEquals("${today[0]}-${"%02d".format(month)}-${days.last()}", dates.last())
    }

    @Test
    fun theWidgetLoadingPopupShowsAndCloses() {
        // This is the widget package's DialogLoading, not the one in this package.
        // create(host).show() returns a popup whose isShow and dismiss are checked.
        val popup = com.ixlevia.management.may.coco.widget.DialogLoading.create(host).show()
        assertTrue(popup.isShow)
        assertNotNull(shown(R.id.lottieClick))
        popup.dismiss()
        assertNull(shown(R.id.lottieClick))
    }
}

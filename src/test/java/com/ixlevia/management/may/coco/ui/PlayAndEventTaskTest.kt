package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.webview.game.WebGameAct
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screens of offer types 16 and 21 against the server stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class PlayAndEventTaskTest {
    private val server = StandInServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.stop()
        userInfo.value = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [seconds] of clock time pass on the main looper. */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, cls)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Every view shown in the window (popups included), laid out on a phone-sized screen. */
    private fun views(a: Activity): List<View> {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun texts(a: Activity) = views(a).filterIsInstance<TextView>().map { it.text.toString() }

    private fun waitForText(a: Activity, text: String) = waitFor("\"$text\" in ${texts(a)}") { text in texts(a) }

    /** The rewards the reward popups shown over [a] tell. */
    private fun rewards(a: Activity) = views(a).filterIsInstance<DialogReward>().map { it.findViewById<TextView>(R.id.tvMoney).text.toString() }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    private fun tap(a: Activity, text: String) {
        var v: View = views(a).filterIsInstance<TextView>().last { it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor("an activity started") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun balance(): Int {
        userInfo.value = null
        Net.getUserInfo()
        waitFor("user info") { userInfo.value != null }
        return userInfo.value!!.balance
    }

    @Test
    fun gameIsPlayedForItsTimeThenPaysTheDayOnce() {
        val details = open(DetailsGameActivity::class.java, "no" to "T16-001", "fire" to 0)
        waitForText(details, "Bubble Pop")
        assertEquals(3, details.binding.recyclerViewDay.adapter!!.itemCount)
        details.binding.bottomLL.performClick()
        val play = nextStarted()
        assertEquals(WebGameAct::class.java.name, play.component!!.className)
        assertEquals("https://games.example.com/bubble-pop", play.getStringExtra("url"))
        Robolectric.buildActivity(WebGameAct::class.java, play).setup()
        pass(119)
        assertEquals(0, balance())
        pass(1)
        waitFor("the game reward") { rewards(details) == listOf("+50") }
        assertEquals(50, balance())
        // one more completion the same day is refused: nothing paid, no popup
        EventBus.getDefault().post(OfferCompleted())
        assertEquals(50, balance())
        assertEquals(listOf("+50"), rewards(details))
    }

    @Test
    fun surveyResumesAtTheFirstUnansweredQuestionAndPaysAtTheEnd() {
        val extras = arrayOf<Pair<String, Any>>("no" to "T21-001", "name" to "Survey", "icon" to "", "reward" to 250)
        var survey = open(QuestionDetailsActivity::class.java, *extras)
        waitForText(survey, "How often do you shop online?")
        assertTrue("/4" in texts(survey))
        tap(survey, "Monthly")
        tap(survey, "Next")
        waitFor("the answer sent") { MMKV.defaultMMKV().getBoolean("complete_task", false) }
        survey.finish()
        survey = open(QuestionDetailsActivity::class.java, *extras)
        waitForText(survey, "What do you buy most?")
        assertEquals("2", survey.findViewById<TextView>(R.id.tvCurrentStep).text.toString())
        tap(survey, "Food")
        tap(survey, "Next")
        waitForText(survey, "Do you use coupons?")
        tap(survey, "Yes")
        tap(survey, "Next")
        waitForText(survey, "Which of these is a fruit?")
        // a type-4 question unlocks Submit only after its countdown
        tap(survey, "Apple")
        waitForText(survey, "Submit(3)")
        tap(survey, "Submit(3)")
        pass(3)
        assertEquals(0, balance())
        tap(survey, " Submit ")
        waitFor("the survey reward") { rewards(survey) == listOf("+250") }
        assertEquals(250, balance())
        tap(survey, survey.getString(R.string.claim_rewards))
        assertTrue(survey.isFinishing)
    }
}

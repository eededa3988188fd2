package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.CplListAdapter
import com.ixlevia.management.may.coco.adapter.QuestionAdapter
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.TaskNotification
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.Option
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.TabScreens.balance
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionViewModel
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity
import com.ixlevia.management.may.coco.ui.task_cpl.pages.PageFragment
import com.ixlevia.management.may.coco.webview.game.WebGameAct
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens of offer types 16, 18, 21 and 22 against the server stand-in, as a new user. */
@RunWith(RobolectricTestRunner::class)
class PlayAndEventTaskTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, which tearDown
     * stops.
     */
    private val server = StandInServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Only the multi-event test registers this object.
        EventBus.getDefault().unregister(this)
        server.stop()
        userInfo.value = null
    }

    /** Lets [seconds] of clock time pass on the main looper. */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Int extras stay Int; any other value is put as its string. setup() takes the activity
     * through create, start and resume.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, cls)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Every view shown in the window (popups included), laid out on a phone-sized screen. */
    private fun views(a: Activity): List<View> {
        val root = a.window.decorView
        // Measures and lays out the whole window at exactly 1080x2400 before the walk.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val out = mutableListOf<View>()
        fun walk(v: View) {
            // A hidden view is skipped together with its whole subtree.
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Unlike TabScreens.texts, this walks only the activity's window and not the dialogs shown
     * over it.
     */
    private fun texts(a: Activity) = views(a).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Needs an exact text match, unlike TabScreens.waitForText, which matches on contains; a
     * timeout prints the texts shown.
     */
    private fun waitForText(a: Activity, text: String) = waitFor("\"$text\" in ${texts(a)}") { text in texts(a) }

    /** The rewards the reward popups shown over [a] tell. */
    private fun rewards(a: Activity) = views(a).filterIsInstance<DialogReward>().map { it.findViewById<TextView>(R.id.tvMoney).text.toString() }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    private fun tap(a: Activity, text: String) {
        // last() picks the view found latest in the walk, so a popup's copy wins over the
        // screen's; it throws if no view has the text.
        var v: View = views(a).filterIsInstance<TextView>().last { it.text.toString() == text }
        // Climbs parents until a view has a click listener, as a tap on a label reaches its row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept from the check that found it.
        waitFor("an activity started") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        // Installs the package and a launcher entry "$pkg.Main", so the app's launch intent for it
        // resolves.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
    }

    @Test
    fun gameIsPlayedForItsTimeThenPaysTheDayOnce() {
        // "fire" goes in as an Int, per open().
        val details = open(DetailsGameActivity::class.java, "no" to "T16-001", "fire" to 0)
        waitForText(details, "Bubble Pop")
        assertEquals(3, details.binding.recyclerViewDay.adapter!!.itemCount)
        details.binding.bottomLL.performClick()
        val play = nextStarted()
        assertEquals(WebGameAct::class.java.name, play.component!!.className)
        assertEquals("https://games.example.com/bubble-pop", play.getStringExtra("url"))
        // The captured intent is started by hand, since the test runner does not launch activities
        // on its own.
        Robolectric.buildActivity(WebGameAct::class.java, play).setup()
        // 119 seconds of play pays nothing; the 120th second pays +50.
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
    fun aTapBeforeTheGameDetailsArriveStartsNothing() {
        // The server has no such offer, so the details never arrive before the tap.
        val details = open(DetailsGameActivity::class.java, "no" to "T16-unknown", "fire" to 0)
        details.binding.bottomLL.performClick()
        idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun surveyResumesAtTheFirstUnansweredQuestionAndPaysAtTheEnd() {
        val extras = arrayOf<Pair<String, Any>>("no" to "T21-001", "name" to "Survey", "icon" to "", "reward" to 250)
        var survey = open(QuestionDetailsActivity::class.java, *extras)
        waitForText(survey, "How often do you shop online?")
        // "/4" shows the survey has four questions.
        assertTrue("/4" in texts(survey))
        tap(survey, "Monthly")
        tap(survey, "Next")
        // The complete_task flag is set once the first answer has reached the server.
        waitFor("the answer sent") { MMKV.defaultMMKV().getBoolean("complete_task", false) }
        survey.finish()
        // Reopened, the survey resumes at step 2, the first unanswered question.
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
        // The countdown label starts at 3; tapping it during the countdown pays nothing.
        waitForText(survey, "Submit(3)")
        tap(survey, "Submit(3)")
        pass(3)
        assertEquals(0, balance())
        // After three seconds the label becomes " Submit ", with the spaces, and can be tapped.
        tap(survey, " Submit ")
        // the sent answer leaves Submit greyed while the reply is on its way
        assertEquals(survey.getString(R.string.submit), survey.findViewById<TextView>(R.id.tvBottom).text.toString())
        waitFor("the survey reward") { rewards(survey) == listOf("+250") }
        assertEquals(250, balance())
        // Claiming the reward finishes the activity.
        tap(survey, survey.getString(R.string.claim_rewards))
        assertTrue(survey.isFinishing)
    }

    @Test
    fun aSurveyOptionRowBoundAgainShowsItsOwnImageAndMark() {
        // The theme is set before setup so the rows inflate with the app's styles.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_Management) }.setup().get()
        val options = QuestionAdapter(host, listOf(), QuestionViewModel(), 4)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = options }
        // One holder is created and rebound to each position, so every bind must reset what the
        // one before it set.
        val holder = options.createViewHolder(list, 0) as QuestionAdapter.VH
        // a wrong pick and the right answer, then one without an image and one with
        options.submitList(listOf(Option(1, true, "", false, "Pear"), Option(2, false, "", true, "Apple"),
            Option(3, false, "", false, "Bread"), Option(4, false, "${server.baseUrl()}img/t2.png", false, "Rice")))
        // Position 0 shows the answer mark; position 2 hides both the mark and the image; position
        // 3, with an image URL, shows the image.
        options.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.imgIsAnswer.visibility)
        options.onBindViewHolder(holder, 2)
        assertEquals(View.GONE, holder.binding.imgIsAnswer.visibility)
        assertEquals(View.GONE, holder.binding.img.visibility)
        options.onBindViewHolder(holder, 3)
        assertEquals(View.VISIBLE, holder.binding.img.visibility)
    }

    /**
     * Filled by onNotice with each TaskNotification's reward while this object is registered.
     */
    private val notices = mutableListOf<Int?>()

    @Subscribe
    fun onNotice(event: TaskNotification) {
        notices.add(event.reward)
    }

    @Test
    fun multiEventStepsAreReportedAsTheyAreDone() {
        val pkg = "com.example.target.twentytwo"
        val intent = Intent(app, MultiEventTaskActivity::class.java).putExtra("no", "T22-001").putExtra("name", "Fit Tracker")
            .putExtra("icon", "").putExtra("reward", 500)
        // the screen is rotated at once: its view model stays, the screen is new
        val multi = Robolectric.buildActivity(MultiEventTaskActivity::class.java, intent).setup().recreate().get()
        EventBus.getDefault().register(this)
        waitForText(multi, "Install Fit Tracker")
        multi.findViewById<View>(R.id.ll_earn).performClick()
        // Taking the offer pays +50, marks step 0 done and opens the store page for the package.
        waitFor("the offer taken") { rewards(multi) == listOf("+50") && multi.viewModel.info.value!!.step[0].status == 1 }
        assertEquals("https://store.example.com/details?id=$pkg", nextStarted().dataString)
        install(pkg)
        // After the install, two seconds are enough for the install step to be reported, paying
        // +100.
        pass(2)
        waitFor("the install reported") { rewards(multi) == listOf("+50", "+100") && multi.viewModel.info.value!!.step[1].status == 1 }
        multi.findViewById<View>(R.id.ll_earn).performClick()
        assertEquals(pkg, nextStarted().component!!.packageName)
        // 29 seconds after launch the balance is 50 + 100 = 150; at 30 seconds +150 is paid,
        // making 300.
        pass(29)
        assertEquals(150, balance())
        pass(1)
        waitFor("the registration reported") { rewards(multi) == listOf("+50", "+100", "+150") }
        assertEquals(300, balance())

        // the last step: the app opened again; then no step is left to earn
        waitFor("the last step") { multi.viewModel.info.value!!.step[2].status == 1 }
        multi.findViewById<View>(R.id.ll_earn).performClick()
        assertEquals(pkg, nextStarted().component!!.packageName)
        // Another 30 seconds in the app pays +200; the four rewards sum to 500, the "reward"
        // extra.
        pass(30)
        waitFor("the last step reported") { rewards(multi) == listOf("+50", "+100", "+150", "+200") }
        waitFor("the earn button hidden") { !multi.findViewById<View>(R.id.ll_earn).isShown }
        // Each TaskNotification carries one step's reward, and each appears once.
        assertEquals("each step's reward told once", listOf<Int?>(50, 100, 150, 200), notices)
    }

    @Test
    fun cplOfferShowsEachServersEventsAndPaysTheClaimedOnes() {
        val pkg = "com.example.target.eighteen"
        val cpl = open(TaskCPLActivity::class.java, "no" to "T18-001", "name" to "Castle", "icon" to "", "reward" to 800, "fire" to 0)
        val tabs = cpl.findViewById<TabLayout>(R.id.tabs)
        // One tab for each game server in the offer.
        waitFor("a tab per game server") { tabs.tabCount == 2 }
        assertEquals("Server 2", tabs.getTabAt(1)!!.text)
        val pages = cpl.supportFragmentManager.fragments.filterIsInstance<PageFragment>()
        // single() requires exactly one item on each page; together the pages cover both servers.
        assertEquals(setOf("Server 1", "Server 2"), pages.map { (it.binding.recyclerView.adapter as CplListAdapter).items.single().server_name }.toSet())
        // an event of an offer not taken pays nothing
        tap(cpl, "Reach level 10")
        assertEquals(0, balance())
        // Before the install the button opens the store page; once taken, the offer's id view
        // shows.
        cpl.findViewById<View>(R.id.bottomLL).performClick()
        assertEquals("https://store.example.com/details?id=$pkg", nextStarted().dataString)
        waitFor("the offer taken") { cpl.findViewById<View>(R.id.tvId).isShown }
        // Now taken, the same event pays +400.
        tap(cpl, "Reach level 10")
        waitFor("the event reward") { rewards(cpl) == listOf("+400") }
        assertEquals(400, balance())
        install(pkg)
        // With the package installed, the same button launches the app instead.
        cpl.findViewById<View>(R.id.bottomLL).performClick()
        assertEquals(pkg, nextStarted().component!!.packageName)
    }
}

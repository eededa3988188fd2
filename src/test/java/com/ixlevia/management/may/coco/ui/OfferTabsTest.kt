package com.ixlevia.management.may.coco.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.MyOfferSelected
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.FloatingAdsConfig
import com.ixlevia.management.may.coco.ui.TabScreens.balance
import com.ixlevia.management.may.coco.ui.TabScreens.host
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.row
import com.ixlevia.management.may.coco.ui.TabScreens.serve
import com.ixlevia.management.may.coco.ui.TabScreens.started
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.dashboard.DashboardFragment
import com.ixlevia.management.may.coco.ui.home.HomeFragment
import com.ixlevia.management.may.coco.ui.home.HomeViewModel
import com.ixlevia.management.may.coco.ui.home.homeViewModel
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.new_recharge.OfferNewRechargeActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchase
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.ui.taskrecharge.OfferRechargeActivity
import com.ixlevia.management.may.coco.utils.TimestampUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.util.concurrent.TimeUnit

/** The Home tab (offer list, taps, new-user package) and the My Offer tab against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferTabsTest {
    /**
     * TabScreens.stop stops the server and nulls userInfo, so the next test's wait on userInfo
     * cannot pass on a stale user.
     */
    @After
    fun tearDown() = TabScreens.stop()

    /**
     * requireView throws if the fragment's view is not created yet, so this is only called after
     * host() has committed the fragment.
     */
    private fun rows(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)

    /**
     * Advances the main looper clock, running delayed tasks that come due in that span; idle()
     * alone runs only tasks due now.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Test
    fun homeListLoadsAndPagesFromTheServerAndRefreshesOnOfferEvents() {
        // Defaults: no offers taken, balance 0, a bound Google account and no package box claimed.
        serve()
        val (activity, home) = host(HomeFragment())
        val list = rows(home, R.id.recycleOfferList)
        // The 12 rows include the two banner rows at positions 1 and 2 that are checked below.
        waitFor("the offers") { list.adapter!!.itemCount == 12 }
        val first = row(list, 0)
        assertEquals("Puzzle Garden", first.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("$0.60", first.findViewById<TextView>(R.id.tvReward).text.toString())
        // the two banner rows answer "no fill": nothing opens
        row(list, 1).findViewById<ViewGroup>(R.id.bannerContainer).getChildAt(0).performClick()
        row(list, 2).findViewById<ViewGroup>(R.id.bannerContainer).getChildAt(0).performClick()
        // started() consumes the next started intent, so null here means neither banner tap
        // launched anything.
        assertNull(started(activity))

        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // The load-more request runs on a delay; after one second the view model has moved to page
        // 2.
        refresh.autoLoadMore()
        later(1)
        assertEquals(2, homeViewModel.page)
        // The clock moves a second on each check so the loading state can end; the row count stays
        // 12 afterwards.
        waitFor("the second page") { later(1); !refresh.isLoading }
        assertEquals(12, list.adapter!!.itemCount)

        var taken = false
        // Taking T2-001 on the server removes it from this user's list; the OfferStarted event
        // then reloads from page 1, so 12 rows become 11 and "Tower Builder" moves to the top.
        Net.startTask("T2-001") { taken = true }
        waitFor("the start") { taken }
        EventBus.getDefault().post(OfferStarted())
        later(1)
        waitFor("the refreshed list") { list.adapter!!.itemCount == 11 }
        assertEquals(1, homeViewModel.page)
        assertEquals("Tower Builder", row(list, 0).findViewById<TextView>(R.id.tvName).text.toString())
        // the banner rows, bound again, still hold one banner each
        assertEquals(1, row(list, 1).findViewById<ViewGroup>(R.id.bannerContainer).childCount)
        assertEquals(1, row(list, 2).findViewById<ViewGroup>(R.id.bannerContainer).childCount)
    }

    /**
     * Offer type to the screen a tap must open; type 24 has no entry because it opens the browser.
     * Any other type missing here makes the !! lookup below fail the test.
     */
    private val screens = mapOf(2 to TaskDetailsTwoActivity::class, 3 to TaskDetailsActivity::class, 10 to TaskTenActivity::class,
        16 to DetailsGameActivity::class, 17 to TaskSeventeenActivity::class, 18 to TaskCPLActivity::class,
        21 to QuestionDetailsActivity::class, 22 to MultiEventTaskActivity::class, 23 to TaskRepeatPurchase::class,
        25 to OfferRechargeActivity::class, 26 to OfferNewRechargeActivity::class)

    @Test
    fun aVideoRewardClaimedJustBeforeHomeIsClearedReloadsNothing() {
        serve()
        val store = ViewModelStore()
        // The view model lives in its own store so store.clear() below clears it while the reward
        // request may still be in flight.
        val home = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[HomeViewModel::class.java]
        val status = Gson().fromJson("{\"id\": 1}", FloatingAdsConfig::class.java)
        home.floatingAdsStatus.value = status
        home.getVideoReward()
        waitFor("the reward") { balance() > 0 }
        // The pause lets background replies post to the main looper before idle() runs them.
        Thread.sleep(300)
        idle()
        store.clear()
        later(2)
        var after: FloatingAdsConfig? = null
        // Waiting on the server's own status ensures any reload that would follow has had time to
        // reach the server.
        Net.getVideoRewardStatus { after = it }
        waitFor("the server's status") { after != null }
        // The value is still the very object set before the reward, so nothing was loaded into the
        // cleared view model.
        assertSame(status, home.floatingAdsStatus.value)
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun anOfferTapOpensTheScreenForItsType() {
        serve()
        val (activity, home) = host(HomeFragment())
        val list = rows(home, R.id.recycleOfferList)
        waitFor("the offers") { list.adapter!!.itemCount == 12 }
        // toList copies the list, so a reload during the taps does not change what is iterated.
        for ((i, offer) in homeViewModel.offerList.value!!.toList().withIndex()) {
            row(list, i).performClick()
            // A type-24 tap starts nothing at once; its browser intent arrives later and is
            // checked after the loop.
            if (offer.type == 24) continue
            val screen = started(activity)
            // Each screen must be the mapped class and get the offer's number as the "no" extra.
            assertEquals(screens[offer.type]!!.java.name, screen.component!!.className)
            assertEquals(offer.no, screen.getStringExtra("no"))
        }
        // type 24 starts on the server, then opens its link in the browser
        waitFor("the browser") { started(activity)?.action == Intent.ACTION_VIEW }
        later(1)
        // The link offer completes on the server, so the reloaded list drops from 12 rows to 11.
        waitFor("the completed link offer to leave the list") { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun anOfferTapWithoutAGoogleAccountStartsTheBindFirst() {
        // bound = false stores BindGoogle as false, so a tap must first go through the bind.
        serve(bound = false)
        val (activity, home) = host(HomeFragment())
        val list = rows(home, R.id.recycleOfferList)
        waitFor("the offers") { list.adapter!!.itemCount == 12 }
        row(list, 0).performClick()
        // The bind sets BindGoogle to true; no offer screen opens on that first tap.
        waitFor("the bind") { MMKV.defaultMMKV().getBoolean("BindGoogle", false) }
        assertNull(started(activity))
        var check = -1
        // -1 marks "no answer yet"; the test expects the server's answer for this address to be 0.
        Net.googleEmailCheck("player@example.com") { check = it }
        waitFor("the account check") { check != -1 }
        assertEquals(0, check)
        row(list, 0).performClick()
        // Once bound, the same row opens its type-2 screen.
        assertEquals(TaskDetailsTwoActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun newUserBoxesFollowThePackage() {
        // A balance of 1200, with box 1 already in packageClaimed.
        serve(balance = 1200, claimed = "1")
        Net.getUserInfo()
        // User info is loaded first so the boxes are drawn from this balance.
        waitFor("user info") { userInfo.value?.balance == 1200 }
        val (activity, home) = host(HomeFragment())
        val view = home.requireView()
        val boxes = listOf(R.id.rewardOne, R.id.rewardTwo, R.id.rewardThree, R.id.rewardFour).map { view.findViewById<View>(it) }
        waitFor("the boxes") { boxes[3].findViewById<TextView>(R.id.tvReward).text.toString() == "200" }
        // The claimed first box is drawn at half alpha; the unclaimed second box at full.
        assertEquals(0.5f, boxes[0].findViewById<TextView>(R.id.tvReward).alpha)
        assertEquals(1f, boxes[1].findViewById<TextView>(R.id.tvReward).alpha)
        // With 1200 the third box is refused with the gold_inadequate toast.
        boxes[2].performClick()
        assertEquals(activity.getString(R.string.gold_inadequate), ShadowToast.getTextOfLatestToast())
        boxes[1].performClick()
        idle()
        // texts() includes dialogs, so the popup's "+80" is found.
        assertTrue(texts(activity).contains("+80"))
        // the ad card claims the box on the server
        activity.window.decorView.findViewById<View>(R.id.card_ads).performClick()
        // After the server claims it, box 2 turns half alpha and the popup closes.
        waitFor("the claimed box") { boxes[1].findViewById<TextView>(R.id.tvReward).alpha == 0.5f }
        assertFalse(texts(activity).contains("+80"))
    }

    @Test
    fun myOffersShowEachStatusAndOpenTheOneInProgress() {
        // Epoch seconds; the server's timestamps are in seconds.
        val now = Instant.now().epochSecond
        // Four taken offers with statuses 1, 2, 5 and 3; the rows checked below come in a
        // different order from this JSON.
        serve(""""T2-001": {"status": 1, "ok": $now, "start": $now}, "T3-001": {"status": 2, "start": $now, "steps": [1]},
            "T17-001": {"status": 5, "start": $now}, "T10-001": {"status": 3, "start": $now, "remark": "Blurry screenshot"}""")
        val (activity, tab) = host(DashboardFragment())
        val list = rows(tab, R.id.recyclerView)
        waitFor("my offers") { list.adapter?.itemCount == 4 }
        assertEquals("Failed: Blurry screenshot", row(list, 0).findViewById<TextView>(R.id.tvRemark).text.toString())
        assertEquals("Reviewed within 24 hours", row(list, 1).findViewById<TextView>(R.id.tvRemark).text.toString())
        val going = row(list, 2)
        assertEquals(activity.getString(R.string.progress), going.findViewById<TextView>(R.id.tvStateHint).text.toString())
        // One entry in "steps" shows as 33%.
        assertEquals("33%", going.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertTrue(going.findViewById<View>(R.id.llMyCountDown).isShown)
        val done = row(list, 3)
        // The hint shows the date of the seconds value times 1000, in milliseconds.
        assertEquals(TimestampUtils.timestampToDateTimeString(now * 1000), done.findViewById<TextView>(R.id.tvStateHint).text.toString())
        assertFalse(done.findViewById<View>(R.id.tvRemark).isShown)
        // A finished offer opens nothing; the one in progress opens with its number.
        done.performClick()
        assertNull(started(activity))
        going.performClick()
        assertEquals("T3-001", started(activity).getStringExtra("no"))

        // Rejecting on the server, then posting MyOfferSelected, makes the tab refetch and show
        // the new remark.
        TabScreens.server!!.reject("tabs-user", "T3-001", "Wrong account")
        EventBus.getDefault().post(MyOfferSelected())
        waitFor("the refreshed list") {
            // The holder may be null while the list rebinds; the safe calls turn that into the
            // text "null", so the wait simply goes on.
            list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.tvRemark)?.text.toString() == "Failed: Wrong account"
        }
    }

    @Test
    fun myOffersWithoutAnyShowTheEmptyViewAndTheHelpLink() {
        // User info is needed first because the help link comes from it.
        serve()
        Net.getUserInfo()
        waitFor("user info") { userInfo.value != null }
        val (activity, tab) = host(DashboardFragment())
        waitFor("the empty view") { tab.requireView().findViewById<View>(R.id.empty_view).isShown }
        tab.requireView().findViewById<View>(R.id.LLHelp).performClick()
        // The help link opens cash_group_url from the user's info as the intent's data.
        assertEquals(userInfo.value!!.cash_group_url, started(activity).dataString)
    }
}

/*
 * Walks the task screens for offers T17-001, T26-001 and T25-001 against a StandInServer seeded
 * from a temporary JSON file holding one user. That user's token is set as App.token, so requests
 * run as that user. Screens are opened with intent extras and driven through the TabScreens
 * helpers. Photo slots are filled by upload. Results are checked through screen texts, toasts,
 * OfferCompleted events and the balance after server.approve. tearDown unregisters from EventBus,
 * stops the server and clears userInfo.
 */
package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.TabScreens.balance
import com.ixlevia.management.may.coco.ui.TabScreens.press
import com.ixlevia.management.may.coco.ui.TabScreens.shown
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.TabScreens.waitForText
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.new_recharge.DialogType
import com.ixlevia.management.may.coco.ui.new_recharge.OfferNewRechargeActivity
import com.ixlevia.management.may.coco.ui.new_recharge.OfferNewRechargeViewModel
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskrecharge.OfferRechargeActivity
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import java.nio.file.Files
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The comment task (type 17) and the recharge tasks (25, 26) walked against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommentAndRechargeTaskTest {
    private lateinit var server: StandInServer
    /**
     * Counts OfferCompleted events posted while this test is registered.
     */
    private var completed = 0

    @Subscribe
    fun onCompleted(event: OfferCompleted) {
        completed++
    }

    @Before
    fun setUp() {
        val file = Files.createTempFile("tasks", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "task-user", "nickname": "Ann"}]}""")
        server = StandInServer(file).start()
        // Setting the seeded user's token directly lets calls carry it without a login.
        App.token = "task-user"
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
        userInfo.value = null
    }

    private fun slots(activity: Activity) = shown(activity).filterIsInstance<TaskPhotoLayout>()

    private fun <A : Activity> open(type: Class<A>, no: String): A {
        // The offer number goes in as both no and name; the other extras are zero or empty.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("no", no)
            .putExtra("name", no).putExtra("icon", "").putExtra("reward", 0).putExtra("fire", 0)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Sends a screenshot through every empty photo slot, as a pick from the gallery does. */
    private fun upload(activity: Activity, no: String) {
        // Only empty slots are filled. Each file gets its own name bytes appended, so no two
        // uploads share content. Each slot is awaited until it holds a url.
        for (slot in slots(activity).filter { it.upLoadImageUrl.isEmpty() }) {
            val file = Files.createTempFile("shot", ".png").toFile()
            file.writeBytes(byteArrayOf(1, 2, 3) + file.name.toByteArray())
            slot.upLoad(file.path, no)
            waitFor("the upload") { slot.upLoadImageUrl.isNotEmpty() }
        }
    }

    /**
     * Waits until a toast with exactly this string has shown.
     */
    private fun toastSays(id: Int) = waitFor("toast ${RuntimeEnvironment.getApplication().getString(id)}") {
        ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(id))
    }

    @Test
    fun type17CopiesTheCommentRatesUploadsAndSubmits() {
        val act = open(TaskSeventeenActivity::class.java, "T17-001")
        waitForText(act, "Recipe Box")
        // This offer shows step two but not step three.
        waitFor("the offer's two step blocks") { act.findViewById<View>(R.id.layoutStepTwo).isShown }
        assertFalse(act.findViewById<View>(R.id.layoutStepThree).isShown)
        press(act, R.id.bottomLL)
        waitForText(act, "recipe box")
        press(act, R.id.tvHint)
        val clip = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The comment text lands on the clipboard, and an ACTION_VIEW intent is started.
        assertEquals("recipe box", clip.primaryClip!!.getItemAt(0).text)
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        waitForText(act, "+150")
        press(act, R.id.tvConfirm)
        // Confirming the +150 reward leaves the screen open for the next step.
        assertFalse(act.isFinishing)

        press(act, R.id.bottomLL)
        // Pressing on before any photo is uploaded only shows the image_is_empty toast.
        toastSays(R.string.image_is_empty)
        upload(act, "T17-001")
        press(act, R.id.bottomLL)
        waitForText(act, "+700")
        press(act, R.id.tvConfirm)
        // Confirming the +700 reward closes the screen and posts one OfferCompleted event; the
        // balance reads 700 only after approve.
        assertTrue(act.isFinishing)
        assertEquals(1, completed)
        assertTrue(server.approve("task-user", "T17-001"))
        assertEquals(700, balance())
    }

    @Test
    fun type17WithTheAppAlreadyInstalledDropsTheOfferAndCloses() {
        // With the target package installed, pressing the button finishes the screen with the
        // app_already_exist toast.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.example.target.seventeen" })
        val act = open(TaskSeventeenActivity::class.java, "T17-001")
        waitForText(act, "Recipe Box")
        press(act, R.id.bottomLL)
        waitFor("the screen to close") { act.isFinishing }
        toastSays(R.string.app_already_exist)
    }

    @Test
    fun type26PaysTheStartThenReviewsTheProof() {
        val act = open(OfferNewRechargeActivity::class.java, "T26-001")
        waitForText(act, "Wallet sign-up")
        waitForText(act, "0/2")
        press(act, R.id.bottomLL)
        waitForText(act, "+400")
        press(act, R.id.tvConfirm)
        // The start reward of +400 moves progress from 0/2 to 1/2 and switches to the proof step
        // with two photo slots.
        waitForText(act, "1/2")
        waitForText(act, act.getString(R.string.submit_purchase_proof))
        assertEquals(2, slots(act).size)
        assertTrue(texts(act).contains(act.getString(R.string.screenshot_not_uploaded)))

        upload(act, "T26-001")
        // A slot's label changes from not-uploaded to uploaded once its upload has a url.
        assertTrue(texts(act).contains(act.getString(R.string.screenshot_uploaded)))
        press(act, R.id.bottomLL)
        waitForText(act, act.getString(R.string.the_screenshot_has_been2))
        press(act, R.id.tvHint)
        waitForText(act, act.getString(R.string.wait_review))
        press(act, R.id.bottomLL)
        // While the proof waits for review, the button only repeats the wait_review toast.
        toastSays(R.string.wait_review)

        assertTrue(server.approve("task-user", "T26-001"))
        // Start reward plus approved proof gives 1200.
        assertEquals(1200, balance())
    }

    @Test
    fun type26StartOnItsOwnViewModelShowsTheCommentThenTheReward() {
        // Runs the view model without a screen. observeForever records every dialog type it asks
        // for, so the test can expect COPY_COMMENT among them and COIN_REWARD(400) last.
        val vm = OfferNewRechargeViewModel()
        val dialogs = mutableListOf<DialogType>()
        vm.showDialogByType.observeForever { dialogs.add(it) }
        vm.getOfferDetails("T26-001")
        waitFor("the offer") { vm.offerEntity.value != null }
        vm.executeStep()
        waitFor("the start reward") { dialogs.last() == DialogType.COIN_REWARD(400) }
        assertTrue(dialogs.contains(DialogType.COPY_COMMENT))
    }

    @Test
    fun type25LocksTheNextDaysTopUpUntilTomorrow() {
        val act = open(OfferRechargeActivity::class.java, "T25-001")
        waitForText(act, "Game Top-up")
        press(act, R.id.bottomLL)
        waitForText(act, "+300")
        press(act, R.id.tvConfirm)
        waitForText(act, "1/3")
        upload(act, "T25-001")
        press(act, R.id.bottomLL)
        waitForText(act, act.getString(R.string.the_screenshot_has_been2))
        assertTrue(server.approve("task-user", "T25-001"))
        // The start reward plus the approved first top-up gives 800.
        assertEquals(800, balance())

        val again = open(OfferRechargeActivity::class.java, "T25-001")
        // Reopening shows 2/3, and pressing on before the next day gives only the come_tomorrow
        // toast.
        waitForText(again, "2/3")
        press(again, R.id.bottomLL)
        toastSays(R.string.come_tomorrow)
    }
}

/*
 * Walks the task screens for offer types 2, 3, 10 and 23, and drives two view models directly,
 * through installs, store launches, screenshot uploads and rewards. They run against a
 * StandInServer whose state lives in a JSON file in a temporary folder. The test class itself
 * subscribes to EventBus, so every Notification reward lands in rewards, which tests clear and
 * compare in order. Installs are faked through the shadow package manager. Gallery picks are
 * finished by calling the picture selector's compress engine and result listener directly.
 * Server-side progress is changed by stopping the server, rewriting its state file and starting it
 * again. Screens opened through open are destroyed in tearDown.
 */
package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.JsonParser
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.track.InstallWatcher
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.press
import com.ixlevia.management.may.coco.ui.TabScreens.shown
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.TabScreens.waitForText
import com.ixlevia.management.may.coco.ui.repeat_purchase.StepStatus
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchase
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchaseViewModel
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsViewModel as TypeThreeViewModel
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.taskapi.DialogType
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenViewModel
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils
import com.zenlerix.mone.task.act.taskrecharge.TaskSeventeenViewModel
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The task screens of offer types 2, 3, 10 and 23 walked step by step against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    /**
     * Gives each test its own directory for the server state and the picked pictures, and deletes
     * it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Reassigned whenever a test restarts the server on edited state; tearDown stops whichever
     * server is current.
     */
    private lateinit var server: StandInServer
    /**
     * A getter, so it always reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Rewards in arrival order, null where a Notification carries none.
     */
    private val rewards = mutableListOf<Int?>()

    /**
     * EventBus calls this for each posted Notification while the test is registered, that is from
     * setUp until tearDown.
     */
    @Subscribe
    fun onReward(event: Notification) {
        rewards.add(event.reward)
    }

    @Before
    fun setUp() {
        // each test is a new process: no install watcher of an earlier test's app, no gallery tap of its clock
        InstallWatcher::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Both fields are static, so reflection sets them with a null receiver.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Registered before the server starts, so a reward from any reply is collected.
        EventBus.getDefault().register(this)
        val state = tmp.newFile("state.json").toPath()
        // User 10001 starts with no offers taken. nextUid and nextId are the identifiers the
        // server hands out next.
        Files.writeString(state, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "task-user"}]}""")
        server = StandInServer(state).start()
        // The app's token must match the user's token in the state file.
        App.token = "task-user"
    }

    /** The screens a test opened; they are closed after it, so none of them reacts to a later test's events. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Screens a test has already destroyed are skipped, so none is destroyed twice. The server
        // is stopped after the screens are closed.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /**
     * The shown views with the given id. Counting tvConfirm this way tells how many reward popups
     * are open.
     */
    private fun views(activity: Activity, id: Int) = shown(activity).filter { it.id == id }

    /** The package manager reports [pkg] installed, with a launcher entry. */
    private fun install(pkg: String) {
        // Adds a launcher activity named pkg.Main, so a launch intent for the package resolves and
        // type 23's step 2 can open the app.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Each call takes one intent off the shadow application's queue, so null means nothing more
     * was started.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * name repeats no, icon is empty, reward is 1 and fire is 0. setup runs create through resume,
     * and the controller is kept for tearDown.
     */
    private fun <T : Activity> open(type: Class<T>, no: String): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("no", no).putExtra("name", no)
            .putExtra("icon", "").putExtra("reward", 1).putExtra("fire", 0)).setup().also { opened.add(it) }

    /** Waits for the reward popup showing [coins] and closes it. */
    private fun reward(activity: Activity, coins: Int) {
        waitForText(activity, "+$coins")
        press(activity, R.id.tvConfirm)
    }

    /**
     * step is a step layout's id. Its llPhotoView holds one TaskPhotoLayout per photo slot.
     */
    private fun photoSlots(activity: Activity, step: Int): ViewGroup =
        activity.findViewById<ViewGroup>(step).findViewById(R.id.llPhotoView)

    /** The install notification of [pkg] opens [screen] on offer [no]. */
    private fun assertInstallNotice(pkg: String, screen: Class<*>, no: String) {
        val nm = app.getSystemService(android.app.NotificationManager::class.java)
        // The notification is found by text that contains the package. single fails if there is
        // none or more than one.
        val notice = shadowOf(nm).allNotifications.single { shadowOf(it).contentText.contains(pkg) }
        // The content PendingIntent's saved intent must target the screen and carry the offer
        // number.
        val intent = shadowOf(notice.contentIntent).savedIntent
        assertEquals(screen.name, intent.component?.className)
        assertEquals(no, intent.getStringExtra("no"))
    }

    /**
     * Counts default pictures, so each default upload gets new file content.
     */
    private var picks = 0

    /** Taps the photo slot, picks a new screenshot in the gallery, compresses it and waits for its upload. */
    private fun upload(activity: Activity, slot: TaskPhotoLayout, picture: Int = ++picks) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the gallery ignores taps 0.6 s apart
        slot.findViewById<View>(R.id.uproot).performClick()
        idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted()?.component?.className)
        // The last byte is the picture number, so equal numbers give equal files and different
        // ones give distinct files. toByte wraps above 127.
        val file = File(tmp.root, "shot$picture.png").apply { writeBytes(byteArrayOf(1, 2, 3, picture.toByte())) }
        // The gallery is never driven. Its config's compress engine and result listener are called
        // as the gallery would call them on return.
        val config = SelectorProviders.getInstance().selectorConfig
        val media = LocalMedia.generateLocalMedia(file.path, "image/png").apply { realPath = file.path }
        var compressed: String? = null
        // Compression reports back asynchronously, and the result must carry the compressed path.
        config.compressFileEngine.onStartCompress(activity, arrayListOf(Uri.fromFile(file)),
            OnKeyValueResultCallbackListener { _, path -> compressed = path })
        waitFor("compression") { compressed != null }
        media.compressPath = compressed
        config.onResultCallListener.onResult(arrayListOf(media))
        // An upload ends either with a URL in the slot or with a shown tvMsg message, such as the
        // repeat refusal.
        waitFor("the upload") { slot.upLoadImageUrl.isNotEmpty() || views(activity, R.id.tvMsg).isNotEmpty() }
    }

    /** The user took offer T10-001 [ago] seconds ago and the screen saved its step 1; the server restarts on that state. */
    private fun tenTaken(ago: Long) {
        // The server is stopped before its file is rewritten, and it reads the new state on
        // restart.
        server.stop()
        Files.writeString(tmp.root.toPath().resolve("state.json"), """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001,
            "token": "task-user", "offers": {"T10-001": {"id": 99, "start": ${Instant.now().epochSecond - ago}}}}]}""")
        server = StandInServer(tmp.root.toPath().resolve("state.json")).start()
        // The step is saved locally, so screens and view models restore step 1 instead of starting
        // over.
        TaskUtils.setCurrentTaskStep("T10-001", 1)
    }

    /** Waits for one more call to the server to come back, so the replies to calls sent before it are in. */
    private fun settle() {
        var back = false
        // The reply to this check serves only as a marker that the server has answered.
        Net.checkOfferCallback("T10-001") { back = true }
        waitFor("a later reply") { back }
    }

    @Test
    fun repeatPurchaseTakesOrderThenReceiptScreenshots() {
        val pkg = "com.example.target.twentythree"
        val controller = open(TaskRepeatPurchase::class.java, "T23-001")
        val screen = controller.get()
        // The offer name appearing means the details have loaded.
        waitForText(screen, "Daily Deals shop")

        // bottomLL is the current step's button. Here it opens the store page for the package.
        press(screen, R.id.bottomLL)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        install(pkg)
        // Pausing and resuming makes the screen check the install again on return, which pays step
        // 1 with +100.
        controller.pause().resume()
        waitForText(screen, "+100")
        press(screen, R.id.tvConfirm)

        // step 2: the app is opened, which is the step
        press(screen, R.id.bottomLL)
        // The launch intent must target the installed package.
        assertEquals(pkg, nextStarted()?.component?.packageName)
        waitForText(screen, "+100")
        press(screen, R.id.tvConfirm)

        // step 3: the order screenshot is sent as soon as it is uploaded
        val orderSlots = screen.findViewById<ViewGroup>(R.id.layoutStepThree).findViewById<ViewGroup>(R.id.llPhotoView)
        // One slot, matching the other type 23 test, where doubling the order examples gives two
        // slots.
        waitFor("order slots") { orderSlots.childCount == 1 }
        // Cleared so the list holds only this upload's events: 0 for the submitted order, then 100
        // for step 3.
        rewards.clear()
        upload(screen, orderSlots.getChildAt(0) as TaskPhotoLayout)
        waitFor("the order submitted and step 3 paid") { rewards == listOf(0, 100) }
        press(screen, R.id.tvConfirm)
        // Closing the popup leaves the screen open, because the receipt step waits for the order's
        // review.
        assertFalse(screen.isFinishing)

        // the order screenshot is not taken again as the receipt
        press(screen, R.id.bottomLL)
        // Before approval, pressing the step shows both the empty-image toast and the after-review
        // toast.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.image_is_empty)))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.after_review)))
        // Destroyed here, so tearDown's filter skips it.
        controller.pause().stop().destroy()

        // After approval, a reopened screen shows the receipt step with its own slot.
        assertTrue(server.approve("task-user", "T23-001"))
        val again = open(TaskRepeatPurchase::class.java, "T23-001").get()
        val receiptSlots = again.findViewById<ViewGroup>(R.id.layoutStepFour).findViewById<ViewGroup>(R.id.llPhotoView)
        waitFor("receipt slots") { receiptSlots.childCount == 1 }
        upload(again, receiptSlots.getChildAt(0) as TaskPhotoLayout)
        // Submitting the receipt opens one popup, and confirming it finishes the screen.
        waitFor("the receipt submitted") { views(again, R.id.tvConfirm).isNotEmpty() }
        press(again, R.id.tvConfirm)
        assertTrue(again.isFinishing)
        // A second approval, for the receipt submission.
        assertTrue(server.approve("task-user", "T23-001"))
    }

    @Test
    fun repeatPurchaseOrderStepWithFewerOrderExamplesStillShowsEverySlot() {
        val screen = open(TaskRepeatPurchase::class.java, "T23-001").get()
        waitForText(screen, "Daily Deals shop")
        // The view model is taken from the screen's own store, so these writes drive the live
        // screen.
        val vm = ViewModelProvider(screen)[TaskRepeatPurchaseViewModel::class.java]
        val offer = vm.offerEntity.value!!
        // Doubles the list of order examples.
        vm.offerEntity.value = offer.copy(img_example = offer.img_example + offer.img_example)
        // setValue runs observers at once on the main thread, so the slots can be counted without
        // idling. The offer is set first, so the rebuild sees two examples.
        vm.stepThreeStatus.value = StepStatus.PROGRESS
        assertEquals(2, photoSlots(screen, R.id.layoutStepThree).childCount)
    }

    @Test
    fun typeTwoSearchesInstallsAndSendsItsScreenshot() {
        val pkg = "com.example.target.two"
        val screen = open(TaskDetailsTwoActivity::class.java, "T2-001").get()
        waitForText(screen, "Puzzle Garden")
        waitForText(screen, "Install Puzzle Garden from the store")

        press(screen, R.id.bottomLL)
        // The first press shows the search keyword in quotes. tvHint then opens the store.
        waitForText(screen, "\"puzzle garden blocks\"")
        press(screen, R.id.tvHint)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        // the install watcher sees the install, which pays step 1; the trial of full_time 0 s pays step 2
        install(pkg)
        // Ten seconds on the main looper let the install watcher's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertInstallNotice(pkg, TaskDetailsTwoActivity::class.java, "T2-001")
        // Both step popups are open at once.
        waitFor("steps 1 and 2 paid") { views(screen, R.id.tvConfirm).size == 2 }
        assertTrue(texts(screen).containsAll(listOf("+100", "+200")))
        // Each press closes one popup.
        press(screen, R.id.tvConfirm)
        press(screen, R.id.tvConfirm)

        val slot = photoSlots(screen, R.id.layoutStepThree).getChildAt(0) as TaskPhotoLayout
        // The screenshot button reopens the store page for the app.
        slot.findViewById<View>(R.id.screenshot).performClick()
        assertEquals(Uri.parse("https://store.example.com/details?id=$pkg"), nextStarted()?.data)
        upload(screen, slot)
        // Pressing the step submits the offer, which pays 300.
        press(screen, R.id.bottomLL)
        waitFor("the offer submitted") { rewards.contains(300) }
        press(screen, R.id.tvConfirm)
        assertTrue(screen.isFinishing)
        // Counts every toast: any toast, including a refusal of a second submit, fails the test.
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())
        assertTrue(server.approve("task-user", "T2-001"))
    }

    @Test
    fun typeThreeRatesWithTheCommentAndNeedsTwoDistinctScreenshots() {
        val pkg = "com.example.target.three"
        val controller = open(TaskDetailsActivity::class.java, "T3-001")
        val screen = controller.get()
        waitForText(screen, "Tower Builder")
        waitForText(screen, "Install Tower Builder")
        press(screen, R.id.bottomLL)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        install(pkg)
        // The resume check pays step 1 with 200 for this type.
        controller.pause().resume()
        reward(screen, 200)

        // Step 2 shows the keyword in lower case. tvHint opens the market URI and copies the
        // keyword to the clipboard, and that step pays 300.
        press(screen, R.id.bottomLL)
        waitForText(screen, "tower builder")
        press(screen, R.id.tvHint)
        assertEquals(Uri.parse("market://details?id=$pkg"), nextStarted()?.data)
        assertEquals("tower builder", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        reward(screen, 300)

        val slots = photoSlots(screen, R.id.layoutStepThree)
        // This offer needs two slots.
        waitFor("two slots") { slots.childCount == 2 }
        // Picture 7 is passed explicitly, so both slots upload identical bytes and picks stays 0.
        upload(screen, slots.getChildAt(0) as TaskPhotoLayout, picture = 7)
        // the same picture again is refused by the server: the slot is emptied and the user told
        val second = slots.getChildAt(1) as TaskPhotoLayout
        upload(screen, second, picture = 7)
        waitForText(screen, app.getString(R.string.image_repeat))
        // The refused slot keeps no URL and hides its delete button.
        assertEquals("", second.upLoadImageUrl)
        assertEquals(View.GONE, second.findViewById<View>(R.id.delete).visibility)
        press(screen, R.id.tvHint)
        // With one slot empty, the submit is refused with the empty-image toast.
        press(screen, R.id.bottomLL)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.image_is_empty)))

        // The default picture is number 1, which differs from 7, so the server accepts it.
        upload(screen, second)
        press(screen, R.id.bottomLL)
        waitFor("the offer submitted") { rewards.contains(400) }
        press(screen, R.id.tvConfirm)
        assertTrue(screen.isFinishing)
        assertTrue(server.approve("task-user", "T3-001"))
    }

    @Test
    fun typeTenWaitsForTheAdvertisersCallback() {
        val pkg = "com.example.target.ten"
        val controller = open(TaskTenActivity::class.java, "T10-001")
        val screen = controller.get()
        waitForText(screen, "Notes Pro trial")
        press(screen, R.id.bottomLL)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        install(pkg)
        // Lets the install watcher's delayed work run, as in the type 2 test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertInstallNotice(pkg, TaskTenActivity::class.java, "T10-001")
        // step 1 is paid and the screen stays; the callback has not arrived, which the user is told
        reward(screen, 100)
        waitForText(screen, "Try it for 30 seconds")
        assertFalse(screen.isFinishing)
        // Closes the notice about the missing callback.
        press(screen, R.id.tvHint)

        // the advertiser reports the offer 30 s after its start
        val state = tmp.root.toPath().resolve("state.json")
        // The saved state is read back to edit only this offer's start.
        val saved = JsonParser().parse(Files.readString(state)).asJsonObject
        val progress = saved.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("offers").getAsJsonObject("T10-001")
        // Moving start 30 seconds earlier makes the offer 30 seconds old when the server restarts.
        progress.addProperty("start", progress.get("start").asLong - 30)
        server.stop()
        Files.writeString(state, saved.toString())
        server = StandInServer(state).start()

        // The resume check finds the callback, pays 300 and closes the screen.
        controller.pause().resume()
        reward(screen, 300)
        assertTrue(screen.isFinishing)
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())
    }

    @Test
    fun anOfferWhoseAppIsAlreadyInstalledIsRemoved() {
        // The target app is installed before the screen opens.
        install("com.example.target.ten")
        val screen = open(TaskTenActivity::class.java, "T10-001").get()
        waitForText(screen, "Notes Pro trial")
        press(screen, R.id.bottomLL)
        waitFor("the screen closed") { screen.isFinishing }
        // The first press removes the offer with a toast, and nothing is started.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.app_already_exist)))
        assertEquals(null, nextStarted())
    }

    @Test
    fun theFinalStepSubmitsTheOfferOnce() {
        // the type 3 view model on an offer whose last step is confirmed by the advertiser's callback
        tenTaken(60)
        // Created directly, with no screen. getOfferDetails restores step 1 from TaskUtils.
        val three = TypeThreeViewModel()
        three.getOfferDetails("T10-001")
        waitFor("step 1 restored") { three.currentStep.value == 1 }
        // The offer is 60 seconds old, so the check submits it and the step moves to 2.
        three.checkCurrentStep()
        waitFor("the offer submitted") { three.currentStep.value == 2 }
        // Waits until any second submission has also been answered before the toasts are counted.
        settle()
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())

        // the recharge screens' view model on the same offer
        tenTaken(60)
        val recharge = TaskSeventeenViewModel()
        // This view model is given the offer through Net.taskDetails and its step through
        // setCurrentStep, instead of a restore.
        Net.taskDetails("T10-001") { recharge.offerEntity.value = it }
        waitFor("the offer") { recharge.offerEntity.value != null }
        recharge.setCurrentStep(1)
        recharge.checkCurrentStep()
        waitFor("the offer submitted") { recharge.currentStep.value == 2 }
        settle()
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())
    }

    @Test
    fun typeTenTrialRunTwiceIsStoppedByTheScreensPause() {
        // The offer has just started, so every check is answered with the no-callback dialog.
        tenTaken(0)
        install("com.example.target.ten")
        val controller = open(TaskTenActivity::class.java, "T10-001")
        val screen = controller.get()
        waitForText(screen, "Try it for 30 seconds")
        var checks = 0
        // observeForever counts posts of that dialog without a lifecycle owner.
        ViewModelProvider(screen)[TaskTenViewModel::class.java].showDialogByType.observeForever {
            if (it == DialogType.OfferNoCallback) checks++
        }
        // Two presses start two trials.
        press(screen, R.id.bottomLL)
        press(screen, R.id.bottomLL)
        controller.pause().resume()
        // each trial checks at once, and so does the resume
        waitFor("three checks") { checks == 3 }
        // Three more seconds give any leftover trial timer time to post a fourth check. settle
        // then makes sure its reply would be in before the count is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
        assertEquals("no trial timer left running", 3, checks)
    }

    @Test
    fun aScreenLeftBeforeTheInstallStopsWatchingForIt() {
        val controller = open(TaskDetailsTwoActivity::class.java, "T2-001")
        val screen = controller.get()
        waitForText(screen, "Puzzle Garden")
        press(screen, R.id.bottomLL)
        waitForText(screen, "\"puzzle garden blocks\"")
        press(screen, R.id.tvHint)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=com.example.target.two") }
        // The screen is destroyed before the install happens.
        controller.pause().stop().destroy()

        // the type 3 view model, cleared with its screen
        val store = ViewModelStore()
        val three = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[TypeThreeViewModel::class.java]
        three.getOfferDetails("T3-001")
        // -1 is the step before any step is taken.
        waitFor("the offer") { three.currentStep.value == -1 }
        // executeStep opens the store page, as the screen's button would.
        three.executeStep()
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=com.example.target.three") }
        store.clear()

        install("com.example.target.two")
        install("com.example.target.three")
        // Neither install pays anything, because both watchers stopped when their owners went
        // away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf<Int?>(), rewards)
    }
}

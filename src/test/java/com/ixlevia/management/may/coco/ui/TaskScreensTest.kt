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
import com.google.gson.JsonParser
import com.ixlevia.management.may.coco.R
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
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchase
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.nio.file.Files
import java.time.Duration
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
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication() as App

    private val rewards = mutableListOf<Int?>()

    @Subscribe
    fun onReward(event: Notification) {
        rewards.add(event.reward)
    }

    @Before
    fun setUp() {
        // each test is a new process: no install watcher of an earlier test's app, no gallery tap of its clock
        InstallWatcher::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        EventBus.getDefault().register(this)
        val state = tmp.newFile("state.json").toPath()
        Files.writeString(state, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "task-user"}]}""")
        server = StandInServer(state).start()
        App.token = "task-user"
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun views(activity: Activity, id: Int) = shown(activity).filter { it.id == id }

    /** The package manager reports [pkg] installed, with a launcher entry. */
    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(type: Class<T>, no: String): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("no", no).putExtra("name", no)
            .putExtra("icon", "").putExtra("reward", 1).putExtra("fire", 0)).setup()

    /** Waits for the reward popup showing [coins] and closes it. */
    private fun reward(activity: Activity, coins: Int) {
        waitForText(activity, "+$coins")
        press(activity, R.id.tvConfirm)
    }

    private fun photoSlots(activity: Activity, step: Int): ViewGroup =
        activity.findViewById<ViewGroup>(step).findViewById(R.id.llPhotoView)

    /** The install notification of [pkg] opens [screen] on offer [no]. */
    private fun assertInstallNotice(pkg: String, screen: Class<*>, no: String) {
        val nm = app.getSystemService(android.app.NotificationManager::class.java)
        val notice = shadowOf(nm).allNotifications.single { shadowOf(it).contentText.contains(pkg) }
        val intent = shadowOf(notice.contentIntent).savedIntent
        assertEquals(screen.name, intent.component?.className)
        assertEquals(no, intent.getStringExtra("no"))
    }

    private var picks = 0

    /** Taps the photo slot, picks a new screenshot in the gallery, compresses it and waits for its upload. */
    private fun upload(activity: Activity, slot: TaskPhotoLayout, picture: Int = ++picks) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the gallery ignores taps 0.6 s apart
        slot.findViewById<View>(R.id.uproot).performClick()
        idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted()?.component?.className)
        val file = File(tmp.root, "shot$picture.png").apply { writeBytes(byteArrayOf(1, 2, 3, picture.toByte())) }
        val config = SelectorProviders.getInstance().selectorConfig
        val media = LocalMedia.generateLocalMedia(file.path, "image/png").apply { realPath = file.path }
        var compressed: String? = null
        config.compressFileEngine.onStartCompress(activity, arrayListOf(Uri.fromFile(file)),
            OnKeyValueResultCallbackListener { _, path -> compressed = path })
        waitFor("compression") { compressed != null }
        media.compressPath = compressed
        config.onResultCallListener.onResult(arrayListOf(media))
        waitFor("the upload") { slot.upLoadImageUrl.isNotEmpty() || views(activity, R.id.tvMsg).isNotEmpty() }
    }

    @Test
    fun repeatPurchaseTakesOrderThenReceiptScreenshots() {
        val pkg = "com.example.target.twentythree"
        val controller = open(TaskRepeatPurchase::class.java, "T23-001")
        val screen = controller.get()
        waitForText(screen, "Daily Deals shop")

        press(screen, R.id.bottomLL)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        install(pkg)
        controller.pause().resume()
        waitForText(screen, "+100")
        press(screen, R.id.tvConfirm)

        // step 2: the app is opened, which is the step
        press(screen, R.id.bottomLL)
        assertEquals(pkg, nextStarted()?.component?.packageName)
        waitForText(screen, "+100")
        press(screen, R.id.tvConfirm)

        // step 3: the order screenshot is sent as soon as it is uploaded
        val orderSlots = screen.findViewById<ViewGroup>(R.id.layoutStepThree).findViewById<ViewGroup>(R.id.llPhotoView)
        waitFor("order slots") { orderSlots.childCount == 1 }
        rewards.clear()
        upload(screen, orderSlots.getChildAt(0) as TaskPhotoLayout)
        waitFor("the order submitted and step 3 paid") { rewards == listOf(0, 100) }
        press(screen, R.id.tvConfirm)
        assertFalse(screen.isFinishing)

        // the order screenshot is not taken again as the receipt
        press(screen, R.id.bottomLL)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.image_is_empty)))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.after_review)))
        controller.pause().stop().destroy()

        assertTrue(server.approve("task-user", "T23-001"))
        val again = open(TaskRepeatPurchase::class.java, "T23-001").get()
        val receiptSlots = again.findViewById<ViewGroup>(R.id.layoutStepFour).findViewById<ViewGroup>(R.id.llPhotoView)
        waitFor("receipt slots") { receiptSlots.childCount == 1 }
        upload(again, receiptSlots.getChildAt(0) as TaskPhotoLayout)
        waitFor("the receipt submitted") { views(again, R.id.tvConfirm).isNotEmpty() }
        press(again, R.id.tvConfirm)
        assertTrue(again.isFinishing)
        assertTrue(server.approve("task-user", "T23-001"))
    }

    @Test
    fun typeTwoSearchesInstallsAndSendsItsScreenshot() {
        val pkg = "com.example.target.two"
        val screen = open(TaskDetailsTwoActivity::class.java, "T2-001").get()
        waitForText(screen, "Puzzle Garden")

        press(screen, R.id.bottomLL)
        waitForText(screen, "\"puzzle garden blocks\"")
        press(screen, R.id.tvHint)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        // the install watcher sees the install, which pays step 1; the trial of full_time 0 s pays step 2
        install(pkg)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertInstallNotice(pkg, TaskDetailsTwoActivity::class.java, "T2-001")
        waitFor("steps 1 and 2 paid") { views(screen, R.id.tvConfirm).size == 2 }
        assertTrue(texts(screen).containsAll(listOf("+100", "+200")))
        press(screen, R.id.tvConfirm)
        press(screen, R.id.tvConfirm)

        val slot = photoSlots(screen, R.id.layoutStepThree).getChildAt(0) as TaskPhotoLayout
        slot.findViewById<View>(R.id.screenshot).performClick()
        assertEquals(Uri.parse("https://store.example.com/details?id=$pkg"), nextStarted()?.data)
        upload(screen, slot)
        press(screen, R.id.bottomLL)
        waitFor("the offer submitted") { rewards.contains(300) }
        press(screen, R.id.tvConfirm)
        assertTrue(screen.isFinishing)
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())
        assertTrue(server.approve("task-user", "T2-001"))
    }

    @Test
    fun typeThreeRatesWithTheCommentAndNeedsTwoDistinctScreenshots() {
        val pkg = "com.example.target.three"
        val controller = open(TaskDetailsActivity::class.java, "T3-001")
        val screen = controller.get()
        waitForText(screen, "Tower Builder")
        press(screen, R.id.bottomLL)
        waitFor("the store") { nextStarted()?.data == Uri.parse("https://store.example.com/details?id=$pkg") }

        install(pkg)
        controller.pause().resume()
        reward(screen, 200)

        press(screen, R.id.bottomLL)
        waitForText(screen, "tower builder")
        press(screen, R.id.tvHint)
        assertEquals(Uri.parse("market://details?id=$pkg"), nextStarted()?.data)
        assertEquals("tower builder", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        reward(screen, 300)

        val slots = photoSlots(screen, R.id.layoutStepThree)
        waitFor("two slots") { slots.childCount == 2 }
        upload(screen, slots.getChildAt(0) as TaskPhotoLayout, picture = 7)
        // the same picture again is refused by the server: the slot is emptied and the user told
        val second = slots.getChildAt(1) as TaskPhotoLayout
        upload(screen, second, picture = 7)
        waitForText(screen, app.getString(R.string.image_repeat))
        assertEquals("", second.upLoadImageUrl)
        assertEquals(View.GONE, second.findViewById<View>(R.id.delete).visibility)
        press(screen, R.id.tvHint)
        press(screen, R.id.bottomLL)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.image_is_empty)))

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertInstallNotice(pkg, TaskTenActivity::class.java, "T10-001")
        // step 1 is paid and the screen stays; the callback has not arrived, which the user is told
        reward(screen, 100)
        waitForText(screen, "Try it for 30 seconds")
        assertFalse(screen.isFinishing)
        press(screen, R.id.tvHint)

        // the advertiser reports the offer 30 s after its start
        val state = tmp.root.toPath().resolve("state.json")
        val saved = JsonParser().parse(Files.readString(state)).asJsonObject
        val progress = saved.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("offers").getAsJsonObject("T10-001")
        progress.addProperty("start", progress.get("start").asLong - 30)
        server.stop()
        Files.writeString(state, saved.toString())
        server = StandInServer(state).start()

        controller.pause().resume()
        reward(screen, 300)
        assertTrue(screen.isFinishing)
        assertEquals("no refusal shown (the offer is sent once)", 0, ShadowToast.shownToastCount())
    }

    @Test
    fun anOfferWhoseAppIsAlreadyInstalledIsRemoved() {
        install("com.example.target.ten")
        val screen = open(TaskTenActivity::class.java, "T10-001").get()
        waitForText(screen, "Notes Pro trial")
        press(screen, R.id.bottomLL)
        waitFor("the screen closed") { screen.isFinishing }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.app_already_exist)))
        assertEquals(null, nextStarted())
    }
}

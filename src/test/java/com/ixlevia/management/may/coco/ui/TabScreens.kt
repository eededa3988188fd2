package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

/** What the screen tests share: the server stand-in with one logged-in user, the main looper, the screen's views and texts. */
object TabScreens {
    var server: StandInServer? = null

    /** The server starts on one user holding [offers] ("no": progress JSON); the app is logged in as that user. */
    fun serve(offers: String = "", balance: Int = 0, bound: Boolean = true, claimed: String = "") {
        val file = Files.createTempFile("tabs", ".json")
        // [offers] and [claimed] are pasted into the JSON as they stand, so each must be a valid
        // fragment: the "" defaults give an empty object and an empty array. nextUid 10002 is one
        // past the only user's uid.
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "tabs-user",
            "nickname": "Ann", "balance": $balance, "packageClaimed": [$claimed], "offers": {$offers}}]}""")
        server = StandInServer(file).start()
        // The same token as the user's in the file, so every call the app makes is that user's.
        App.token = "tabs-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
    }

    fun stop() {
        server?.stop()
        server = null
        // userInfo outlives the test; clearing it keeps the next test's wait from passing on this
        // user.
        userInfo.value = null
    }

    /**
     * Runs the main looper's tasks that are due now; its clock is not moved.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, done: () -> Boolean) {
        // Wall-clock time: the callbacks only run when the main looper is idled, so each turn
        // sleeps and then idles.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // A condition already true returns at once, before any assert or sleep.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    /** The user's balance, as the server reports it now. */
    fun balance(): Int {
        // Cleared first, so the wait ends on the new reply and not on an earlier value.
        userInfo.value = null
        Net.getUserInfo()
        waitFor("user info") { userInfo.value != null }
        return userInfo.value!!.balance
    }

    /** The views shown: the activity's window (its popups included), then the dialogs over it. */
    fun shown(activity: Activity): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            // A hidden group's children are never shown either, so the whole subtree is skipped.
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The window first and the dialogs after it, so the last match in the list is the topmost
        // view.
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().forEach { d -> d.window?.decorView?.let { walk(it) } }
        return out
    }

    fun texts(activity: Activity) = shown(activity).filterIsInstance<TextView>().map { it.text.toString() }

    fun waitForText(activity: Activity, text: String) = waitFor("\"$text\" in ${texts(activity)}") {
        texts(activity).any { it.contains(text) }
    }

    /** Presses the last view shown with the [id]: the top popup's before the screen's. */
    fun press(activity: Activity, id: Int) {
        // last() throws if no view with [id] is shown.
        shown(activity).last { it.id == id }.performClick()
        idle()
    }

    /** The tab in a plain activity with the app's theme. */
    fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup, which creates the views with this theme.
        controller.get().setTheme(R.style.Theme_Management)
        val activity = controller.setup().get()
        // Before the fragment is added, so the tab never reaches the credential service.
        noFrameworkSignIn(activity)
        // commitNow, so the fragment's view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** Sign-in goes to the stand-in provider, as on a device without Android 14's own credential service. */
    fun noFrameworkSignIn(activity: Activity) = Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService("credential")

    /**
     * Takes the next started intent off the queue; each call takes one, and null comes back once
     * none is left.
     */
    fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** The row at [position], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        // The scroll only takes effect on the idle that follows; !! fails if the row is still not
        // laid out.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

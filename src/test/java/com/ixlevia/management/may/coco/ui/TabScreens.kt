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
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.nio.file.Files

/** What the tab tests share: the server stand-in with one logged-in user, the main looper, the screen's texts. */
object TabScreens {
    var server: StandInServer? = null

    /** The server starts on one user holding [offers] ("no": progress JSON); the app is logged in as that user. */
    fun serve(offers: String = "", balance: Int = 0, bound: Boolean = true, claimed: String = "") {
        val file = Files.createTempFile("tabs", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "tabs-user",
            "nickname": "Ann", "balance": $balance, "packageClaimed": [$claimed], "offers": {$offers}}]}""")
        server = StandInServer(file).start()
        App.token = "tabs-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
    }

    fun stop() {
        server?.stop()
        server = null
        userInfo.value = null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The tab in a plain activity with the app's theme. */
    fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Management)
        val activity = controller.setup().get()
        noFrameworkSignIn(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** Sign-in goes to the stand-in provider, as on a device without Android 14's own credential service. */
    fun noFrameworkSignIn(activity: Activity) = Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService("credential")

    fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** The row at [position], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

package com.ixlevia.management.may.coco.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.activities.ActivitiesFragment
import com.ixlevia.management.may.coco.webview.JsBridge
import com.ixlevia.management.may.coco.webview.normal.WebViewNormal
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.time.Instant

/** Home, My Offer and Events tabs, the plain web screen and the user screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private var server: StandInServer? = null

    /** The server starts on one user holding [offers] ("no": progress JSON); the app is logged in as that user. */
    private fun serve(offers: String = "", balance: Int = 0, bound: Boolean = true) {
        val file = Files.createTempFile("tabs", ".json")
        Files.writeString(file, """{"nextUid": 10002, "nextId": 100, "users": [{"uid": 10001, "token": "tabs-user",
            "nickname": "Ann", "balance": $balance, "offers": {$offers}}]}""")
        server = StandInServer(file).start()
        App.token = "tabs-user"
        MMKV.defaultMMKV().putBoolean("BindGoogle", bound)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    private fun texts(activity: Activity): List<String> {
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
    private fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Management)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun eventsPageCallsReachTheTabsActions() {
        val (activity, fragment) = host(ActivitiesFragment())
        val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview))
        assertTrue(web.lastLoadedUrl.endsWith("#/reward-pro/invite"))
        val bridge = web.getJavascriptInterface("sonic") as JsBridge

        bridge.hybridAds(6, "30")
        idle()
        assertTrue(texts(activity).contains("+30"))
        activity.findViewById<View>(R.id.card_ads).performClick()
        idle()
        assertEquals("javascript:userReward({type:\"6\",status:\"4\"})", web.lastEvaluatedJavascript)

        bridge.jump2Invite()
        idle()
        var page = started(activity)
        assertEquals(WebViewNormal::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("#/invitation"))
        bridge.chatRoom()
        idle()
        page = started(activity)
        assertTrue(page.getStringExtra("url")!!.endsWith("#/settingName"))
        assertTrue(page.getBooleanExtra("hideBar", false))
    }

    @Test
    fun webViewNormalShowsTheExtrasPage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, WebViewNormal::class.java).putExtra("url", "https://policy.example/home")
        var screen = Robolectric.buildActivity(WebViewNormal::class.java, intent.putExtra("jsName", "sonic")).setup().get()
        var web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertEquals("https://policy.example/home", web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("sonic") is JsBridge)
        assertTrue(screen.findViewById<View>(R.id.rlTitle).isShown)
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)

        screen = Robolectric.buildActivity(WebViewNormal::class.java, intent.putExtra("jsName", "").putExtra("hideBar", true)).setup().get()
        web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertEquals(null, web.getJavascriptInterface(""))
        assertFalse(screen.findViewById<View>(R.id.rlTitle).isShown)
    }
}

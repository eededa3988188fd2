/*
 * Drives the Events tab fragment, the plain web screen and the user screen under Robolectric, and
 * checks what each one loads, shows, evaluates or starts. The TabScreens helpers host the screens,
 * run posted work (idle), read started intents and shown views, and poll with waitFor. The Events
 * tests reach the page's native side in two ways: through the JsBridge the WebView exposes under
 * the name "sonic", and through the WebView's client. The user screen test serves a user and loads
 * its info before the activity is built.
 */
package com.ixlevia.management.may.coco.ui

import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.RKey
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.ui.TabScreens.host
import com.ixlevia.management.may.coco.ui.TabScreens.idle
import com.ixlevia.management.may.coco.ui.TabScreens.noFrameworkSignIn
import com.ixlevia.management.may.coco.ui.TabScreens.serve
import com.ixlevia.management.may.coco.ui.TabScreens.shown
import com.ixlevia.management.may.coco.ui.TabScreens.started
import com.ixlevia.management.may.coco.ui.TabScreens.texts
import com.ixlevia.management.may.coco.ui.TabScreens.waitFor
import com.ixlevia.management.may.coco.ui.activities.ActivitiesFragment
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.user.UserInfoActivity
import com.ixlevia.management.may.coco.webview.JsBridge
import com.ixlevia.management.may.coco.webview.WebViewActivity
import com.ixlevia.management.may.coco.webview.normal.WebViewNormal
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Events tab and its page's calls, the plain web screen and the user screen. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    /**
     * Hands the teardown to TabScreens.stop after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = TabScreens.stop()

    @Test
    fun eventsPageCallsReachTheTabsActions() {
        // host returns the activity and its attached fragment as a pair, and the fragment's view
        // must exist before its WebView can be looked up.
        val (activity, fragment) = host(ActivitiesFragment())
        val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview))
        // The tab opens its page on the invite route, which is checked only by the URL's ending.
        assertTrue(web.lastLoadedUrl.endsWith("#/reward-pro/invite"))
        // The calls below go straight to the bridge object, as the page's JavaScript would make
        // them.
        val bridge = web.getJavascriptInterface("sonic") as JsBridge

        // An ad call with type 6 and reward "30" makes the tab show "+30". idle first runs the
        // work posted to the main looper.
        bridge.hybridAds(6, "30")
        idle()
        assertTrue(texts(activity).contains("+30"))
        // Clicking the ad card answers the page by evaluating userReward. The type is passed as
        // the string "6" and the status as "4", exactly as asserted.
        activity.findViewById<View>(R.id.card_ads).performClick()
        idle()
        assertEquals("javascript:userReward({type:\"6\",status:\"4\"})", web.lastEvaluatedJavascript)

        // Each jump starts WebViewNormal. started reads the latest intent the activity started.
        bridge.jump2Invite()
        idle()
        var page = started(activity)
        assertEquals(WebViewNormal::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("#/invitation"))
        // chatRoom opens the settingName route with the title bar hidden through the hideBar
        // extra.
        bridge.chatRoom()
        idle()
        page = started(activity)
        assertTrue(page.getStringExtra("url")!!.endsWith("#/settingName"))
        assertTrue(page.getBooleanExtra("hideBar", false))
    }

    @Test
    fun theEventsPageStopsAtABadCertificateAndALinkNoAppOpens() {
        val (activity, fragment) = host(ActivitiesFragment())
        val webView = fragment.requireView().findViewById<WebView>(R.id.webview)
        val client = shadowOf(webView).webViewClient
        // Only proceed is recorded, because cancel does nothing; the test checks that the load
        // never goes on past the error.
        var proceeded = false
        val handler = object : SslErrorHandler() {
            override fun proceed() { proceeded = true }
            override fun cancel() {}
        }
        // An untrusted-certificate error without a certificate is expected to raise a prompt. Even
        // its confirm button must not call proceed.
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://events.example/"))
        idle()
        // last picks the most recently shown confirm text, which is the one in the prompt just
        // opened.
        shown(activity).filterIsInstance<TextView>().last { it.text == activity.getString(R.string.confirm) }.performClick()
        idle()
        assertFalse(proceeded)

        // With activity checking on, starting an intent that no activity resolves throws, as it
        // would on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // A main-frame GET to a scheme that no installed app handles.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("nowhere-app://open")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load the link itself, and the client must return without
        // the failed start escaping.
        assertTrue(client.shouldOverrideUrlLoading(webView, link))
    }

    @Test
    fun webViewNormalShowsTheExtrasPage() {
        // The same intent is reused for both screens, so the second screen sees jsName replaced by
        // "" and hideBar added.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewNormal::class.java).putExtra("url", "https://policy.example/home")
        // With jsName "sonic", the screen loads the url extra unchanged and exposes a JsBridge
        // under that name.
        var screen = Robolectric.buildActivity(WebViewNormal::class.java, intent.putExtra("jsName", "sonic")).setup().get()
        var web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertEquals("https://policy.example/home", web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("sonic") is JsBridge)
        // The title bar shows by default, and its back button finishes the screen.
        assertTrue(screen.findViewById<View>(R.id.rlTitle).isShown)
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)

        screen = Robolectric.buildActivity(WebViewNormal::class.java, intent.putExtra("jsName", "").putExtra("hideBar", true)).setup().get()
        web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        // An empty jsName registers no interface.
        assertNull(web.getJavascriptInterface(""))
        assertFalse(screen.findViewById<View>(R.id.rlTitle).isShown)
    }

    @Test
    fun theUserScreenBindsTheGoogleAccount() {
        // bound = false, so the user is not yet bound and the bind button must be visible.
        serve(bound = false)
        Net.getUserInfo()
        // The user info is loaded before the screen is built, so the screen has a user to show
        // when it is created.
        waitFor("user info") { userInfo.value != null }
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        noFrameworkSignIn(screen)
        assertEquals("UID:10001", screen.findViewById<TextView>(R.id.me_uid).text.toString())
        val bind = screen.findViewById<View>(R.id.me_google_login)
        bind.performClick()
        // The bind is asynchronous. The button hiding marks it done, after which the MMKV flag and
        // the success toast are checked.
        waitFor("the bind") { !bind.isShown }
        assertTrue(MMKV.defaultMMKV().getBoolean("BindGoogle", false))
        assertEquals(screen.getString(R.string.binding_successful), ShadowToast.getTextOfLatestToast())
        // The privacy link opens WebViewActivity, not WebViewNormal, with the policy URL constant.
        screen.findViewById<View>(R.id.me_privacy).performClick()
        val page = started(screen)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(RKey.PRIVACY_POLICY_URL, page.getStringExtra("url"))
    }
}

/*
 * Checks how Net delivers results: server data reaching the callback, the saved token going out on
 * later calls, and a blocked account's error arriving on EventBus as ActiveError and showing on
 * screen instead of in the callback. It also checks that HttpObserver drops code 1001 and what the
 * callback gets when the connection fails. Each test gets a fresh StandInServer and an EventBus
 * registration in start, and stop undoes both. Tests wait for replies by pumping the main looper.
 * offline points the "coco.server" property at a closed port for the duration of its block.
 */
package com.ixlevia.management.may.coco.api

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.constants.ActiveError
import com.ixlevia.management.may.coco.entity.GuestLoginBean
import com.ixlevia.management.may.coco.entity.UserInfoEntity
import com.ixlevia.management.may.coco.server.StandInServer
import com.ixlevia.management.may.coco.ui.main.userInfo
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import org.greenrobot.eventbus.EventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules every Net call rests on, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NetTest {
    private lateinit var server: StandInServer
    /**
     * Collects every ActiveError posted while this test is registered; the blocked-account test
     * expects exactly one.
     */
    private val errors = mutableListOf<ActiveError>()

    @Subscribe
    fun onActiveError(event: ActiveError) {
        errors.add(event)
    }

    @Before
    fun start() {
        server = StandInServer().start()
        // The default EventBus is one object shared by the whole process, so stop must unregister,
        // or an old test instance would keep receiving events.
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /** Runs the main looper until [done] holds (replies arrive there from the IO thread). */
    private fun waitFor(done: () -> Boolean) {
        // Ten-second deadline. The loop just stops when time runs out, so a timeout shows up as a
        // failure in the caller's next line, such as token!! throwing.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs the tasks already posted to the main looper, so callbacks delivered there
            // execute; the short sleep gives the request time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSuccessReachesTheCallbackWithItsData() {
        var token: String? = null
        Net.guestLogin { token = it.token }
        waitFor { token != null }
        assertTrue(token!!.isNotEmpty())
    }

    /**
     * Walks the view tree depth first and returns the text of each TextView; views of any other
     * kind add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun afterLoginCallsCarryTheTokenAndABlockedAccountGetsTheErrorOnScreenInsteadOfACallback() {
        // The activity is built first so the error has a screen to appear on.
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var guest = false
        Net.guestLogin { guest = true }
        var login: BaseResponse<GuestLoginBean>? = null
        val google = GoogleIdTokenCredential.Builder().setId("pat@example.com").setIdToken("id-token").build()
        Net.googleLogin(google) { login = it }
        waitFor { guest && login != null }
        val token = login!!.data!!.token
        // Saving the Google login's token is what makes the following call carry it.
        App.instance.saveLoginStatus(token)
        // only the token tells this account from the guest one on the same device
        server.block(token)
        var called = false
        // An empty invite code is enough; the call only has to reach the server under the blocked
        // token.
        Net.submitInviteCode("") { called = true }
        waitFor { errors.isNotEmpty() }
        // One more idle after the error arrives lets the screen show the message before its texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, errors.size)
        assertFalse(called)
        assertTrue(texts(screen.window.decorView).contains(errors[0].msg))
    }

    @Test
    fun code1001IsDropped() {
        var seen = false
        // Either path sets seen, so a 1001 reply passed straight to onNext must reach neither
        // success nor failed.
        val observer = object : HttpObserver<Any>() {
            override fun success(response: BaseResponse<Any>) {
                seen = true
            }

            override fun failed(response: BaseResponse<Any>) {
                seen = true
            }
        }
        observer.onNext(BaseResponse(1001, "busy", null))
        assertFalse(seen)
    }

    /** Runs [calls] with the base URL on a closed loopback port; answers that URL. */
    private fun offline(calls: () -> Unit): String {
        // Port 0 lets the OS pick a free port; use closes the socket right away, so connecting to
        // that port normally fails.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val url = "http://${InetAddress.getLoopbackAddress().hostAddress}:$closed/"
        // The tests expect requests started inside calls to go to this url; finally puts the
        // server's base URL back even if calls throws.
        System.setProperty("coco.server", url)
        try {
            calls()
        } finally {
            System.setProperty("coco.server", server.baseUrl())
        }
        return url
    }

    @Test
    fun aTransportErrorHandsTheCallbackAnEmptyResponse() {
        var reply: BaseResponse<Any>? = null
        offline {
            Net.getExtraReward("none") { reply = it }
            waitFor { reply != null }
        }
        // A failed transport gives the callback a response with code 0 and null data rather than
        // no call at all.
        assertEquals(0, reply!!.code)
        assertNull(reply!!.data)
    }

    @Test
    fun aFailedBalanceRefreshKeepsTheLoadedUserAndTheInterceptorPassesOnTheIoError() {
        // Parsing "{}" gives an entity with default fields. assertSame later checks that this same
        // object is still in userInfo.
        val user = Gson().fromJson("{}", UserInfoEntity::class.java)
        userInfo.value = user
        var reply: BaseResponse<Any>? = null
        val url = offline {
            Net.referUserInfo()
            Net.getExtraReward("none") { reply = it }
            waitFor { reply != null }
            // getExtraReward's reply says nothing about referUserInfo, so the sleep and idle give
            // its failure time to reach the main thread.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertSame(user, userInfo.value)
        // userInfo is shared across tests, so it is reset here.
        userInfo.value = null
        // A bare client with only ResponseInterceptor, pointed at the closed port, must throw the
        // IOException rather than swallow it.
        val client = OkHttpClient.Builder().addInterceptor(ResponseInterceptor()).build()
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url(url).build()).execute() }
    }
}

/*
 * Checks StandInServer's rules by calling it the way the app does, through Net: a gift credited
 * once, no second start or step claim, withdrawals that debit and refuse more than the balance,
 * and uploads served back and paid only after approve. login does a guest login and saves the
 * token so later calls carry it. balance clears userInfo and refreshes it to read a current
 * balance. reply runs any CommonApi call through requestNet to expose the raw code. Unlike the
 * other tests' waits, waitFor here fails the test on timeout.
 */
package com.ixlevia.management.may.coco.server

import android.os.Looper
import com.ixlevia.management.may.coco.api.BaseResponse
import com.ixlevia.management.may.coco.api.CommonApi
import com.ixlevia.management.may.coco.api.HttpUtils
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.entity.Upload
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import io.reactivex.Observable
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The backend stand-in's rules, reached the way the app reaches them: through Net. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StandInServerTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer().start()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs the main looper until [done] holds (replies arrive there from the IO thread). */
    private fun waitFor(done: () -> Boolean) {
        // nanoTime only moves forward, so the ten-second deadline holds even if the wall clock
        // changes.
        val end = System.nanoTime() + 10_000_000_000
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The whole reply of one call, as Net hands it to its wrappers. */
    private fun <T> reply(api: CommonApi.() -> Observable<BaseResponse<T>>): BaseResponse<T> {
        var reply: BaseResponse<T>? = null
        // The first callback argument is ignored; the whole BaseResponse is kept, code included,
        // so refusals can be checked.
        Net.requestNet(api) { _, it -> reply = it }
        waitFor { reply != null }
        return reply!!
    }

    private fun login(): String {
        var token: String? = null
        Net.guestLogin { token = it.token }
        waitFor { token != null }
        App.instance.saveLoginStatus(token!!)
        return token!!
    }

    private fun balance(): Int {
        // Clearing first makes waitFor wait for the new reply, not an older value.
        userInfo.value = null
        Net.referUserInfo()
        waitFor { userInfo.value != null }
        return userInfo.value!!.balance
    }

    /**
     * Builds the request body through HttpUtils with the given fields added to its map.
     */
    private fun body(vararg fields: Pair<String, Any>) = HttpUtils.getRequestBody { map -> map.putAll(fields) }

    @Test
    fun aGuestsGiftIsCreditedOnceAndShowsInItsUserData() {
        login()
        assertEquals(0, balance())
        var gift = false
        Net.getNewUserGift { gift = true }
        waitFor { gift }
        // Asking again through the raw API gives 400, and the balance goes from 0 to 500, not
        // 1000.
        assertEquals(400, reply { getNewUserGift(body()) }.code)
        assertEquals(500, balance())
        assertEquals(1, userInfo.value!!.new_user_reward_flag)
    }

    @Test
    fun aSecondStartOrStepClaimIsRefusedAndNotCredited() {
        login()
        var started = false
        Net.startTask("T2-001") { started = true }
        waitFor { started }
        assertEquals(400, reply { startTask(body("no" to "T2-001")) }.code)
        var reward = -1
        Net.submitOfferStep("T2-001", 1) { reward = it!!.reward }
        waitFor { reward >= 0 }
        // The repeat claim is refused with 400 and null data, and the balance equals the first
        // reward alone.
        val again = reply { submitOfferStep(body("no" to "T2-001", "step" to 1)) }
        assertEquals(400, again.code)
        assertNull(again.data)
        assertEquals(reward, balance())
        assertTrue(reward > 0)
    }

    @Test
    fun aWithdrawalDebitsTheBalanceAndOneAboveTheBalanceIsRefused() {
        login()
        var gift = false
        Net.getNewUserGift { gift = true }
        waitFor { gift }
        var done = false
        Net.startTask("T24-001") { done = true } // a link offer, paid when taken
        waitFor { done }
        val before = balance()
        var refused: BaseResponse<*>? = null
        // The balance is the 500 gift plus the link offer's pay. A request for 5000 is refused
        // with 400 and leaves it unchanged.
        Net.cashoutSubmit("", "", "", "", "", "", "", "pay@example.com", "Pat", "5.00", "5000", "3") { refused = it }
        waitFor { refused != null }
        assertEquals(400, refused!!.code)
        assertEquals(before, balance())
        var paid: BaseResponse<*>? = null
        Net.cashoutSubmit("", "", "", "", "", "", "", "pay@example.com", "Pat", "0.10", "100", "1") { paid = it }
        waitFor { paid != null }
        assertEquals(200, paid!!.code)
        // A request for 100 succeeds with 200 and debits exactly 100.
        assertEquals(before - 100, balance())
        var history: List<WithdrawHistoryEntity>? = null
        Net.getWithdrawHistory { history = it }
        waitFor { history != null }
        // History holds only the paid withdrawal, with the money as the string "0.10".
        assertEquals(listOf("0.10"), history!!.map { it.money })
    }

    @Test
    fun anUploadedScreenshotIsServedAtItsUrlAndItsSubmissionPaysWhenApproved() {
        val token = login()
        var started = false
        Net.startTask("T2-001") { started = true }
        waitFor { started }
        // Five known bytes, so the bytes fetched from the returned url must match them exactly.
        val shot = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        var upload: Upload? = null
        Net.uploadSingle("T2-001", shot.path) { upload = it }
        waitFor { upload != null }
        assertArrayEquals(shot.readBytes(), URL(upload!!.url).readBytes())
        var review = -1
        Net.submitOffer("T2-001", upload!!.url) { review = it.is_auto_success }
        waitFor { review >= 0 }
        // Submitting pays nothing yet; the balance changes only after server.approve returns true.
        assertEquals(0, balance())
        assertTrue(server.approve(token, "T2-001"))
        assertNotEquals(0, balance())
    }
}

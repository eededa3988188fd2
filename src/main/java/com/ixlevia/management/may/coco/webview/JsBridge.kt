package com.ixlevia.management.may.coco.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.ChatRoom
import com.ixlevia.management.may.coco.constants.H5RewardHint
import com.ixlevia.management.may.coco.constants.HybridAds
import com.ixlevia.management.may.coco.constants.Jump2Invite
import com.ixlevia.management.may.coco.constants.RefreshApiIndex
import com.ixlevia.management.may.coco.constants.RequestNotification
import com.ixlevia.management.may.coco.constants.ShareDialog
import com.ixlevia.management.may.coco.constants.ShowSignDialog
import org.greenrobot.eventbus.EventBus

/**
 * The native side of an H5 page. Each method the page calls posts the event whose subscriber does
 * the work (ActivitiesFragment, MainActivity); evaluateJavaScript sends their answers back.
 */
class JsBridge(private val act: FragmentActivity, private val webView: WebView) {

    /** Runs [js] in the page on the UI thread, whatever thread asks. */
    fun evaluateJavaScript(js: String) {
        // Bridge methods are called on a WebView background thread, and evaluateJavascript must
        // run on the UI thread.
        act.runOnUiThread { webView.evaluateJavascript(js, null) }
    }

    /** A rewarded ad for [coin] coins; the page gets userReward back. */
    @JavascriptInterface
    fun hybridAds(type: Int, coin: String) = EventBus.getDefault().post(HybridAds(type, coin))

    @JavascriptInterface
    fun jump2Invite() = EventBus.getDefault().post(Jump2Invite())

    @JavascriptInterface
    fun chatRoom() = EventBus.getDefault().post(ChatRoom())

    @JavascriptInterface
    fun showSignDialog() = EventBus.getDefault().post(ShowSignDialog())

    /** Asks the server for the user's share link and text, then shares them. */
    @JavascriptInterface
    fun shareDialog(data: String) = act.runOnUiThread {
        // The text shared is refer_context, a space, then the url.
        Net.getShareUrl(data) { EventBus.getDefault().post(ShareDialog("${it?.refer_context} ${it?.url}")) }
    }

    @JavascriptInterface
    fun refreshApiIndex() = EventBus.getDefault().post(RefreshApiIndex())

    /** The answer comes back as callback({res, type: "access_notification"}). */
    @JavascriptInterface
    fun requestNotification() = EventBus.getDefault().post(RequestNotification())

    /** [count] rewards waiting on the page: the Events tab shows a badge while it is above 0. */
    @JavascriptInterface
    fun h5RewardHint(count: Int) = EventBus.getDefault().post(H5RewardHint(count))
}

/*
 * Hosts the rewards web page in a WebView, exposes a JsBridge to its scripts under the name
 * "sonic", and pushes native events back into the page by running JavaScript functions. EventBus
 * events for ad rewards, tab selection, notification permission, invites and the chat room arrive
 * on the main thread. They either call page functions or open WebViewNormal with a fixed page. The
 * page's load start time and first finish time are stored in the file-level LiveData values from
 * ActivitiesFragmentKt.
 */
package com.ixlevia.management.may.coco.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseFragment
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ActivitiesSelected
import com.ixlevia.management.may.coco.constants.ChatRoom
import com.ixlevia.management.may.coco.constants.HybridAds
import com.ixlevia.management.may.coco.constants.Jump2Invite
import com.ixlevia.management.may.coco.constants.NotificationPermission
import com.ixlevia.management.may.coco.databinding.FragmentActivitiesBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogRewardByAds
import com.ixlevia.management.may.coco.webview.JsBridge
import com.ixlevia.management.may.coco.webview.normal.WebViewNormal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivitiesFragment : BaseFragment() {

    private lateinit var viewModel: ActivitiesViewModel

    private var _binding: FragmentActivitiesBinding? = null

    /**
     * Non-null view of _binding, which is set in onCreateView; reading it earlier throws.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated; every event handler except the two that open WebViewNormal uses
     * it, so such an event arriving before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var jsBridge: JsBridge
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.e("xxxxx","ActivitiesFragment-onCreateView")
        viewModel = ViewModelProvider(this).get(ActivitiesViewModel::class.java)

        _binding = FragmentActivitiesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Settings and the bridge are applied before the loadUrl at the end, since an interface added
     * with addJavascriptInterface is only visible to pages loaded after it is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //开启js
        binding.webview.settings.javaScriptEnabled = true
        //设置允许http与https混合使用
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webview.settings.loadWithOverviewMode = true
        //打开dom存储
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.setSupportZoom(false)
        binding.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webview.getSettings().setLoadsImagesAutomatically(true);
        binding.webview.getSettings()
            .setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webview.getSettings().setAllowContentAccess(true);
        binding.webview.getSettings().setAllowFileAccess(true);
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // JsBridge receives both the activity and the WebView, so it can act natively and also
        // evaluate scripts back in the page.
        jsBridge = JsBridge(requireActivity(), binding.webview)

        binding.webview.addJavascriptInterface(jsBridge,"sonic")

        binding.webview.setWebViewClient(object : WebViewClient() {


            // Records only the first finish time: the check against 0L leaves the stored value
            // unchanged for later loads or redirects.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (htmlFirstLoadedTime?.value==0L){
                    htmlFirstLoadedTime.value=System.currentTimeMillis()
                }
                Log.d("webViewClient", "onPageFinish")
            }

            // Telegram and Facebook share links, and any scheme other than http or https (for
            // example tel: or intent:), are handed to outside apps and return true so the WebView
            // does not load them. A missing handler for such a scheme is caught and ignored. Plain
            // http(s) links load in this same view.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.d("webViewClient===shouldOverrideUrlLoading", request.url.toString())
                if (request.url.toString().contains("t.me/share/")||request.url.toString().contains("www.facebook.com/sharer/")

                ){
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    startActivity(intent)
                    return true
                }
                if (!request.url.toString().startsWith("http:") &&
                    !request.url.toString().startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                view.loadUrl(request.url.toString())
                return false
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                Log.d("webViewClient===onLoadResource=", url)
            }

            // Shows a confirm dialog with the SSL failure message. Both the confirm and the cancel
            // action call handler.cancel, so the failing resource is not loaded.
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                XPopup.Builder(requireActivity())
                    .isDestroyOnDismiss(true)
                    .asConfirm("Msg",getString(R.string.ssl_authentication_failed) , getString(R.string.cancel), getString(R.string.confirm) , {
                        handler.cancel()
                    }, {
                        handler.cancel()
                    }, false).show()
            }
        })
        binding.webview.loadUrl("https://game.offers.example/package/offer2/new/#/reward-pro/invite")
        // Stamped right after loadUrl; together with htmlFirstLoadedTime from onPageFinished, the
        // two values bracket the first page load.
        htmlFirstLoadTime?.value=System.currentTimeMillis()
        LogUtil.e("xxxxx-firstLoadTime", htmlFirstLoadTime.toString())

    }

    /**
     * Shows the ad reward dialog for msg.coin converted to Int. When its callback runs, the
     * loading dialog is dismissed and the page's userReward is called with type "6" twice, first
     * with status "-1" and then with "4", in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: HybridAds) {
        DialogRewardByAds.show(
            requireActivity(),
            reward = msg.coin.toInt(),
            call = {
                DialogLoading.dismissLoading()

                jsBridge.evaluateJavaScript("javascript:userReward({type:\"6\",status:\"-1\"})")
                jsBridge.evaluateJavaScript("javascript:userReward({type:\"6\",status:\"4\"})")


            },

            )
    }




    override fun onResume() {
        super.onResume()

        LogUtil.e("xxxxx",binding.webview.url.toString())

    }

    /**
     * When the activities tab is selected, asks the page to reload its tasks and its invitation
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: ActivitiesSelected) {

        jsBridge.evaluateJavaScript("javascript:updateTask()")
        jsBridge.evaluateJavaScript("javascript:refreshInvitationData()")

    }

    /**
     * Reports the notification permission result to the page's callback: res 1 if it was granted,
     * otherwise res 0 with gt2 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: NotificationPermission) {
        msg.run {
            if (isGet){
                jsBridge.evaluateJavaScript("javascript:callback({res: 1, type: \"access_notification\"})")
            }else{
                jsBridge.evaluateJavaScript("javascript:callback({res: 0, gt2: 1, type: \"access_notification\"})")
            }
        }
    }

    /**
     * Opens the invitation page in WebViewNormal with the bar hidden and an empty jsName; the
     * ChatRoom handler below does the same with the settingName page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Jump2Invite) {

            val bundle = Bundle()
            bundle.putString("url", "https://game.offers.example/package/offer2/production/7/#/invitation")
            bundle.putString("jsName", "")
            bundle.putBoolean("hideBar", true)
            val intent = Intent(requireActivity(), WebViewNormal::class.java)
            intent.putExtras(bundle)
            startActivity(intent)


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: ChatRoom) {

        val bundle = Bundle()
        bundle.putString("url", "https://game.offers.example/package/offer2/production/1/#/settingName")
        bundle.putString("jsName", "")
        bundle.putBoolean("hideBar", true)
        val intent = Intent(requireActivity(), WebViewNormal::class.java)
        intent.putExtras(bundle)
        startActivity(intent)


    }
    /**
     * Only logs; visibility changes here do not touch the WebView or the page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.e("xxxxx","setUserVisibleHint")
    }

}

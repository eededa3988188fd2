/*
 * Shows the splash screen and, on the first launch, reads the Play install referrer and the Adjust
 * attribution, reports both through Net, then sends the user to the main or login screen. The
 * "checked_install_referrer" flag in the default MMKV store decides whether the referrer step
 * runs. That flag is set only after a report is submitted. Every path ends in startNext, which
 * posts the routing to the main looper because the referrer work is started on a background
 * thread.
 */
package com.ixlevia.management.may.coco.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.adjust.sdk.Adjust
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.gyf.immersionbar.ImmersionBar
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivitySplashBinding
import com.ixlevia.management.may.coco.ui.login.LoginActivity
import com.ixlevia.management.may.coco.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SplashActivity:BaseActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var handler:Handler
    val runnable=Runnable{ MainActivity.jump(this) }

    /**
     * Single worker thread that runs only the referrer connection; checkInstallReferrer shuts it
     * down right after queuing that one task.
     */
    private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding= ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before checkInstallReferrer runs, because startNext can be reached on
        // this path and calls removeCallbacks on it.
        handler = Handler(Looper.getMainLooper())

        checkInstallReferrer()
    }

    /**
     * Routes by login state: a logged-in user goes to MainActivity, anyone else to LoginActivity,
     * and the splash is finished in both cases so Back does not return to it. Posting through a
     * main-looper Handler lets the referrer and Adjust callbacks call this from any thread.
     */
    fun startNext(){
        Handler(Looper.getMainLooper()).post {
            MMKV.defaultMMKV().getString("token", "")
            if (App.getInstance().isLogin()) {
                //在登录状态下重新进入app时，自动登录，做到无感登录
                handler.removeCallbacks(runnable)
                MainActivity.jump(this@SplashActivity)
                finish()
            } else {
                LoginActivity.jump(this@SplashActivity)
                finish()
            }
        }
    }

    /**
     * On a repeat launch the flag is true and routing starts at once. Otherwise the referrer
     * client is built on the application context and its connection is started on the background
     * executor.
     */
    fun checkInstallReferrer(){
        // The install referrer is only reported once per installation
        val checkedInstallReferrer=MMKV.defaultMMKV().getBoolean("checked_install_referrer",false)
        if(checkedInstallReferrer){
            startNext()
            return
        }
        val referrerClient = InstallReferrerClient.newBuilder(App.getInstance()).build()
        backgroundExecutor.execute { getInstallReferrerFromClient(referrerClient) }
        // Its one task queued, the executor lets its thread end once the task is done.
        backgroundExecutor.shutdown()
    }

    /**
     * OK reads the referrer string and hands it to getAdjustRefer, which does the routing. Any
     * other response code, or a lost service connection, routes straight away. If reading the
     * details throws RemoteException, the connection is closed and routing goes ahead without a
     * report, so the flag stays false and the next launch tries again.
     */
    private fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        // Connection established.
                        val googleReferrerUrl: String
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            googleReferrerUrl = response.installReferrer
                            Log.e("google-referrerUrl",googleReferrerUrl)

                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            referrerClient.endConnection()
                            startNext()
                            return
                        }

                        // For the OK case, routing is left to the Adjust callback, so startNext is
                        // not called here.
                        getAdjustRefer(googleReferrerUrl)
                        referrerClient.endConnection()

                    }
                    else -> {
                        referrerClient.endConnection()
                        startNext()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                startNext()
            }
        })
    }

    /**
     * Waits for Adjust's attribution and joins it with the Play referrer into one text,
     * "google_refer = <referrer>,adjust_refer = <attribution>", then submits it. The empty
     * callback means routing does not wait for the server reply. The flag is written here after
     * routing is posted, so later launches skip the referrer step.
     */
    internal fun getAdjustRefer(googleRefer: String) {
        Adjust.getAttribution { attribution ->
            val adjustReferralUrl = attribution.toString()
            Log.e("adjust-referrerUrl",adjustReferralUrl)

            val installReferText = "google_refer = " + googleRefer + ",adjust_refer = " + adjustReferralUrl

            Net.submitInstallRefer(installReferText) {

            }


           startNext()
            MMKV.defaultMMKV().putBoolean("checked_install_referrer",true)
        }
    }
}

/*
 * Sets up process-wide state when the application starts: it stores version info and device ids in
 * companion fields, starts a background lookup of the advertising id, and sets up MMKV, Utils,
 * activity lifecycle tracking, Firebase messaging and Adjust. The login token is kept in MMKV
 * under MMKVKey.TOKEN and copied into the companion's token field by initToken, which runs after
 * every write. The order in onCreate matters: MMKV.initialize must come before initToken, and
 * LOG_DEBUG is set from the debuggable flag before initAdjust reads it.
 */
package com.ixlevia.management.may.coco.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.utils.IdUtils
import com.ixlevia.management.may.coco.utils.Utils
import com.ixlevia.management.may.coco.utils.VersionUtils
import com.tencent.mmkv.MMKV
import java.util.UUID

open class App : Application() {

    companion object {
        const val debug = true

        /**
         * Starts true and is replaced in onCreate by the debuggable flag, so only code that runs
         * before that sees the default.
         */
        var LOG_DEBUG: Boolean = true

        /**
         * Assigned only in onCreate because of the private setter; as a lateinit, reading it
         * before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        @JvmName("app") fun getInstance(): App = instance

        var GAID = ""

        var channel = "jfq_2_offer"

        var versionName = "1.0.2"

        var versionCode = 3

        /**
         * Mirrors the token stored under MMKVKey.TOKEN; an empty string means no stored login.
         */
        var token = ""

        var androidID = ""

        /**
         * Stays null until the FCM token task succeeds, and remains null if it fails.
         */
        var idToken: String? = null

        /**
         * Follows the most recent resume or pause of any activity; it starts true, so reads before
         * the first activity report foreground.
         */
        var isForeground = true
        @JvmName("foreground") fun isForeground(): Boolean = isForeground

        fun testMaster() {}

        // the request body reads these in getter form
        @JvmName("channelOf") fun getChannel() = channel
        @JvmName("versionNameOf") fun getVersionName() = versionName
        @JvmName("versionCodeOf") fun getVersionCode() = versionCode
        @JvmName("gaidOf") fun getGAID() = GAID
        @JvmName("androidIdOf") fun getAndroidID() = androidID
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        versionName = VersionUtils.getVersionName(this)
        versionCode = VersionUtils.getVersionCode(this)
        // Runs on its own thread, so onCreate continues without waiting for the advertising id
        // lookup.
        Thread { IdUtils.getGAID(this) }.start()
        // Must run before initToken or any MMKV.defaultMMKV() call below.
        MMKV.initialize(this)
        initToken()

        Utils.init(this)
        instance = this

        // A null from the provider becomes an empty string, so androidID is never null.
        androidID =
            Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        registerLifeCycle()
        initFCM()

        // Environment and log level of Adjust depend on whether the app is debuggable
        LOG_DEBUG =
            applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // Adjust
        initAdjust()
    }

    private fun initAdjust() {
        // A debuggable build gets the sandbox environment with VERBOSE logging; any other build
        // gets production with SUPPRESS.
        val environment = if (LOG_DEBUG) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment).apply {
            setLogLevel(
                if (LOG_DEBUG)
                    LogLevel.VERBOSE else LogLevel.SUPPRESS
            )

            onAttributionChangedListener
        }
        Adjust.initSdk(config)
    }

    private fun initToken() {
        // If the stored value is null, let skips the assignment and token keeps its previous
        // value.
        MMKV.defaultMMKV().getString(MMKVKey.TOKEN, "")?.let {
            token = it
        }
    }

    /**
     * Writes first and then re-reads, so the companion token always matches what is stored.
     */
    fun saveLoginStatus(token: String) {
        MMKV.defaultMMKV().putString(MMKVKey.TOKEN, token)
        initToken()
    }

    fun clearLoginStatus() {
        MMKV.defaultMMKV().putString(MMKVKey.TOKEN, "")
        initToken()
    }

    /**
     * Reads storage directly rather than the cached token; a missing or empty value both count as
     * logged out.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(MMKV.defaultMMKV().getString(MMKVKey.TOKEN, ""))
    }

    private fun registerLifeCycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                isForeground = true
            }

            override fun onActivityPaused(activity: Activity) {
                isForeground = false
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    fun initFCM() {
        // Two listeners are attached: this one stores the result or logs the failure, and the
        // second only logs on success.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            idToken = task.result
            LogUtil.e("idToken= $idToken")
        })
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Log.e("FCM Fetching onSuccess", it)
        }
    }

    @get:JvmName("randomUUID") val randomUUID: String get() = getRandomUUID()

    /**
     * The first call creates a UUID and saves it under "RANDOMUUID"; later calls return that saved
     * value, so it stays the same across launches.
     */
    fun getRandomUUID(): String {
        var randomUUID = java.lang.String.valueOf(MMKV.defaultMMKV().getString("RANDOMUUID", ""))
        if (TextUtils.isEmpty(randomUUID)) {
            randomUUID = UUID.randomUUID().toString()
            MMKV.defaultMMKV().putString("RANDOMUUID", randomUUID)
        }
        return randomUUID
    }

}

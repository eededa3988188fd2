package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import com.ixlevia.management.may.coco.base.App
import java.io.File

/**
 * Device signals sent with each request. Times are epoch milliseconds.
 */
object DevicePropertiesUtils {
    fun isDeveloper(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    /** When the system ("android" package) was first installed, 0 if unknown. */
    fun getFirstInstallTime(): Long = try {
        // Any failure, not just a missing package, gives 0.
        Utils.getApp().packageManager.getPackageInfo("android", 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }

    /** When the device last booted. */
    fun getBootTime(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    fun heart1(): String = App.androidID

    fun heart2(): String = App.instance.getRandomUUID()

    fun heart3(gaid: String): String = gaid

    /**
     * Counts only the packages this app is allowed to see.
     */
    fun packageCount(context: Context): Int = context.packageManager.getInstalledPackages(0).size

    fun sysAppCount(context: Context): Int = context.packageManager.getInstalledPackages(0)
        .count { (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0 }

    /** Size of the data partition in bytes. */
    fun getDiskSize(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    /**
     * Only these four paths are checked.
     */
    fun isRoot(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su")
        .any { File(it).exists() }

    /** Milliseconds since boot. */
    fun getUptime(): Long = SystemClock.elapsedRealtime()
}

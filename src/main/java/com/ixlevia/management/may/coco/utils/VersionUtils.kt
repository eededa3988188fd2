/*
 * Reads this app's own version from its package info.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context

object VersionUtils {
    /**
     * A null versionName gives "".
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Uses the deprecated int versionCode.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

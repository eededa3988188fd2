/*
 * Opens browsers, store pages and other apps through intents, and keeps each task's current step
 * in MMKV.
 */
package com.ixlevia.management.may.coco.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.tencent.mmkv.MMKV

object TaskUtils {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass an application context. Returns false instead of
     * throwing when no app can handle the intent.
     */
    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Opens [url] in the browser. */
    fun jumpBrows(context: Context, url: String?) {
        // A null or empty URL does nothing.
        if (url.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Whether [pkg] is installed. */
    fun checkTargetApp(context: Context, pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Launches [pkg]; false when it has no launcher entry. */
    fun openTargetApp(context: Context, pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        // A package with no launch intent gives false without starting anything.
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return false
        return start(context, intent)
    }

    /** The store page of [pkg]: the market app, else the web page. */
    fun openAppRating(context: Context, pkg: String?) {
        if (pkg.isNullOrEmpty()) return
        // Tries the market app first; if no app takes it, the web page opens instead.
        if (!start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    /**
     * For example, task "12" uses the key "task_step_12"; a null number gives "task_step_null".
     */
    private fun stepKey(no: String?) = "task_step_$no"

    /** The step reached in task [no]; -1 when not started. */
    fun getCurrentTaskStep(no: String?): Int = MMKV.defaultMMKV().getInt(stepKey(no), -1)

    fun setCurrentTaskStep(no: String?, step: Int) {
        MMKV.defaultMMKV().putInt(stepKey(no), step)
    }

    fun clearTaskStatus(no: String?) {
        // Writes -1 instead of removing the key, so a cleared task reads the same as one never
        // started.
        MMKV.defaultMMKV().putInt(stepKey(no), -1)
    }
}

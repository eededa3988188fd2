/*
 * Writes error-level messages to the Android log only while the App companion's LOG_DEBUG flag is
 * true, under a fixed or caller-given tag.
 */
package com.ixlevia.management.may.coco.code.util;

import android.util.Log;

import com.ixlevia.management.may.coco.base.App;

public class LogUtil {

    public static void e(String msg) {
        if (App.Companion.getLOG_DEBUG()) {
            Log.e("xxxxx", msg);
        }
    }

    public static void e(String tag, String msg) {
        if (App.Companion.getLOG_DEBUG()) {
            Log.e(tag, msg);
        }
    }
}

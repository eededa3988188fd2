package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixlevia.management.may.coco.base.App

object IdUtils {
    /**
     * Blocking: asks Google Play services for the advertising id and keeps it in App.GAID. Without
     * Play services App.GAID stays as it was.
     */
    fun getGAID(context: Context) {
        try {
            // A null id leaves App.GAID unchanged. Called on the main thread, this throws, and the
            // catch below leaves App.GAID as it was.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id?.let { App.GAID = it }
        } catch (e: Exception) {
            Log.w("IdUtils", "no advertising id: $e")
        }
    }
}

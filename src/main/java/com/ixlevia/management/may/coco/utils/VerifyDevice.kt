/*
 * Checks whether traffic goes through a VPN or a JVM-level HTTP proxy.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VerifyDevice {
    fun isVpn(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as no VPN.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Also true when the "http.proxyHost" system property is set and non-empty.
     */
    fun isUsingVpnOrProxy(): Boolean =
        isVpn() || !System.getProperty("http.proxyHost").isNullOrEmpty()
}

/*
 * Stand-in for the Dorrezo ad network behind the SDK's core façade (placement catalog fetch,
 * interstitials, offer wall, banners), which can't be had here. It answers "no fill": init fetches an
 * empty catalog and reports success, nothing is ever ready, show/open/load answer the failure
 * callbacks with code 204, banners give no view. The listener, user id, debug and init flags and the
 * catalog lookups are the SDK's own bookkeeping. Callbacks come on the main thread; nothing throws.
 * Kotlin, so that kotlinc compiles it together with the SDK's own classes in src.
 */
package com.dorrezo.space

import android.view.View
import com.dorrezo.space.code.MediationCallbackAdapter
import com.dorrezo.space.code.MediationDispatcher
import com.dorrezo.space.code.PlacementCatalog
import com.dorrezo.space.code.PlacementChecker
import com.dorrezo.space.code.PlacementHolder
import com.dorrezo.space.common.util.ThreadManager
import com.dorrezo.space.common.util.log.DevLog

object Dorrezo {

    interface DorrezoListener {
        fun onInitSuccess()
        fun onInitFailed(error: DorrezoError)
        fun onIconReady(placement: String)
        fun onIconLoadFailed(placement: String, error: DorrezoError)
        fun onIconShowFailed(placementId: String, error: DorrezoError)
        fun onIconClick(placement: String)
        fun onInteractiveOpen(placement: String)
        fun onInteractiveOpenFailed(placementId: String, error: DorrezoError)
        fun onInteractiveClose(placement: String)
        fun onOfferWallOpen(placementId: String)
        fun onOfferWallOpenFailed(placementId: String, error: DorrezoError)
        fun onOfferWallClose(placementId: String)
        fun onGSpaceOpen(placementId: String)
        fun onGSpaceOpenFailed(placementId: String, error: DorrezoError)
        fun onGSpaceClose(placementId: String)
        fun onUserInteraction(placementId: String, interaction: String)
    }

    private const val VERSION = "1.0.0"
    private const val NO_FILL = 204

    @Volatile private var listener: DorrezoListener? = null
    @Volatile private var userId: String? = null
    @Volatile private var init = false

    @JvmStatic fun debug(isDebug: Boolean) = DevLog.setDebug(isDebug)

    @JvmStatic fun getVersion() = VERSION

    @JvmStatic fun isInit() = init

    @JvmStatic fun setListener(dorrezoListener: DorrezoListener?) {
        listener = dorrezoListener
    }

    @JvmStatic fun setUserId(id: String?) {
        userId = id
    }

    /** The network's catalog has no placements; init again fetches and reports again. */
    @JvmStatic fun initSDK(appKey: String?) {
        DevLog.logD("initSDK $appKey")
        PlacementHolder.SingletonHolder.INSTANCE.catalog = PlacementCatalog().apply { placements = HashMap() }
        init = true
        notify({ it.onInitSuccess() }, { it.onInitSuccess() })
    }

    @JvmStatic fun isInterstitialReady(placementId: String?) = isReady(placementId, 0)

    @JvmStatic fun isOfferWallReady(placementId: String?) = isReady(placementId, 1)

    @JvmStatic fun showInterstitial(placementId: String?) {
        val id = placementId.orEmpty()
        val error = noFill(id)
        notify({ it.onInteractiveOpenFailed(id, error) }, { it.onInterstitialOpenFailed(id, error) })
    }

    @JvmStatic fun openOfferWall(placementId: String?) {
        val id = placementId.orEmpty()
        notify({ it.onOfferWallOpenFailed(id, noFill(id)) }, null)
    }

    @JvmStatic fun loadBanner(placementName: String?, adSize: AdSize?) {
        notify(null) { it.onBannerLoadFailed(placementName, noFill(placementName)) }
    }

    @JvmStatic fun isBannerReady(placementName: String?) = false

    @JvmStatic fun showBanner(placementName: String?): View? {
        notify(null) { it.onBannerShowFailed(placementName, noFill(placementName)) }
        return null
    }

    @JvmStatic fun destroyBanner(placementName: String?) {}

    private fun isReady(placementId: String?, type: Int): Boolean {
        if (placementId.isNullOrEmpty()) return false
        val placement = PlacementHolder.SingletonHolder.INSTANCE.catalog?.placements?.get(placementId)
        return PlacementChecker.check(placementId, placement, type) == null && placement!!.ready
    }

    private fun noFill(placementId: String?) = DorrezoError(NO_FILL, "Placement $placementId load no fill")

    /** To the listener, and in mediation mode to the app's mediation callback too. */
    private fun notify(toListener: ((DorrezoListener) -> Unit)?, toMediation: ((MediationCallbackAdapter) -> Unit)?) {
        ThreadManager.getInstance().runOnUiThread {
            listener?.let { toListener?.invoke(it) }
            val adapter = MediationDispatcher.adapter
            if (adapter != null && DorrezoMediation.isMediationMode()) toMediation?.invoke(adapter)
        }
    }
}

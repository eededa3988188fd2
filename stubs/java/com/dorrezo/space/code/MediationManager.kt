/*
 * Stand-in for the Dorrezo ad network's ad loading in mediation mode, which can't be had here:
 * loadAd answers "no fill" (204). The callback holder is the SDK's own bookkeeping.
 * Kotlin, so that kotlinc compiles it together with the SDK's own classes in src.
 */
package com.dorrezo.space.code

import com.dorrezo.space.DorrezoError
import com.dorrezo.space.MediationCallback

class MediationManager {

    @JvmField @Volatile var callback: MediationCallback? = null

    fun loadAd(placement: Placement) {
        MediationDispatcher.dispatchLoadFailed(placement.name,
            DorrezoError(204, "Placement ${placement.name} load no fill"), callback)
    }

    object SingletonHolder {
        @JvmField val INSTANCE = MediationManager()
    }
}

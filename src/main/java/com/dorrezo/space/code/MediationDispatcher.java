/*
 * Routes interstitial load results. The shared static adapter wins when it is set; otherwise the
 * per-call callback runs on the main thread. With neither, the event is dropped.
 */
package com.dorrezo.space.code;

import com.dorrezo.space.DorrezoError;
import com.dorrezo.space.MediationCallback;
import com.dorrezo.space.common.util.ThreadManager;

/**
 * Delivers interstitial load results on the main thread: through the adapter when one is set,
 * otherwise to the given callback.
 */
public final class MediationDispatcher {

    /**
     * A plain static field with no synchronisation, so each dispatch method reads it once into a
     * local and the null check and the call see the same adapter.
     */
    public static MediationCallbackAdapter adapter;

    private MediationDispatcher() {
    }

    public static void dispatchLoaded(String placementName, MediationCallback callback) {
        MediationCallbackAdapter current = adapter;
        if (current != null) {
            current.onInterstitialLoaded(placementName);
        } else if (callback != null) {
            ThreadManager.getInstance().runOnUiThread(() -> callback.onInterstitialLoaded(placementName));
        }
    }

    public static void dispatchLoadFailed(String placementName, DorrezoError error, MediationCallback callback) {
        MediationCallbackAdapter current = adapter;
        if (current != null) {
            current.onInterstitialLoadFailed(placementName, error);
        } else if (callback != null) {
            ThreadManager.getInstance().runOnUiThread(() -> callback.onInterstitialLoadFailed(placementName, error));
        }
    }
}

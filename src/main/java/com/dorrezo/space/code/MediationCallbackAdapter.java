/*
 * Wraps one MediationCallback and forwards each SDK event to the matching method on the main
 * thread through ThreadManager. ThreadManager runs the call at once when already on the main
 * thread, so delivery can happen inside the caller's own call; from other threads it is posted.
 * The lambdas capture the placement name and error as passed.
 */
package com.dorrezo.space.code;

import com.dorrezo.space.DorrezoError;
import com.dorrezo.space.MediationCallback;
import com.dorrezo.space.common.util.ThreadManager;

/**
 * Hands the SDK's mediation events to the app's MediationCallback on the main thread.
 */
public class MediationCallbackAdapter {
    private final MediationCallback mCallback;

    public MediationCallbackAdapter(MediationCallback callback) {
        // Stored without a null check, so a null callback fails only when a forwarded event runs.
        mCallback = callback;
    }

    public void onInitSuccess() {
        ThreadManager.getInstance().runOnUiThread(mCallback::onInitSuccess);
    }

    public void onInterstitialLoaded(String placementName) {
        ThreadManager.getInstance().runOnUiThread(() -> mCallback.onInterstitialLoaded(placementName));
    }

    public void onInterstitialLoadFailed(String placementName, DorrezoError error) {
        ThreadManager.getInstance().runOnUiThread(() -> mCallback.onInterstitialLoadFailed(placementName, error));
    }

    public void onInterstitialOpenFailed(String placementName, DorrezoError error) {
        ThreadManager.getInstance().runOnUiThread(() -> mCallback.onInterstitialOpenFailed(placementName, error));
    }

    public void onBannerLoadFailed(String placementName, DorrezoError error) {
        ThreadManager.getInstance().runOnUiThread(() -> mCallback.onBannerLoadFailed(placementName, error));
    }

    public void onBannerShowFailed(String placementName, DorrezoError error) {
        ThreadManager.getInstance().runOnUiThread(() -> mCallback.onBannerShowFailed(placementName, error));
    }
}

package com.dorrezo.space.code;

import android.text.TextUtils;

import com.dorrezo.space.Dorrezo;

/**
 * Guards the placement APIs: the SDK must be initialised and the name given.
 */
public final class PlacementValidator {

    private PlacementValidator() {
    }

    public static void validate(String placementName, String apiName) {
        // Checked first, so when the SDK is not initialised that is reported even if the name is
        // also empty.
        if (!Dorrezo.isInit()) {
            throw new IllegalStateException(apiName + ": SDK not initialised");
        }
        if (TextUtils.isEmpty(placementName)) {
            throw new IllegalArgumentException(apiName + ": placement name is empty");
        }
    }
}

/*
 * Treats a null, finishing or destroyed activity alike, as one not to touch.
 */
package com.dorrezo.space.common.util;

import android.app.Activity;

public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}

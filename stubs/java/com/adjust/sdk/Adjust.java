// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), an attribution and ad-measurement
// service that can't be had here: every install is organic, and tracked events go to the log.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        listener.onAttributionRead(new AdjustAttribution("Organic", "Organic"));
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && config.logLevel != LogLevel.SUPPRESS) {
            Log.i("Adjust", "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency);
        }
    }
}

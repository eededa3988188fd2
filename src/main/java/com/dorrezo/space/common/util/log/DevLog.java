/*
 * Logs under one tag. Warnings always print; debug and info lines print only after setDebug(true).
 */
package com.dorrezo.space.common.util.log;

import android.util.Log;

/**
 * The SDK's log; debug and info lines only in debug mode (Dorrezo.debug).
 */
public final class DevLog {
    private static final String TAG = "Dorrezo";
    /**
     * Volatile, so a setDebug call on one thread is seen by log calls on others.
     */
    private static volatile boolean sDebug = false;

    private DevLog() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void logD(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void logI(String msg) {
        if (sDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void logW(String msg) {
        Log.w(TAG, msg);
    }
}

package com.dorrezo.space.common.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs at once on the main thread, otherwise posts to it (JS bridge calls come in on their own
     * thread).
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs inline, so the work is done before this method returns.
            runnable.run();
        } else {
            // Each call makes its own Handler, but posts from one thread still run in call order.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

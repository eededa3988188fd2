/*
 * Starts activities from the application context that init stores: browser views, a given activity
 * with a "Url" extra, store links and intent: URIs. Each open method builds an Intent and passes
 * it to start, which adds FLAG_ACTIVITY_NEW_TASK and reports whether any activity took it. init
 * must run before any open call, because start uses mContext.
 */
package com.dorrezo.space.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorrezo.space.common.util.log.DevLog;

import java.net.URISyntaxException;

/**
 * Starts the activities that SDK pages link to, from the application context of the SDK's web
 * views.
 */
public final class IntentManager {
    private static final IntentManager INSTANCE = new IntentManager();
    /**
     * Volatile, because each BaseWebView constructor writes it through init and start may read it
     * on another thread.
     */
    private volatile Context mContext;

    private IntentManager() {
    }

    public static IntentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so no activity is held past its life.
        mContext = context.getApplicationContext();
    }

    public void openBrowser(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openWebView(Class<?> activity, String url) {
        start(new Intent(mContext, activity).putExtra("Url", url));
    }

    public void openGooglePlay(Uri uri) {
        // When the com.android.vending package cannot handle the URI, start returns false and the
        // same URI is retried with any handler.
        if (!start(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"))) {
            start(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void openIntentByUri(Uri uri) {
        try {
            if ("intent".equalsIgnoreCase(uri.getScheme())) {
                // a page may only reach what a browser could
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null);
                // With both the component and the selector cleared, only the intent's action, data
                // and categories decide which activity resolves it.
                intent.setSelector(null);
                start(intent);
            } else {
                start(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (URISyntaxException e) {
            // A malformed intent: URI is logged and nothing is started.
            DevLog.logW("bad intent uri: " + uri);
        }
    }

    private boolean start(Intent intent) {
        try {
            // NEW_TASK is required when an activity is started from a non-activity context such as
            // the application context.
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            DevLog.logW("no activity for " + intent);
            // Only openGooglePlay uses this result; the other callers ignore a failed start.
            return false;
        }
    }
}

package com.dorrezo.space.web;

import android.content.Context;
import android.webkit.WebView;

import com.dorrezo.space.common.util.IntentManager;

/**
 * The WebView of the SDK's pages: JavaScript (for the "sdk" bridge) and DOM storage on.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Every new view re-inits IntentManager, so the pages' links start from the application
        // context.
        IntentManager.getInstance().init(context);
    }
}

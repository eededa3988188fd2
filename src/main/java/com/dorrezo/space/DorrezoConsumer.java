package com.dorrezo.space;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Receives the data of a JS call that a DorrezoContext handles.
 */
public interface DorrezoConsumer {
    /**
     * Receives the WebView of the calling page and the JSON data of the call.
     */
    void apply(WebView webView, JSONObject data);
}

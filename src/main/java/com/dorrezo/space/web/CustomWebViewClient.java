/*
 * Decides which navigations stay in the WebView and which go to IntentManager. Internal schemes
 * and plain http/https stay in the page. nativebrowser and nativewebview links open their "url"
 * query parameter through openBrowser or a new CustomWebViewActivity. play.google.com links go to
 * openGooglePlay, and any other scheme goes to openIntentByUri.
 */
package com.dorrezo.space.web;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrezo.space.common.util.IntentManager;
import com.dorrezo.space.web.activity.CustomWebViewActivity;

public class CustomWebViewClient extends WebViewClient {
    private static final String TAG = "CustomWebViewClient";

    /**
     * Returns true when the link was handed outside and the WebView must not load it.
     */
    private boolean processUrlLoading(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        // Lowercased so that, for example, "HTTPS" matches the comparisons below.
        scheme = scheme.toLowerCase();
        if (scheme.equals("about") ||
                scheme.equals("file") ||
                scheme.equals("blob") ||
                scheme.equals("data") ||
                scheme.equals("javascript") ||
                scheme.equals("chrome")) {
            return false;
        }

        if ("nativebrowser".equals(scheme) || "nativewebview".equals(scheme)) {
            try {
                String url = uri.getQueryParameter("url");
                // An absent or empty url leaves the link to the WebView instead of opening
                // anything.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if ("nativebrowser".equals(scheme)) {
                    IntentManager.getInstance().openBrowser(url);
                } else {
                    IntentManager.getInstance().openWebView(CustomWebViewActivity.class, url);
                }
                return true;
            } catch (Exception e) {
                // On failure, execution falls through to the host and scheme checks below.
                Log.w(TAG, "nativebrowser error", e);
            }
        }

        if (uri.getHost() != null && "play.google.com".equalsIgnoreCase(uri.getHost())) {
            IntentManager.getInstance().openGooglePlay(uri);
            return true;
        }

        // link for http or https should load in webview
        if (scheme.equals("http") || scheme.equals("https")) {
            return false;
        }

        // Every remaining scheme, for example "market" or "intent", is handed to the system.
        IntentManager.getInstance().openIntentByUri(uri);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (processUrlLoading(request.getUrl())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}

/*
 * Owns one BaseWebView and tracks its page state in mStatus. Forwards close, ready and
 * close-button visibility to the BaseJsCallback set through setJsCallback; until one is set, close
 * and dataLoaded do nothing. Pause, resume and back-press are reported through
 * WebUtils.reportWvEvent only after setJsLoaded(true). destroy marks the state DESTROY, which
 * makes available() return false.
 */
package com.dorrezo.space.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.dorrezo.space.code.WebViewCloseCallback;
import com.dorrezo.space.web.utils.WebUtils;

public class BaseWebController {

    public final BaseWebView mWebView;
    private BaseJsCallback mJsCallback;
    public String mUrl;

    // web页面的状态
    public int mStatus = ControllerStatus.INVISIBLE;
    /**
     * Stays false until setJsLoaded is called, and while false the lifecycle methods neither
     * report events nor change mStatus.
     */
    public boolean isJsLoaded = false;
    private boolean isCloseBtnVisible = true;

    public BaseWebController(Context context) {
        mWebView = new BaseWebView(context);
    }

    public void addJavascriptInterface(BaseJsBridge jsBridge) {
        // Page scripts reach the bridge under the global name "sdk", for example
        // sdk.executeM(json).
        mWebView.addJavascriptInterface(jsBridge, "sdk");
    }

    public boolean available() {
        // mWebView is final and assigned in the constructor, so in practice only the DESTROY state
        // makes this false.
        return (mWebView != null) && (mStatus != ControllerStatus.DESTROY);
    }

    public void close() {
        if (mJsCallback != null) {
            mJsCallback.close();
        }
    }

    public void dataLoaded() {
        if (mJsCallback != null) {
            mJsCallback.ready();
        }
    }

    public void destroy() {
        try {
            // The state is set before teardown, so available() turns false even if a later step
            // throws.
            mStatus = ControllerStatus.DESTROY;
            // The clients are detached before the view is destroyed.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
        } catch (Throwable ignored) {
        }
    }

    public BaseWebView getWebView() {
        return mWebView;
    }

    public boolean isCloseVisible() {
        return isCloseBtnVisible;
    }

    public void loadUrl(String url) {
        mUrl = url;
        mWebView.loadUrl(url);
    }

    public void onBackPressed() {
        if (isJsLoaded) {
            WebUtils.reportWvEvent(this, "wv.onBackPress");
        }
    }

    public void onPause(Activity activity) {
        if (isJsLoaded) {
            mStatus = ControllerStatus.PAUSE;
            WebUtils.reportWvEvent(this, "wv.pause");
        }
    }

    public void onResume(Activity activity) {
        if (isJsLoaded) {
            mStatus = ControllerStatus.RESUME;
            WebUtils.reportWvEvent(this, "wv.resume");
        }
    }

    public void setCloseVisible(boolean visible) {
        // The stored value is what isCloseVisible returns later; the callback is told only when it
        // implements WebViewCloseCallback.
        isCloseBtnVisible = visible;
        if (mJsCallback instanceof WebViewCloseCallback) {
            ((WebViewCloseCallback) mJsCallback).setCloseVisible(visible);
        }
    }

    public void setJsCallback(BaseJsCallback jsCallback) {
        mJsCallback = jsCallback;
    }

    public void setJsLoaded(boolean jsLoaded) {
        isJsLoaded = jsLoaded;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        mWebView.setWebChromeClient(webChromeClient);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        mWebView.setWebViewClient(webViewClient);
    }
}

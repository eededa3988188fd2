/*
 * Builds a controller for standalone pages: a bridge with no placement id, the given callback, and
 * CustomWebViewClient to route links. If construction throws, newInstance logs a warning and
 * returns null instead of propagating, so callers must check for null.
 */
package com.dorrezo.space.web;

import android.content.Context;

import com.dorrezo.space.common.util.log.DevLog;

/**
 * 自定义的WebView控制器
 */
public class CustomWebController extends BaseWebController {

    public CustomWebController(Context context, BaseJsCallback jsCallback) {
        super(context);
        final BaseJsBridge jsBridge = new BaseJsBridge(this);
        setJsCallback(jsCallback);
        addJavascriptInterface(jsBridge);
        getWebView().setWebViewClient(new CustomWebViewClient());
    }

    public static CustomWebController newInstance(Context context, BaseJsCallback jsCallback) {
        try {
            return new CustomWebController(context, jsCallback);
        } catch (Throwable throwable){
            DevLog.logW("CustomWebController newInstance error: " + throwable.getLocalizedMessage());
            return null;
        }
    }

}

/*
 * Helpers that push script strings from native code into a WebView, posting each evaluation to the
 * UI thread through ThreadManager. The callback helpers wrap a result in a JSON object and call
 * the named JavaScript function with it as the only argument. reportWvEvent sends an event object
 * to sdk.onMessage. Overloads that take a BaseWebController unwrap its WebView first and do
 * nothing when the controller is null.
 */
package com.dorrezo.space.web.utils;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dorrezo.space.common.util.ThreadManager;
import com.dorrezo.space.common.util.log.DevLog;
import com.dorrezo.space.web.BaseWebController;

import org.json.JSONObject;

public class WebUtils {

    private static final String TAG = "WebUtils";

    private WebUtils() {
    }

    /**
     * The class lock covers only the posting step, because the script runs later on the UI thread.
     * The evaluation result is dropped, since the value callback is null.
     */
    public synchronized static void evaluateJavascript(final WebView webView, final String action) {
        if (webView == null || TextUtils.isEmpty(action)) {
            return;
        }
        ThreadManager.getInstance().runOnUiThread(() -> webView.evaluateJavascript(action, null));
    }

    public synchronized static void evaluateJavascript(BaseWebController controller, String action) {
        if (controller == null || controller.getWebView() == null || TextUtils.isEmpty(action)) {
            return;
        }
        evaluateJavascript(controller.getWebView(), action);
    }

    public static void invokeCallback(final WebView webView, final String callbackId, Object data, final boolean success) {
        if (TextUtils.isEmpty(callbackId)) {
            DevLog.logI(TAG + " invokeJSCallback -- no callbackId provided");
            return;
        }
        try {
            JSONObject result = new JSONObject();
            // Success gives code 0 and failure gives -1. For example, success with data {"a":1}
            // yields {"code":0,"data":{"a":1}}, while a failure yields {"code":-1} with no data
            // key.
            result.put("code", success ? 0 : -1);
            if (success) {
                // JSONObject.put with a null value removes the key, so a success with null data
                // sends only {"code":0}.
                result.put("data", data);
            }
            WebUtils.invokeJSCallback(webView, callbackId, result.toString());
        } catch (Exception e) {
            DevLog.logW(TAG + " Exception in callback to JS: " + e);
        }
    }

    public static void invokeFailed(final BaseWebController controller, String callbackId) {
        if (controller == null) {
            return;
        }
        invokeCallback(controller.getWebView(), callbackId, null, false);
    }

    public static void invokeJSCallback(final WebView webView, final String callbackId, final String args) {
        // For example, callbackId "cb1" with args {"code":0} builds the script cb1({"code":0}).
        String js = String.format("%s(%s)", callbackId, args);
        if (webView != null) {
            WebUtils.evaluateJavascript(webView, js);
        } else {
            DevLog.logW(TAG + " No available WebView to execute js");
        }
    }

    public static void invokeSuccess(BaseWebController controller, String callbackId, Object data) {
        if (controller == null) {
            return;
        }
        invokeCallback(controller.getWebView(), callbackId, data, true);
    }

    public static void reportWvEvent(final BaseWebController controller, String eventName) {
        DevLog.logI(TAG + " reportWvEvent: " + eventName);
        if (controller == null) {
            return;
        }
        // For example, eventName "pageShow" produces sdk.onMessage({ type: "pageShow"}).
        String js = String.format("sdk.onMessage({ type: \"%1s\"})", eventName);
        evaluateJavascript(controller.getWebView(), js);
    }
}

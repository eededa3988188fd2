/*
 * Receives calls from page JavaScript through the object that BaseWebController registers as
 * "sdk", and routes each call by method name to a JsMethodHandler that acts on the owning
 * controller. Unknown methods are answered through WebUtils.invokeFailed with the caller's
 * callback id.
 */
package com.dorrezo.space.web;

import android.webkit.JavascriptInterface;

import com.dorrezo.space.common.util.log.DevLog;
import com.dorrezo.space.web.utils.WebUtils;

import org.json.JSONObject;

public class BaseJsBridge {
    private String mPlacementId = "";
    private final BaseWebController mController;

    public BaseJsBridge(BaseWebController controller) {
        mController = controller;
    }

    public BaseJsBridge(BaseWebController controller, String placementId) {
        mController = controller;
        mPlacementId = placementId;
    }

    @JavascriptInterface
    public void executeM(String jsonString) {
        try {
            DevLog.logI("executeM pid: " + mPlacementId + ", params: " + jsonString);
            JSONObject json = new JSONObject(jsonString);
            // The request must carry a "data" object whose "m" is the method name, and a top-level
            // "cb" callback id; if "data" is missing, the name is empty and the call falls to
            // invokeFailed.
            String method = json.optJSONObject("data") == null ? "" : json.optJSONObject("data").optString("m");
            String callbackId = json.optString("cb");
            JsMethodHandler handler = JsMethods.getJsMethodHandler(method);
            if(handler != null){
                handler.handle(mController, json.optJSONObject("data"), callbackId);
            }else{
                WebUtils.invokeFailed(mController, callbackId);
            }
        } catch (Throwable ignored) {
        }
    }
}

package com.dorrezo.space.web;

import org.json.JSONObject;

/**
 * A native method a page calls through the bridge; it answers the page's callbackId.
 */
public interface JsMethodHandler {
    /**
     * callbackId names the page's pending callback that this call must answer.
     */
    void handle(BaseWebController webController, JSONObject data, String callbackId);
}

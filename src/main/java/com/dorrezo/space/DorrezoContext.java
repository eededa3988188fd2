package com.dorrezo.space;

import android.webkit.WebView;

import com.dorrezo.space.web.BaseWebController;
import com.dorrezo.space.web.JsMethodHandler;
import com.dorrezo.space.web.utils.WebUtils;

import org.json.JSONObject;

/**
 * Context for a webView. This allows complex data to be passed to android, such as listeners
 * and callbacks.
 */
public class DorrezoContext implements JsMethodHandler {
    private DorrezoConsumer mConsumer;
    private WebView mWebView;
    private String mCallbackId;

    @Override
    public void handle(BaseWebController webController, JSONObject jsonObject, String callbackId) {
        // The view and callback id from the latest JS call are kept so that setSuccess or
        // setFailed can answer that call later; a newer call replaces them.
        mWebView = webController.getWebView();
        mCallbackId = callbackId;
        // With no consumer set, the call is recorded but nothing is applied, so the page waits
        // until setSuccess or setFailed is called.
        if (mConsumer != null) {
            mConsumer.apply(webController.getWebView(), jsonObject);
        }
    }


    /**
     * This sets the DorrezoConsumer instance for the context.
     * Data can also be fetched from a webView and sent as JSONObject data to an android
     * developer.
     */
    public void setConsumer(final DorrezoConsumer consumer) {
        mConsumer = consumer;
    }

    /**
     * This answers the most recent handled call. Calling it before any handle() passes a null view
     * and id to WebUtils.
     */
    public void setFailed() {
        WebUtils.invokeCallback(mWebView, mCallbackId, null, false);
    }

    public void setSuccess(final Object value) {
        WebUtils.invokeCallback(mWebView, mCallbackId, value, true);
    }
}

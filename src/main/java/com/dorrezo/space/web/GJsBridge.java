/*
 * Bridge variant that needs a placement id and exposes an extra adSdk method, which does nothing
 * when called.
 */
package com.dorrezo.space.web;

import android.webkit.JavascriptInterface;

public class GJsBridge extends BaseJsBridge {

    public GJsBridge(BaseWebController controller, String placementId) {
        super(controller, placementId);
    }

    @JavascriptInterface
    public void adSdk() {
    }

}

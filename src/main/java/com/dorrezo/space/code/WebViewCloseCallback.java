package com.dorrezo.space.code;

import com.dorrezo.space.web.BaseJsCallback;

/**
 * A page host that also shows or hides its close button when the page asks.
 */
public interface WebViewCloseCallback extends BaseJsCallback {
    /**
     * True shows the close button and false hides it.
     */
    void setCloseVisible(boolean visible);
}

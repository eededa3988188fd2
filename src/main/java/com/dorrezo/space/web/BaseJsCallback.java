package com.dorrezo.space.web;

/**
 * What a page asks of its host: close the page, or report that its data is loaded.
 */
public interface BaseJsCallback {
    /**
     * The page asks its host to close the page.
     */
    void close();

    /**
     * The page reports that its data has loaded.
     */
    void ready();
}

/*
 * Callback interface through which a request delivers its successful response.
 */
package com.ixlevia.management.may.coco.api;

public interface OnRequestListener<T> {
    void success(T response);
}

/*
 * OkHttp interceptor that clears a request's entry from RestApi.requestIdsMap once the request
 * finishes. It removes the entry on success and on ordinary I/O failure. It keeps the entry when
 * the failure message carries the custom repeat-request marker.
 */
package com.ixlevia.management.may.coco.api;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Request.toString is the same key format requestIdsMap uses, so this string must match
        // whatever added the entry.
        String requestKey = request.toString();
        try {
            Response response = chain.proceed(request);
            RestApi.requestIdsMap.remove(requestKey);
            Log.e("REPEAT-REQUEST", "remove(requestKey)2     " + Thread.currentThread().getName());
            return response;
        } catch (IOException e) {
            e.printStackTrace();

            e.printStackTrace();
            // A repeat-request exception belongs to a duplicate call, and the entry still belongs
            // to the original in-flight request, so removing it here would let further duplicates
            // through.
            if (!TextUtils.isEmpty(e.toString()) && e.toString().contains(RestApi.CUSTOM_REPEAT_REQ_PROTOCOL)){
                //重复请求的异常，不需要remove
                Log.e("REPEAT-REQUEST", "remove(requestKey)1     " + Thread.currentThread().getName());
            }else {
                //请求异常时移除请求ID
                RestApi.requestIdsMap.remove(requestKey);
            }
            // Rethrown so the caller still sees the failure after bookkeeping.
            throw e;
        }
    }
}

package com.ixlevia.management.may.coco.api

import com.ixlevia.management.may.coco.base.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login token (App.token) as the request header "token"; before login it is empty.
 */
class AuthInterceptor : Interceptor {
    /**
     * header() replaces any "token" header already on the request, so only one is sent.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("token", App.token).build())
}

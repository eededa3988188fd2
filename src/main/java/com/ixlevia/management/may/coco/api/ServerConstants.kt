package com.ixlevia.management.may.coco.api

object ServerConstants {
    /**
     * Retrofit requires a base URL that ends in "/". Endpoint paths starting with "/" replace any
     * path part of this URL. The system property coco.server, read on each use, overrides it.
     */
    @JvmStatic val BaseURL: String get() = System.getProperty("coco.server", "https://api.service.example/")
    /**
     * The time unit is whatever the HTTP client builder that reads this constant applies.
     */
    const val HTTP_CONNECT_TIMEOUT = 1
}

/*
 * Holds compile-time string constants shared across the app.
 */
package com.ixlevia.management.may.coco

object RKey {

    //隐私策略
    const val PRIVACY_POLICY_URL =    "https://policy.example/home"

    const val CLIENT_ID =  "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
}

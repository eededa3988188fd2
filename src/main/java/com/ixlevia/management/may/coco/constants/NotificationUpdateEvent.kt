/*
 * Holds a nullable redeemCount and a non-null tokenValue, and only the first may be null.
 */
package com.ixlevia.management.may.coco.constants

class NotificationUpdateEvent(
    val redeemCount: String?,
    val tokenValue:String
)

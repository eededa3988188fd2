/*
 * Formats epoch milliseconds as local date and time.
 */
package com.ixlevia.management.may.coco.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimestampUtils {
    /**
     * Uses the default locale and time zone, so one instant reads differently on different
     * devices.
     */
    fun timestampToDateTimeString(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}

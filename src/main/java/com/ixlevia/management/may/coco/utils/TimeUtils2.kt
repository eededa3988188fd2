/*
 * Formats a Unix timestamp string as "yyyy-MM-dd HH:mm" in the default time zone. Ten-digit input
 * counts as seconds and is padded to milliseconds, and non-numeric input throws.
 */
package com.ixlevia.management.may.coco.utils

import java.text.SimpleDateFormat
import java.util.Date

class TimeUtils2 {


    companion object {

        fun stampToDate(time: String): String {
            val timestamp: Long
            val finalTimeString = if (time.length == 10)
                "${time}000"
            else
                time

            val formater = SimpleDateFormat("yyyy-MM-dd HH:mm")
            timestamp = finalTimeString.toLong()
            return formater.format(Date(timestamp))

        }


    }
}

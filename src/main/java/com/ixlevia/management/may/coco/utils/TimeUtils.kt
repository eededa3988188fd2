package com.ixlevia.management.may.coco.utils

object TimeUtils {
    /** Seconds as mm:ss, or hh:mm:ss from one hour up. */
    fun formatSeconds(seconds: Int): String {
        // A negative value shows as 00:00; 59 gives 00:59 and 3725 gives 01:02:05.
        val s = maxOf(seconds, 0)
        return if (s >= 3600) String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }
}

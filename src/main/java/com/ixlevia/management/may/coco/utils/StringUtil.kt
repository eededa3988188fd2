/*
 * Splits a string at its last four characters: one method parses them as an Int, the other returns
 * what comes before them.
 */
package com.ixlevia.management.may.coco.utils

import android.util.Log

object StringUtil {
    fun extractLastFourDigitsAsNumber(input: String): Int? {
        if (input.length < 4) {
            return null
        }
        val lastFourDigits = input.takeLast(4)
        return try {
            lastFourDigits.toInt()
        } catch (e: NumberFormatException) {
            Log.e("xxxxx", "字符串转数字异常")
            null
        }

    }

    fun removeLastFourCharacters(input: String): String {
        // Four characters or fewer give an empty string, e.g. "1234" gives "" while "ab1234" gives
        // "ab".
        return if (input.length > 4) {
            input.dropLast(4)
        } else {
            ""
        }
    }
}

/*
 * Rounds a number to at most two decimal places and drops trailing zeros; if formatting fails, it
 * returns the value's plain string form.
 */
package com.ixlevia.management.may.coco.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberUtils {
    fun format(num: Any): String {
        return try {
            // US symbols keep a dot as the decimal separator whatever the device locale, so
            // 3.14159 gives "3.14".
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            BigDecimal(decimalFormat.format(num)).stripTrailingZeros().toPlainString()

        } catch (e: Exception) {
            e.printStackTrace()
            "$num"
        }
    }
}

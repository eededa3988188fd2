package com.ixlevia.management.may.coco.utils

import java.math.BigDecimal
import java.text.DecimalFormat

object NumberUtils {
    fun format(num: Any): String {
        return try {
            val decimalFormat = DecimalFormat("#.##")
            BigDecimal(decimalFormat.format(num)).stripTrailingZeros().toPlainString()

        } catch (e: Exception) {
            e.printStackTrace()
            "$num"
        }
    }
}

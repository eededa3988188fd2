package com.ixlevia.management.may.coco.utils

import java.util.Calendar

/**
 * Display values for the date picker.
 */
object MonthUtils {
    private val months = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    /** The month before [month] (1-12) and [month] itself. */
    fun getMonthEn(month: Int): Array<String> =
        arrayOf(months[(month + 10) % 12], months[(month + 11) % 12])

    fun getAllMonthEn(): Array<String> = months.copyOf()

    /** "01" up to the last day of [month] (1-12) in [year]. */
    fun getDays(month: Int, year: Int): Array<String> {
        // clear() drops the current time fields. The Calendar month is 0-based, and day 1 avoids
        // overflowing into the next month.
        val c = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // February of a leap year gives "01" to "29".
        return Array(c.getActualMaximum(Calendar.DAY_OF_MONTH)) { String.format("%02d", it + 1) }
    }

    /** This year first, then the hundred before it. */
    fun getYears(): Array<String> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // 101 entries, from this year down to 100 years back.
        return Array(101) { (year - it).toString() }
    }
}

/*
 * Formats the last day of the month that lies a given number of months from now as the day number,
 * the short English month name and the year, separated by spaces.
 */
package com.obbeza.presto.deals.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun lastDayOfNMonth(addMonth:Int = 0): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Pinning day 1 before shifting keeps the month change from overflowing on the 31st into
        // the following month; lenient Calendar carries month index 13 into index 1 of the next
        // year.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + addMonth)
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
        val year = calendar.get(Calendar.YEAR)
        return "$lastDay $month $year"
    }
}

/*
 * Turns an epoch-millisecond timestamp into a localized "N units ago" label by measuring its gap
 * from the current clock and using the largest unit that the gap exceeds.
 */
package com.dorredex.fwalert.helper

import android.content.Context
import com.dorredex.fwalert.R
import java.util.Date

object DateTimeHelper {
    private const val minute: Long = 60 * 1000
    private const val hour: Long = minute * 60
    private const val day: Long = hour * 24
    /**
     * A month is 31 days and a year 372 days, so counts run low: a 365-day gap gives 365 / 31 = 11
     * months, not 1 year.
     */
    private const val month: Long = day * 31
    private const val year: Long = day * 372

    fun getReadableRelativeTimeString(context: Context, timestamp: Long): String {
        val diff = Date().time - timestamp

        // The comparisons are strict, so a gap of exactly 60000 ms still gives the seconds label,
        // as does a future timestamp with its negative gap.
        return if (diff > year) {
            (diff / year).toString() + " " + context.getString(R.string.years_ago)
        } else if (diff > month) {
            (diff / month).toString() + " " + context.getString(R.string.months_ago)
        } else if (diff > day) {
            (diff / day).toString() + " " + context.getString(R.string.days_ago)
        } else if (diff > hour) {
            (diff / hour).toString() + " " + context.getString(R.string.hours_ago)
        } else if (diff > minute) {
            (diff / minute).toString() + " " + context.getString(R.string.minutes_ago)
        } else {
            context.getString(R.string.few_seconds_ago)
        }
    }
}

/*
 * Top-level helpers that build a list of manufacture years and convert between epoch milliseconds,
 * seconds and date strings through the formatters held on DateTimeUtils. The conversions wrapped
 * in try swallow any exception and return an empty string or 0.
 */
package com.selrino.provider.utils

import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getManufactureYearsList(): ArrayList<String> {
    // Starts one year ahead of the current year and counts down to 1950 inclusive, so for current
    // year Y the list runs newest-first from Y+1.
    var year: Int = Calendar.getInstance().get(Calendar.YEAR) + 1
    val manufactureYears = ArrayList<String>()
    while (year > 1949) {
        manufactureYears.add(year.toString())
        year--
    }
    return manufactureYears
}

// Date-only representation of the calendar's time
fun Calendar.toDate(): String = DateTimeUtils.onlyDateFormatter.format(time)

// Millis to ISO date-time, empty on failure
fun Long.toDateFormat(): String {
    return try {
        DateTimeUtils.isoDateTimeFormatter.format(Date(this))
    } catch (ex: Exception) {
        return ""
    }
}

// ISO date-time to millis, 0 on failure
fun String?.toMillis(): Long {
    return try {
        DateTimeUtils.isoDateTimeFormatter.parse(this).time
    } catch (ex: Exception) {
        return 0
    }
}

fun Long.toMinutes(): String {
    // The receiver is in seconds and is truncated, so 150 gives "2".
    return TimeUnit.SECONDS.toMinutes(this).toString()
}

/**
 * The receiver is in milliseconds and hours are not wrapped at 24, so 3,725,000 gives 01:02:05.
 */
fun Long.toTimeFormat(): String {
    return try {
        String.format(
            Locale.ENGLISH,
            "%02d:%02d:%02d",
            (this / (1000 * 60 * 60)).toInt(),
            (this / (1000 * 60) % 60).toInt(),
            (this / 1000 % 60).toInt()
        )
    } catch (ex: Exception) {
        return ""
    }
}

// ISO date-time to track-and-trace slash format, empty on failure
fun String?.toDateFormat(): String {
    return try {
        DateTimeUtils.trackAndTraceSlashFormatter.format(DateTimeUtils.isoDateTimeFormatter.parse(this))
    } catch (ex: Exception) {
        return ""
    }
}

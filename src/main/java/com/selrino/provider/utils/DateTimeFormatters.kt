package com.selrino.provider.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The formats behind the date extensions of DateTimeUtils.kt. English digits and AM/PM in every
 * app language. SimpleDateFormat is not thread-safe: use these from one thread at a time.
 */
object DateTimeUtils {

    // Registration dates, e.g. "2024-05-31"
    val onlyDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // Server date-times, e.g. "2024-05-31T14:05:00+03:00"
    val isoDateTimeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH)

    // Request and receipt dates on screen, e.g. "31/05/2024 02:05 PM"
    val trackAndTraceSlashFormatter = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
}

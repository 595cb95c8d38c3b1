/*
 * Holds shared, lazily built date and time patterns, such as "MMMM d" giving "March 5" in an
 * English locale.
 */
package com.calsadex.j365.util

import java.time.format.DateTimeFormatter

object DateFormatters {

    val monthDayFormatter by lazy {
        DateTimeFormatter.ofPattern("MMMM d")
    }

    val monthDayYearFormatter by lazy {
        DateTimeFormatter.ofPattern("MMMM d, yyyy")
    }

    val timeFormatter by lazy {
        DateTimeFormatter.ofPattern("h:mm a")
    }

    const val NUM_MONTHS_IN_A_YEAR = 12
    const val NUM_DAYS_IN_A_WEEK = 7
}

/*
 * Converts dates and date-times to and from ISO text, such as 2024-03-05, and names a fixed leap
 * year.
 */
package com.calsadex.j365.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object DateUtil {
    /**
     * This is a leap year, so building February 29 in it succeeds.
     */
    val leapYear = 1976
    fun toString(localDate: LocalDate): String {
        return DateTimeFormatter.ISO_DATE.format(localDate)
    }

    fun toString(localDate: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(localDate)
    }

    fun fromString(localDate: String): LocalDate {
        return LocalDate.from(DateTimeFormatter.ISO_DATE.parse(localDate))
    }
}

/*
 * Converts between dates and entry titles made of the English month name, the two-digit day of
 * month and the year as rendered by NumberToWords, joined by hyphens. generateTitle and
 * generateTitleNoYear share the month and day helpers. parseDate splits a title on hyphens and
 * runs each piece through its matching parse helper, with WordsToNumber reading the year piece
 * back.
 */
package com.calsadex.j365.util

import java.time.LocalDate
import java.time.Month
import java.util.Locale

object TitleGenerator {

    fun generateTitle(date: LocalDate): String {
        return "${generateMonthString(date)}-${generateDayString(date)}-${generateYearString(date)}"
    }

    fun generateTitleNoYear(date: LocalDate): String {
        return "${generateMonthString(date)}-${generateDayString(date)}"
    }

    @Throws(java.lang.IllegalArgumentException::class)
    fun parseDate(title: String): LocalDate {
        // dropLastWhile removes trailing empty pieces left by a trailing hyphen. Only pieces 0 to
        // 2 are read afterwards, and a title with fewer than three pieces ends in an index
        // exception.
        val pieces = title.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val month = parseMonth(pieces[0])
        val day = parseDay(pieces[1])
        val year = parseYear(pieces[2])
        // LocalDate.of rejects a day the month lacks, such as February-30, with a
        // DateTimeException.
        return LocalDate.of(year.toInt(), month, day)
    }

    private fun generateMonthString(date: LocalDate): String {
        return when(date.month) {
            Month.JANUARY -> "January"
            Month.FEBRUARY -> "February"
            Month.MARCH -> "March"
            Month.APRIL -> "April"
            Month.MAY -> "May"
            Month.JUNE -> "June"
            Month.JULY -> "July"
            Month.AUGUST -> "August"
            Month.SEPTEMBER -> "September"
            Month.OCTOBER -> "October"
            Month.NOVEMBER -> "November"
            Month.DECEMBER -> "December"
            else -> throw IllegalArgumentException("Wat")
        }
    }

    private fun generateDayString(date: LocalDate): String {
        // Locale.US keeps the digits ASCII, and %02d pads single digits, so day 7 becomes 07.
        return String.format(Locale.US, "%02d", date.dayOfMonth)
    }

    private fun generateYearString(date: LocalDate): String {
        return NumberToWords.convert(date.year.toLong())
    }

    @Throws(IllegalArgumentException::class)
    private fun parseMonth(month: String): Int {
        return when (month) {
            "January" -> 1
            "February" -> 2
            "March" -> 3
            "April" -> 4
            "May" -> 5
            "June" -> 6
            "July" -> 7
            "August" -> 8
            "September" -> 9
            "October" -> 10
            "November" -> 11
            "December" -> 12
            else -> throw IllegalArgumentException("Wat")
        }
    }

    private fun parseDay(day: String): Int {
        // This accepts the zero-padded day from generateDayString, since 07 parses to 7.
        // Non-digits throw NumberFormatException, which is a subclass of IllegalArgumentException.
        return Integer.parseInt(day)
    }

    @Throws(IllegalArgumentException::class)
    private fun parseYear(year: String): Long {
        return WordsToNumber.convert(year)
    }

}

/*
 * Helpers that turn LocalDate values into display and API strings and back, plus same-day checks.
 * Text patterns follow the default locale, and the string conversions cross between the system
 * zone and UTC.
 */
package com.elnorex.byos.ui.common

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

fun LocalDate.formatToDayMonth(): String {
    return this.format(
        DateTimeFormatter
            .ofPattern("d MMM")
    )
}

fun LocalDate.formatToWeekDayMonth(): String {
    val formatted =  this.format(
        DateTimeFormatter
            .ofPattern("EEEE, d MMM")
    )
    // Some locales give lowercase weekday names, so the first letter is capitalized.
    return formatted.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase() else it.toString()
    }
}

fun LocalDate.formatToDay(): String {
    return this.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase() else it.toString()
    }
}

fun LocalDate.formatToYearMonthDay(): String {
    return this.format(
        DateTimeFormatter
            .ofPattern("yyyy-MM-dd")
    )
}

/**
 * This is the ISO weekday number, not the day of the month: Monday gives "1" and Sunday gives "7".
 */
fun LocalDate.formatToDayNumber(): String = this.dayOfWeek.value.toString()

fun LocalDate.isToday(): Boolean = this.atStartOfDay().isEqual(LocalDate.now().atStartOfDay())

/**
 * Parses an ISO instant and moves it into the system zone, which can shift the date by a day.
 */
fun String.toLocalDate(): LocalDate =
    Instant.from(DateTimeFormatter.ISO_INSTANT.parse(this))
        .atZone(ZoneId.systemDefault()).toLocalDate()

fun LocalDate.isSameDay(other: LocalDate) =
    year == other.year && month == other.month && dayOfMonth == other.dayOfMonth

/**
 * Takes midnight of the date in UTC, so the time part is always T00:00:00.000Z.
 */
fun LocalDate.toUtcString(): String {
    return atStartOfDay().atZone(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
}

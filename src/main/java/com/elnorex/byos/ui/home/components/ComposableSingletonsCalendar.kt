/*
 * Holds two composable lambdas that render the Calendar and Day components with fixed sample data.
 * Every date comes from LocalDate.now() inside the lambda body, so the rendered days move with the
 * device clock each time the lambda composes.
 */
package com.elnorex.byos.ui.home.components

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal object ComposableSingletonsCalendar {
    val calendarPreview: @Composable () -> Unit = @Composable {
        // Seven consecutive days starting today alternate between booked and unbooked, so both day
        // states appear side by side in one row of data.
        Calendar(
            dates = listOf(
                CalendarData(date = LocalDate.now(), hasBooking = true),
                CalendarData(date = LocalDate.now().plusDays(1), hasBooking = false),
                CalendarData(date = LocalDate.now().plusDays(2), hasBooking = true),
                CalendarData(date = LocalDate.now().plusDays(3), hasBooking = false),
                CalendarData(date = LocalDate.now().plusDays(4), hasBooking = true),
                CalendarData(date = LocalDate.now().plusDays(5), hasBooking = false),
                CalendarData(date = LocalDate.now().plusDays(6), hasBooking = true),
            ),
        )
    }

    val dayPreview: @Composable () -> Unit = @Composable {
        Day(
            data = CalendarData(date = LocalDate.now(), hasBooking = true),
            selected = true,
        )
    }
}

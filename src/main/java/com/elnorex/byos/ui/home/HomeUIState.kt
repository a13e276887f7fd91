/*
 * Holds the home screen's immutable state in one data class: header data, calendar entries with a
 * selected index, zone and team-desk occupation, the current booking, in-progress flags and action
 * flags.
 */
package com.elnorex.byos.ui.home

import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.TeamDeskOccupation
import com.elnorex.byos.domain.model.ZoneOccupation
import com.elnorex.byos.ui.home.components.CalendarData

/**
 * Only headerData, zoneOccupation and teamDeskOccupation need values at construction.
 * selectedCalendarIndex defaults to 0 even while calendarDataList is empty, so reading the
 * selected entry needs a bounds check.
 */
data class HomeUIState(
    val headerData: HeaderData,
    val calendarDataList: List<CalendarData> = emptyList(),
    val selectedCalendarIndex: Int = 0,
    val zoneOccupation: ZoneOccupation,
    val teamDeskOccupation: TeamDeskOccupation,
    val headerInfo: String = "",
    val booking: Booking? = null,
    val bookingSeatInfo: String = "",
    val refreshing: Boolean = false,
    val loading: Boolean = false,
    val isBookingDesk: Boolean = false,
    val isAcceptingRandomBooking: Boolean = false,
    val isCancelling: Boolean = false,
    val isCheckingIn: Boolean = false,
    val isReloadingCalendar: Boolean = false,
    val actionGoToHome: Boolean = false,
    val actionBookADesk: List<Occupation>? = null,
    val actionShowBookingAlert: Boolean = false,
    val actionShowCancelBooking: Boolean = false,
    val actionShowCheckIn: Boolean = false,
    val actionShowCheckInDateError: Boolean = false,
    val hasError: Boolean = false,
    val showMap: Boolean = false,
)

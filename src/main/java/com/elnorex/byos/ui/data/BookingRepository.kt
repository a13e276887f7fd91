/*
 * Holds booking data in one injected singleton. Each field is a plain var that callers read and
 * overwrite directly, with no change notification.
 */
package com.elnorex.byos.ui.data

import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.home.components.CalendarData
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This repository is to pass the data into the UI
 */
@Singleton
class BookingRepository
    @Inject
    constructor() {
        var occupationList: List<Occupation> = listOf()
        var calendarDataList: List<CalendarData> = listOf()
        // Starts null, so readers must handle the case where no date is set.
        var bookingDateSelected: LocalDate? = null
        var booking: Booking? = null
        var teamDeskMembers: List<User> = mutableListOf()
    }

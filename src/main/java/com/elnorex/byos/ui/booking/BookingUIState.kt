/*
 * Holds one snapshot of the booking screen's state: the office, floor and zone lists with indexes
 * into them, the chosen date and its occupations, availability and the picked seat or team desk,
 * loading flags, and flags for navigation or errors. Because it is a data class, its properties
 * supply equality and copy.
 */
package com.elnorex.byos.ui.booking

import com.elnorex.byos.domain.model.Availability
import com.elnorex.byos.domain.model.Floor
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.domain.model.Zone
import java.time.LocalDate

/**
 * The lists, date, the three indexes and availability have no defaults, so every caller must give
 * them. A fresh state starts with loadingInitialData true, the other loading flags false, both
 * selection indexes null, and the TAB_HOT_DESK tab selected.
 */
data class BookingUIState(
    val occupationList: List<Occupation>,
    val selectedDate: LocalDate,
    val offices: List<Office>,
    val floors: List<Floor>,
    val zones: List<Zone>,
    val showFloorSelection: Boolean = false,
    val showZoneSelection: Boolean = false,
    val officeIndex: Int,
    val floorIndex: Int,
    val zoneIndex: Int,
    val availability: Availability,
    val availableSeatSelectedIndex: Int? = null,
    val availableTeamDeskIndex: Int? = null,
    val selectorTypeTabSelected: Int = TAB_HOT_DESK,
    val enableConfirmButton: Boolean = false,
    val teamDeskMembersSelected: List<User> = emptyList(),
    val scrollToSelectedDate: Boolean = false,
    val loadingInitialData: Boolean = true,
    val loadingAvailability: Boolean = false,
    val loadingDates: Boolean = false,
    val loadingDoBooking: Boolean = false,
    val goToHomeAfterConfirmation: Boolean = false,
    val goToSelectTeamMembers: Boolean = false,
    val actionShowMinMembersError: Boolean = false,
    val genericError: Boolean = false,
    val goToSeatMap: GoToSeatMap? = null,

    )

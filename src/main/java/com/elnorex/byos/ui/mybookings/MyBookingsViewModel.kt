/*
 * Drives a bookings list screen by fetching the user's bookings, attaching each one's office,
 * floor and zone, sorting them by date and publishing the result through _uiState.
 * onBookingOptionsSelected stores the chosen booking and opens the bottom sheet. The check-in, map
 * and cancel actions then act on that stored booking, so it must be called before onCheckIn,
 * onCancelBookingAccepted or onCheckInAccepted. Cancel and check-in pick a zone or team-desk
 * request, reload the list on success, and on failure log the error and set genericError.
 */
package com.elnorex.byos.ui.mybookings

import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Floor
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.TeamDesk
import com.elnorex.byos.domain.model.Zone
import com.elnorex.byos.ui.common.BYViewModel
import com.elnorex.byos.ui.common.isSameDay
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyBookingsViewModel @Inject constructor(
    private val byosRepository: ByosRepository,
    private val crashLogger: CrashLogger
) : BYViewModel<MyBookingsUIState>() {

    /**
     * Written only by onBookingOptionsSelected and read by the check-in and cancel handlers, so
     * reading it before any selection throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedBookingData: BookingCardData

    fun init() {
        loadBookings()
    }

    private fun loadBookings() {
        // getBookings clears loading whether the fetch succeeds or fails.
        _uiState.value = _uiState.value.copy(loading = true)
        getBookings()
    }

    private fun getBookings() {
        viewModelScope.launch {
            // Shared by the initial load, refresh, cancel and check-in, so success resets all four
            // progress flags together with the new list.
            byosRepository.getBookings()
                .onSuccess { bookings ->
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        cancelingBooking = false,
                        doingCheckIn = false,
                        bookings = getBookingsData(bookings)
                    )
                }
                .onFailure {
                    crashLogger.logException(it)
                    // The copy leaves the bookings field untouched, so a failed reload keeps
                    // showing the previous list.
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        cancelingBooking = false,
                        doingCheckIn = false,
                        genericError = true
                    )
                }
        }
    }

    /**
     * A booking with both zoneId and teamDesk takes its zone from the zone lookup and its office
     * and floor from the team desk. The result is sorted in ascending order by booking date.
     */
    private fun getBookingsData(bookingsList: List<Booking>) =
        bookingsList.map {
            var floor: Floor? = null
            var office: Office? = null
            var zone: Zone? = null
            it.zoneId?.let { zoneId ->
                zone = byosRepository.getZone(zoneId)
                floor = zone?.floor
                office = zone?.office
            }
            // A team desk booking takes its office and floor from the team desk
            it.teamDesk?.let { td ->
                val teamDesk: TeamDesk? = byosRepository.getTeamDesk(td.teamDeskId)
                // When a booking has both, the team desk values replace those from the zone; a team
                // desk that is not found keeps them.
                office = teamDesk?.office ?: office
                floor = teamDesk?.floor ?: floor
            }
            // The !! operators require every booking to resolve an office and a floor from its
            // zone or team desk, otherwise NullPointerException is thrown while building the list.
            BookingCardData(
                booking = it,
                office = office!!,
                floor = floor!!,
                zone = zone
            )
        }.sortedBy { bookingData ->
            bookingData.booking.date
        }

    override fun initUIStateValue() = MyBookingsUIState()

    fun onRefresh() {
        // Both outcomes of getBookings clear refreshing, so the spinner always stops.
        _uiState.value = _uiState.value.copy(refreshing = true)
        getBookings()
    }

    fun onBookingOptionsSelected(bookingData: BookingCardData) {
        selectedBookingData = bookingData
        // A booking can be cancelled only until it is checked in. optionCheckIn is always true;
        // onCheckIn checks the date instead.
        val canCancel = !bookingData.booking.isCheckedIn
        _uiState.value = _uiState.value.copy(
            showBottomSheet = true,
            currentBooking = bookingData.booking,
            optionMap = true,
            optionCancel = canCancel,
            optionCheckIn = true
        )
    }

    fun onCheckIn() {
        val todayDate = LocalDate.now()
        // isSameDay compares today with the booking's date, so a booking dated tomorrow raises the
        // date error flag. Either flag only signals the UI, and the check-in request itself is
        // sent by onCheckInAccepted.
        if (todayDate.isSameDay(selectedBookingData.booking.date!!)) {
            _uiState.value = _uiState.value.copy(actionShowCheckIn = true)
        } else {
            _uiState.value = _uiState.value.copy(actionShowCheckInDateError = true)
        }
    }

    fun onViewMap() {
        _uiState.value = _uiState.value.copy(showBottomSheet = false, actionGoToSeatMap = true)
    }

    fun onCancel() {
        // This only requests a confirmation, and the cancellation request is sent by
        // onCancelBookingAccepted.
        _uiState.value = _uiState.value.copy(actionShowCancelBooking = true)
    }

    fun onCancelBookingAccepted() {

        // The sheet is closed and the progress flag is set before the request starts.
        _uiState.value = _uiState.value.copy(showBottomSheet = false, cancelingBooking = true)
        val booking = selectedBookingData.booking
        viewModelScope.launch {

            // Nothing to cancel when the booking has neither a seat nor a team desk
            val result = booking.seat?.let { byosRepository.cancelBookingZone(booking.bookingId) } ?: booking.teamDesk?.let { byosRepository.cancelBookingTeamDesk(booking.bookingId) } ?: return@launch

            result.onSuccess {
                    // The reload clears cancelingBooking in the same state update that delivers
                    // the new list.
                    getBookings()
                }
                .onFailure {
                    crashLogger.logException(it)
                    _uiState.value = _uiState.value.copy(
                        cancelingBooking = false,
                        genericError = true
                    )
                }
        }
    }

    fun onCheckInAccepted() {

        _uiState.value = _uiState.value.copy(showBottomSheet = false, doingCheckIn = true)
        val booking = selectedBookingData.booking
        viewModelScope.launch {

            // The request is chosen the same way as in cancellation: a seat means a zone check-in,
            // otherwise a team desk means a team-desk check-in.
            val result = booking.seat?.let { byosRepository.checkInZone(booking.bookingId) } ?: booking.teamDesk?.let { byosRepository.checkInTeamDesk(booking.bookingId) } ?: return@launch
            result.onSuccess {
                    getBookings()
                }
                .onFailure {
                    crashLogger.logException(it)
                    _uiState.value = _uiState.value.copy(
                        doingCheckIn = false,
                        genericError = true
                    )
                }
        }
    }
}

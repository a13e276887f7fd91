/*
 * Drives the desk booking screen: a chain of coroutines loads the current user, the last booked
 * seat and floor, the offices and the profile, then picks an office, floor, zone and date and
 * fetches that date's availability. Office, floor and zone changes reload the zone's occupation
 * dates, which pick a date, which in turn reloads availability, so each step reads indices written
 * into the UI state by the step before. BookingRepository holds the state shared with other
 * screens: the selected date, occupation and calendar lists, team desk members and the created
 * booking. init must run first, because the lateinit fields it sets are read by the later
 * handlers. Confirming creates either a seat booking or a team desk booking, depending on the
 * selected tab.
 */
package com.elnorex.byos.ui.booking

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.domain.model.Availability
import com.elnorex.byos.domain.model.ID_USER_DEFAULT
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.Profile
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.common.BYViewModel
import com.elnorex.byos.ui.common.formatToYearMonthDay
import com.elnorex.byos.ui.common.isSameDay
import com.elnorex.byos.ui.data.BookingRepository
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each handler builds the next screen state with copy on _uiState, so fields it does not name keep
 * their previous values.
 */
class BookingViewModel @Inject constructor(
    private val byosRepository: ByosRepository,
    private val bookingRepository: BookingRepository,
    private val userPreferences: UserPreferences,
    private val crashLogger: CrashLogger
) : BYViewModel<BookingUIState>() {

    /**
     * Set only by a successful getOffices or getProfile call. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offices: List<Office>
    private lateinit var profile: Profile
    /**
     * Read once from preferences in init and not refreshed after a booking. They only choose the
     * preselected seat and floor.
     */
    private lateinit var lastSeatBooked: String
    private lateinit var lastFloorBooked: String
    /**
     * Read by onOccupationSelected whenever the date changes, so that handler depends on init
     * having reached this assignment.
     */
    private lateinit var user: User

    override fun initUIStateValue(): BookingUIState {
        // Placeholder initial values - init() will populate the real data
        return BookingUIState(
            occupationList = emptyList(),
            selectedDate = LocalDate.now(),
            offices = emptyList(),
            floors = emptyList(),
            zones = emptyList(),
            officeIndex = 0,
            floorIndex = 0,
            zoneIndex = 0,
            availability = Availability(emptyList(), emptyList())
        )
    }


    /**
     * The steps run in order inside one coroutine. first() suspends until each preference flow
     * emits, and the profile is requested only after the offices arrive.
     */
    fun init() {
        viewModelScope.launch {
            // The current user gets the fixed id ID_USER_DEFAULT, so onConfirmBooking can drop this
            // entry from team desk attendees while the member list still counts it.
            user = userPreferences.userData.first().let { userData ->
                User(
                    id = ID_USER_DEFAULT,
                    name = userData.displayName,
                    givenName = "",
                    surName = "",
                    isSelectable = true,
                    email = userData.mail
                )
            }
            // Every init restarts the team desk selection with only the current user.
            // onConfirmBooking needs at least two members for a team desk.
            bookingRepository.teamDeskMembers = mutableListOf(user)
            lastSeatBooked = userPreferences.lastSeatBooked.first()
            lastFloorBooked = userPreferences.lastFloorBooked.first()
            // On an error, offices stays unset and no profile is requested, so the screen only
            // shows genericError.
            when (val result = byosRepository.getOffices()) {
                is Result.Success -> {
                    offices = result.data
                    loadProfile()
                }
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    _uiState.value = _uiState.value.copy(genericError = true)
                }
            }
        }
    }

    /**
     * Launched after offices has been assigned, which processLoadedData needs along with profile.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            when (val result = byosRepository.getProfile()) {
                is Result.Success -> {
                    profile = result.data
                    processLoadedData(offices, profile)
                }
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    _uiState.value = _uiState.value.copy(genericError = true)
                }
            }
        }
    }

    /**
     * Chooses the profile's assigned office and its default floor, then the first zone of that
     * floor. The date comes from the repository's stored date, or else from the first occupation
     * without a booking.
     */
    private fun processLoadedData(offices: List<Office>, profile: Profile) {
        val assignedOffice = getAssignedOffice()!!
        val defaultFloorIndexSelected = getDefaultFloorIndexSelected(assignedOffice)
        val floors = assignedOffice.floors
        val floor = floors[defaultFloorIndexSelected]
        val zones = floor.zones

        // Example: with no stored date and occupations [Mon booked, Tue free], the date is Tue.
        // first() inside the helper throws on an empty occupation list.
        val dateSelected = bookingRepository.bookingDateSelected ?: getFirstSelectableOccupation(bookingRepository.occupationList).date
        // A stored date that is not in the list falls back to the first selectable occupation.
        val optionalOccupation = bookingRepository.occupationList.find { it.date.isSameDay(dateSelected) }
        val occupationSelected = optionalOccupation ?: getFirstSelectableOccupation(bookingRepository.occupationList)

        // scrollToSelectedDate stays true until the UI calls onScrollComplete.
        _uiState.value = _uiState.value.copy(
            occupationList = bookingRepository.occupationList,
            offices = offices,
            floors = floors,
            zones = zones,
            officeIndex = offices.indexOf(assignedOffice),
            floorIndex = floors.indexOf(floor),
            zoneIndex = 0,
            scrollToSelectedDate = true,
            loadingInitialData = false
        )
        // Must come after the state update, because onOccupationSelected reads the zone and floor
        // ids from _uiState.
        onOccupationSelected(occupationSelected)
    }

    /**
     * Null when the profile has no officeId. The office is looked up through byosRepository, not
     * in the offices field.
     */
    private fun getAssignedOffice(): Office? {
        return profile.officeId?.let { officeId ->
            byosRepository.getOffice(officeId)
        }
    }

    /**
     * Example: bookingAtThisDate flags [true, true, false] give the third item. If all are true,
     * the first item is returned.
     */
    private fun getFirstSelectableOccupation(occupations: List<Occupation>): Occupation {
        // first selectable occupation to return is the first one without a booking
        return occupations.firstOrNull { !it.bookingAtThisDate } ?: occupations.first()
    }

    /**
     * The offices lookup happens before the equality check, so an out-of-range index throws even
     * when it equals the current one. Picking the current office again does nothing.
     */
    fun onOfficeSelected(officeIndex: Int) {
        val currentOfficeSelectedIndex = _uiState.value.officeIndex
        val officeSelected = _uiState.value.offices[officeIndex]
        if (currentOfficeSelectedIndex != officeIndex) {
            //is the user is in his assigned office or not
            userIsInHisAssignedOffice(officeSelected)

            // The new office must have at least one floor, and that floor at least one zone. Floor
            // 0 and zone 0 become the selection, and the seat selection is cleared to -1.
            val zones = officeSelected.floors[0].zones
            val zone = zones[0]
            val zoneIndexDefaultSelected = zones.indexOf(zone)
            _uiState.value = _uiState.value.copy(
                floors = officeSelected.floors,
                zones = officeSelected.floors[0].zones,
                officeIndex = officeIndex,
                floorIndex = 0,
                zoneIndex = zoneIndexDefaultSelected,
                availableSeatSelectedIndex = -1
            )
            loadDates(zone.zoneId)
        }
    }

    /**
     * Example: for seats [A, B, C] with B booked last, the result is 1. If the last seat is
     * missing, or availableSeats is null, the result is 0, even for an empty list.
     */
    private fun getDefaultSeatIndexSelected(availability: Availability): Int {
        return if (availability.availableSeats != null) {
            val availableSeats = availability.availableSeats
            val lastBookedSeatIndex = availableSeats.indexOfFirst { seat -> seat.seatId == this.lastSeatBooked }
            if (lastBookedSeatIndex != -1) lastBookedSeatIndex else 0
        } else 0
    }

    /**
     * Order of preference: the floor booked last, then the office's defaultFloorId, then index 0.
     * Example: floors [F1, F2] with default F2 and no match for the last floor give 1.
     */
    private fun getDefaultFloorIndexSelected(office: Office): Int {
        val floorList = office.floors
        val lastFloorBookedIndex = floorList.indexOfFirst { floor -> floor.floorId == lastFloorBooked }

        return if (lastFloorBookedIndex != -1) {
            lastFloorBookedIndex
        } else {
            val defaultFloorIndex = floorList.indexOfFirst { floor -> floor.floorId == office.defaultFloorId }
            if (defaultFloorIndex != -1) defaultFloorIndex else 0
        }
    }

    /**
     * False when the profile has no assigned office.
     */
    private fun userIsInHisAssignedOffice(selectedOffice: Office): Boolean {
        val assignedOffice = getAssignedOffice()
        return assignedOffice?.officeId == selectedOffice.officeId
    }

    /**
     * zoneId is computed before the index check, so floors[floorIndex] must have a zone even when
     * the floor has not changed.
     */
    fun onFloorSelected(floorIndex: Int) {
        val currentFloorSelected = _uiState.value.floorIndex
        val firstZoneIndex = 0
        val zoneId = _uiState.value.floors[floorIndex].zones[firstZoneIndex].zoneId
        if (currentFloorSelected != floorIndex) {
            _uiState.value = _uiState.value.copy(
                zones = _uiState.value.floors[floorIndex].zones,
                floorIndex = floorIndex,
                zoneIndex = firstZoneIndex,
                availableSeatSelectedIndex = -1
            )
            loadDates(zoneId)
        }
    }

    /**
     * The floor stays as it is. Only the zone and the seat selection change before the dates are
     * reloaded.
     */
    fun onZoneSelected(zoneIndex: Int) {
        val currentZoneSelectedIndex = _uiState.value.zoneIndex
        val zoneSelected = _uiState.value.zones[zoneIndex]
        if (currentZoneSelectedIndex != zoneIndex) {
        _uiState.value = _uiState.value.copy(
                zoneIndex = zoneIndex,
                availableSeatSelectedIndex = -1
            )
            loadDates(zoneSelected.zoneId)
        }
    }


    private fun loadDates(zoneId: String) {
        // loadingDates is cleared in both the success and failure branches. Confirm stays disabled
        // until the availability of the new zone arrives.
        _uiState.value = _uiState.value.copy(loadingDates = true, enableConfirmButton = false)
        viewModelScope.launch {
            // Marks each returned occupation as booked when calendarDataList has an entry on the
            // same day with hasBooking. Days without an entry count as free.
            byosRepository.getOccupation(zoneId)
                .onSuccess { occupations ->
                    occupations.forEach { occ ->
                        occ.bookingAtThisDate = bookingRepository.calendarDataList.find { it.date.isSameDay(occ.date) }?.hasBooking ?: false
                    }
                    // Keeps the current date if the new zone offers it, otherwise takes the first
                    // free day, otherwise the first day. Example: selected Wed with new days [Tue,
                    // Thu free] picks Thu. An empty list throws.
                    val dateSelected = _uiState.value.selectedDate
                    val occupationSelected = occupations.firstOrNull { it.date.isSameDay(dateSelected) }
                        ?: occupations.firstOrNull { occ -> !occ.bookingAtThisDate }
                        ?: occupations.first()
                    // Confirm is computed here from the previous availability.
                    // onOccupationSelected disables it again right after, until the new
                    // availability arrives.
                    _uiState.value = _uiState.value.copy(
                        occupationList = occupations,
                        selectedDate = dateSelected,
                        enableConfirmButton = isConfirmButtonEnabled(_uiState.value.availability, _uiState.value.selectorTypeTabSelected),
                        loadingDates = false
                    )
                    onOccupationSelected(occupationSelected)
                }
                .onFailure { error ->
                    crashLogger.logException(error)
                    _uiState.value = _uiState.value.copy(genericError = true, loadingDates = false)
                }
        }
    }

    /**
     * Moving to another day resets the team desk members to only the current user. Staying on the
     * same day keeps them.
     */
    fun onOccupationSelected(occupationSelected: Occupation) {
        if (!_uiState.value.selectedDate.isSameDay(occupationSelected.date)) {
            bookingRepository.teamDeskMembers = mutableListOf(user)
        }
        // Primero actualizar la fecha seleccionada inmediatamente
        // Confirm stays disabled until the availability of this date arrives.
        _uiState.value = _uiState.value.copy(
            selectedDate = occupationSelected.date,
            loadingAvailability = true,
            enableConfirmButton = false
        )
        // Stored in the repository so that a later init reopens the screen on this date.
        bookingRepository.bookingDateSelected = occupationSelected.date
        val formattedDate = occupationSelected.date.formatToYearMonthDay()
        // The zone and floor ids are captured now. The success check compares the date and zone
        // against them, to catch answers that arrive late.
        val zoneId = _uiState.value.zones[_uiState.value.zoneIndex].zoneId
        val floorId = _uiState.value.floors[_uiState.value.floorIndex].floorId

        viewModelScope.launch {
            byosRepository.getAvailability(floorId, zoneId, formattedDate)
                .onSuccess { availability ->
                    // An answer for a date or zone that is no longer selected is dropped.
                    if (!_uiState.value.selectedDate.isSameDay(occupationSelected.date) ||
                        _uiState.value.zones[_uiState.value.zoneIndex].zoneId != zoneId) return@onSuccess
                    // The floor and zone pickers show only when there is more than one choice. The
                    // seat and team desk defaults are set again on every availability load.
                    _uiState.value = _uiState.value.copy(
                        showFloorSelection = _uiState.value.floors.size > 1,
                        showZoneSelection = _uiState.value.zones.size > 1,
                        loadingAvailability = false,
                        availability = availability,
                        availableSeatSelectedIndex = getDefaultSeatIndexSelected(availability),
                        availableTeamDeskIndex = getFirstAssignableTeamDeskIndex(),
                        enableConfirmButton = isConfirmButtonEnabled(availability, _uiState.value.selectorTypeTabSelected),
                        teamDeskMembersSelected = bookingRepository.teamDeskMembers
                    )
                }
                .onFailure { error ->
                    crashLogger.logException(error)
                    _uiState.value = _uiState.value.copy(
                        genericError = true,
                        loadingAvailability = false
                    )
                }
        }
    }

    // selectorType TAB_HOT_DESK is seats, TAB_TEAM_DESK is team desks
    private fun isConfirmButtonEnabled(availability: Availability, selectorType: Int): Boolean =
        when (selectorType) {
            // A null or empty list disables confirm. Any selector value other than the two tabs
            // disables it as well.
            TAB_HOT_DESK -> availability.availableSeats?.isNotEmpty() ?: false
            TAB_TEAM_DESK -> availability.availableTeamDesks?.isNotEmpty() ?: false
            else -> false
        }


    /**
     * Enables confirm directly, without checking availability again.
     */
    fun onSeatSelected(seatIndex: Int) {
        _uiState.value = _uiState.value.copy(
            availableSeatSelectedIndex = seatIndex,
            enableConfirmButton = true
        )
    }

    /**
     * updateData is a snapshot taken before launch, so the booking uses the selection as it was at
     * the time of the tap. Any tab other than TAB_HOT_DESK takes the team desk path.
     */
    fun onConfirmBooking() {
        val updateData = _uiState.value
        viewModelScope.launch {
            if (updateData.selectorTypeTabSelected != TAB_HOT_DESK) {
                // team desk selected
                if (updateData.teamDeskMembersSelected.size < 2) {
                    _uiState.value = _uiState.value.copy(actionShowMinMembersError = true)
                    // Returns before loadingDoBooking is set, so only the warning flag changes.
                    return@launch
                }
                _uiState.value = _uiState.value.copy(loadingDoBooking = true)
                byosRepository.createTeamDeskBooking(
                    teamDeskId = updateData.availability.availableTeamDesks!![updateData.availableTeamDeskIndex!!].teamDeskId,
                    desiredDate = updateData.selectedDate,
                    users = updateData.teamDeskMembersSelected.map { it.id }.filter { it != ID_USER_DEFAULT }
                ).onSuccess {
                    bookingRepository.booking = it
                    _uiState.value = _uiState.value.copy(loadingDoBooking = false, goToHomeAfterConfirmation = true)
                    Log.d(TAG, "Booking created")
                }.onFailure {
                    crashLogger.logException(it)
                    Log.e(TAG, "Error creating booking", it)
                    _uiState.value = _uiState.value.copy(loadingDoBooking = false)
                }

            } else {
                // seat selected
                _uiState.value = _uiState.value.copy(loadingDoBooking = true)
                val seat = updateData.availability.availableSeats!![updateData.availableSeatSelectedIndex!!]
                val floor = updateData.floors[updateData.floorIndex]
                val zone = updateData.zones[updateData.zoneIndex]
                // Only the seat path saves the seat and floor to preferences. They become the
                // defaults the next time init runs.
                byosRepository.createZoneBooking(
                    zoneId = zone.zoneId,
                    desiredDate = updateData.selectedDate,
                    seatId = seat.seatId
                ).onSuccess { booking ->
                    userPreferences.saveLastSeatBooked(seat.seatId, floor.floorId)
                    bookingRepository.booking = booking
                    _uiState.value = _uiState.value.copy(loadingDoBooking = false, goToHomeAfterConfirmation = true)
                    Log.d(TAG, "Booking created")
                }.onFailure {
                    crashLogger.logException(it)
                    Log.e(TAG, "Error creating booking", it)
                    _uiState.value = _uiState.value.copy(loadingDoBooking = false)
                }
            }

        }
    }

    /**
     * Enables confirm without checking the index against availableTeamDesks.
     */
    fun onTeamDeskSelected(teamDeskIndex: Int) {
        _uiState.value = _uiState.value.copy(
            availableTeamDeskIndex = teamDeskIndex,
            enableConfirmButton = true
        )
    }

    /**
     * Sets a navigation flag. When the team selection returns, onUpdateTeamMembers reads the
     * edited list from bookingRepository.
     */
    fun onGoToTeamSelection() {
        _uiState.value = _uiState.value.copy(goToSelectTeamMembers = true)
    }

    /**
     * toList puts a new list into the state rather than the repository's own list object.
     */
    fun onUpdateTeamMembers() {
        _uiState.value = _uiState.value.copy(teamDeskMembersSelected = bookingRepository.teamDeskMembers.toList())
    }

    /**
     * Clears the flag set in processLoadedData, so the date list is scrolled only once.
     */
    fun onScrollComplete() {
        _uiState.value = _uiState.value.copy(
            scrollToSelectedDate = false
        )
    }

    /**
     * On the hot desk tab, sends the zone and the selected seat id. That id is null when
     * availableSeats is null, and the selected index must then be non-null. Other tabs send only
     * the team desk id.
     */
    fun onGoToSeatMap() {
        if (_uiState.value.selectorTypeTabSelected == TAB_HOT_DESK) {
            val zoneId = _uiState.value.zones[_uiState.value.zoneIndex].zoneId
            val seatId = _uiState.value.availability.availableSeats?.let { availableSeats ->
                val availableSeatSelectedIndex = _uiState.value.availableSeatSelectedIndex!!
                availableSeats[availableSeatSelectedIndex].seatId
            }
            _uiState.value = _uiState.value.copy(
                goToSeatMap = GoToSeatMap(
                    zoneId = zoneId,
                    currentSeatSelected = seatId
                )
            )
        } else {
            val teamDeskId = _uiState.value.availability.availableTeamDesks?.let { availableTeamDesks ->
                val availableTeamDeskIndex = _uiState.value.availableTeamDeskIndex!!
                availableTeamDesks[availableTeamDeskIndex].teamDeskId
            }
            _uiState.value = _uiState.value.copy(
                goToSeatMap = GoToSeatMap(
                    teamDeskId = teamDeskId
                )
            )
        }

    }

    /**
     * Only confirm is recomputed from the current availability. The seat and team desk indices
     * stay as they were.
     */
    fun onSelectorTypeTabSelected(selectorType: Int) {
        _uiState.value = _uiState.value.copy(
            selectorTypeTabSelected = selectorType,
            enableConfirmButton = isConfirmButtonEnabled(_uiState.value.availability, selectorType)
        )
    }

    /**
     * Always the first team desk, preselected on each availability load.
     */
    private fun getFirstAssignableTeamDeskIndex(): Int = 0

    companion object {
        /**
         * Tag for the Log calls in onConfirmBooking.
         */
        private const val TAG = "BookingViewModel"
    }

}

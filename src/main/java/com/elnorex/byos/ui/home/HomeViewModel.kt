/*
 * Drives the home screen's state. On creation it starts three loads, each writing into the shared
 * _uiState by copying it: the user name and avatar from preferences, the profile whose office name
 * fills the header, and the schedule list. The schedules are cached and mapped to calendar
 * entries, and picking a calendar index reads that day's occupation and booking from the cache.
 * User actions either raise one-shot action flags for the UI or call the repository and then fetch
 * the home data again. Booking a desk and random booking need the profile to have loaded first,
 * because they take its office.
 */
package com.elnorex.byos.ui.home

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Profile
import com.elnorex.byos.domain.model.Schedule
import com.elnorex.byos.domain.model.TeamDeskOccupation
import com.elnorex.byos.domain.model.ZoneOccupation
import com.elnorex.byos.ui.common.BYViewModel
import com.elnorex.byos.ui.common.isSameDay
import com.elnorex.byos.ui.data.BookingRepository
import com.elnorex.byos.ui.home.components.CalendarData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dependencies come from Hilt, and the starting state comes from initUIStateValue, which overrides
 * a member of BYViewModel.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
   internal val byosRepository: ByosRepository,
   internal val userPreferences: UserPreferences,
   private val bookingRepository: BookingRepository,
   internal val crashLogger: CrashLogger
) : BYViewModel<HomeUIState>() {

   /**
    * Set only on a successful profile load. Booking actions read it through assignedOfficeId so
    * that reading it before that load does not throw.
    */
   private lateinit var profile: Profile

   /**
    * Cache of the last fetched schedules. Its indices match calendarDataList because both are
    * built from the same list in processCalendarData.
    */
   private var schedules: List<Schedule> = listOf()

   /**
    * Each load launches its own coroutine, so the order of these calls does not fix the order in
    * which their results reach the state.
    */
   init {
      loadUserData()
      loadProfileData()
      loadCalendarData()
   }

   private fun loadProfileData() {
      viewModelScope.launch {
         // On error only hasError is set and profile stays uninitialized, so later desk and random
         // bookings also end in the error state.
         when (val result = byosRepository.getProfile()) {
            is Result.Success -> {
               profile = result.data
               _uiState.value = _uiState.value.copy(headerInfo = locationInfo(result.data))
            }

            is Result.Error -> {
               _uiState.value = _uiState.value.copy(hasError = true)
            }
         }
      }
   }

   /**
    * Null until loadProfileData succeeds, or when the profile has no office.
    */
   private fun assignedOfficeId(): String? = if (::profile.isInitialized) profile.officeId else null

   /**
    * Yields an empty string when the profile has no officeId or the repository finds no office for
    * it.
    */
   private fun locationInfo(profile: Profile) =
      profile.officeId?.let { byosRepository.getOffice(it) }?.officeName ?: ""

   /**
    * Sets loading synchronously before the fetch starts, and processCalendarData clears it.
    */
   private fun loadCalendarData() {
      _uiState.value = _uiState.value.copy(loading = true)
      getHome()
   }

   /**
    * Same fetch as the initial load, but it marks refreshing instead of loading.
    * processCalendarData clears both flags.
    */
   fun onRefresh() {
      _uiState.value = _uiState.value.copy(refreshing = true)
      getHome()
   }

   fun onCancelBooking() {
      _uiState.value = _uiState.value.copy(actionShowCancelBooking = true)
   }

   /**
    * Check-in is allowed only for today. If index 2 holds a date two days ahead, the date-error
    * flag is raised instead of the check-in action.
    */
   fun onCheckIn() {
      val today = LocalDate.now()
      val selectedDate = _uiState.value.calendarDataList[_uiState.value.selectedCalendarIndex].date
      if (today.isSameDay(selectedDate)) {
         _uiState.value = _uiState.value.copy(actionShowCheckIn = true)
      } else {
         _uiState.value = _uiState.value.copy(actionShowCheckInDateError = true)
      }
   }

   fun onReloadCalendar() {
      _uiState.value = _uiState.value.copy(isReloadingCalendar = true)
      getHome()
   }

   /**
    * Passes false so a refresh keeps the user's selected day. Success and failure are exclusive: a
    * result holds either a value or an exception.
    */
   internal fun getHome() {
      viewModelScope.launch {
         val result = byosRepository.getHome()
         if (result.isSuccess) {
            processCalendarData(result.getOrThrow(), false)
         }
         result.exceptionOrNull()?.let {
            crashLogger.logException(it)
            _uiState.value = _uiState.value.copy(
               refreshing = false,
               isCancelling = false,
               isCheckingIn = false,
               isReloadingCalendar = false,
               hasError = true
            )
         }
      }
   }

   /**
    * The only call shown passes false. With selectedCalendarIndex 3, the new list's entry 3
    * supplies the occupation and booking for that day.
    */
   private fun processCalendarData(
      schedules: List<Schedule>,
      resetSelectedDate: Boolean = true
   ) {
      this.schedules = schedules

      // hasBooking marks days with a booking, and onBookADesk later uses it to flag occupation
      // dates.
      val calendarDataList = schedules.map {
         CalendarData(
            date = it.date,
            hasBooking = it.booking != null
         )
      }

      val selectedCalendarIndex = if (resetSelectedDate) 0 else _uiState.value.selectedCalendarIndex
      val booking = schedules[selectedCalendarIndex].booking
      // Loading flags are cleared once the calendar data has arrived
      _uiState.value = _uiState.value.copy(
         calendarDataList = calendarDataList,
         selectedCalendarIndex = selectedCalendarIndex,
         zoneOccupation = schedules[selectedCalendarIndex].zoneOccupation,
         teamDeskOccupation = schedules[selectedCalendarIndex].teamDeskOccupation,
         booking = booking,
         bookingSeatInfo = booking?.let { bookingSeatInfo(booking) } ?: "",
         refreshing = false,
         loading = false,
         isCancelling = false,
         isCheckingIn = false,
         isReloadingCalendar = false
      )
   }

   private fun loadUserData() {
      viewModelScope.launch {
         userPreferences.userData.collectLatest { user ->
            val fullName = if (user.givenName.isEmpty()) {
               user.displayName
            } else {
               user.givenName
            }
            // collectLatest cancels this avatar collection when newer user data arrives, and starts
            // it again with the new name. The header pairs the latest avatar with the name
            // captured here.
            userPreferences.userAvatar.collect {
               // The avatar is stored as Base64 text. BitmapFactory returns null for bytes it
               // cannot decode, so the header may carry a null bitmap.
               val avatarBytes = Base64.decode(it, Base64.DEFAULT)
               val avatarBitmap = BitmapFactory.decodeByteArray(
                  avatarBytes,
                  0,
                  avatarBytes.size
               )
               _uiState.value = _uiState.value.copy(headerData = HeaderData(fullName, avatarBitmap))
            }
         }
      }
   }

   /**
    * Placeholder values, an empty name, no avatar and zero occupation counts, are shown until the
    * loads complete.
    */
   override fun initUIStateValue() = HomeUIState(
      headerData = HeaderData("", null),
      zoneOccupation = ZoneOccupation("", 0, 0, 0),
      teamDeskOccupation = TeamDeskOccupation(0, 0, 0)
   )

   /**
    * Reads only the cached schedules and does no network call, so indexCalendar must lie within
    * the last fetched list.
    */
   fun onSelectedCalendar(indexCalendar: Int) {
      val booking = schedules[indexCalendar].booking
      _uiState.value = _uiState.value.copy(
         selectedCalendarIndex = indexCalendar,
         zoneOccupation = schedules[indexCalendar].zoneOccupation,
         teamDeskOccupation = schedules[indexCalendar].teamDeskOccupation,
         booking = booking,
         bookingSeatInfo = booking?.let { bookingSeatInfo(booking) } ?: ""
      )
   }

   fun onBookADesk() {
      _uiState.value = _uiState.value.copy(isBookingDesk = true)
      viewModelScope.launch {
         // profile is lateinit and only set once loadProfileData succeeds. Before that, or for a
         // profile with no officeId or an office without a zone, the error is shown.
         val officeId = assignedOfficeId()
         val office = officeId?.let { byosRepository.getOffice(it) }
         // Takes the first zone of the first floor. An office with no floors or zones ends in the
         // error state below.
         val zoneId = office?.floors?.firstOrNull()?.zones?.firstOrNull()?.zoneId
         if (zoneId == null) {
            _uiState.value = _uiState.value.copy(isBookingDesk = false, hasError = true)
            return@launch
         }
         val result = byosRepository.getOccupation(zoneId)
         if (result.isSuccess) {
            val selectedCalendarItem = _uiState.value.calendarDataList[_uiState.value.selectedCalendarIndex]
            bookingRepository.bookingDateSelected = selectedCalendarItem.date
            val occupationList = result.getOrThrow()
            // onEach changes each occupation item in place and returns the same list. An item
            // whose date matches no calendar entry gets bookingAtThisDate false.
            bookingRepository.occupationList = occupationList.onEach { data ->
               val calendarDataItem = _uiState.value.calendarDataList.find { it.date.isSameDay(data.date) }
               data.bookingAtThisDate = calendarDataItem?.hasBooking ?: false
            }
            // The date, occupations and calendar are stored in BookingRepository before
            // actionBookADesk is emitted, so the booking flow finds them ready when it reacts.
            bookingRepository.calendarDataList = _uiState.value.calendarDataList
            _uiState.value = _uiState.value.copy(
               isBookingDesk = false,
               actionBookADesk = occupationList
            )
         }
         result.exceptionOrNull()?.let {
            crashLogger.logException(it)
            _uiState.value = _uiState.value.copy(isBookingDesk = false, hasError = true)
         }
      }
   }

   /**
    * Zone bookings win over team-desk ones. A zone "Z1", seat "S4", floor "F2" and office "O" give
    * "Z1 S4 (F2, O)". With neither, the text is empty.
    */
   private fun bookingSeatInfo(booking: Booking): String {
      val zone = booking.zoneId?.let { byosRepository.getZone(it) }
      val teamDesk = booking.teamDesk?.let { byosRepository.getTeamDesk(it.teamDeskId) }
      return if (zone != null) {
         "${zone.zoneName} ${booking.seat?.seatName} (${zone.floor?.floorName}, ${zone.office?.officeName})"
      } else if (teamDesk != null) {
         "${teamDesk.teamDeskName} (${teamDesk.floor?.floorName}, ${teamDesk.office?.officeName})"
      } else ""
   }

   /**
    * Only raises the alert flag. The booking itself happens in acceptRandomBooking once the user
    * accepts.
    */
   fun onRandomDesk() {
      _uiState.value = _uiState.value.copy(actionShowBookingAlert = true)
   }

   fun acceptRandomBooking() {
      _uiState.value = _uiState.value.copy(isAcceptingRandomBooking = true)
      // The date is read before launching, so changing the selection while the call runs does not
      // change the booked day.
      val date = _uiState.value.calendarDataList[_uiState.value.selectedCalendarIndex].date
      viewModelScope.launch {
         // Without a loaded profile with an office, the error is shown.
         val officeId = assignedOfficeId()
         if (officeId == null) {
            _uiState.value = _uiState.value.copy(isAcceptingRandomBooking = false, hasError = true)
            return@launch
         }
         val result =
            byosRepository.doRandomBooking(officeId, date)
         if (result.isSuccess) {
            _uiState.value = _uiState.value.copy(isAcceptingRandomBooking = false)
            // Refetches the home data with isReloadingCalendar set, so the new booking shows up in
            // the calendar.
            onReloadCalendar()
         }
         result.exceptionOrNull()?.let {
            crashLogger.logException(it)
            _uiState.value = _uiState.value.copy(isAcceptingRandomBooking = false, hasError = true)
         }
      }
   }

   /**
    * The booking type picks the endpoint, and a seat takes precedence over a team desk when both
    * are present.
    */
   fun onCancelBookingAccepted() {
      _uiState.value = _uiState.value.copy(isCancelling = true)
      val booking = _uiState.value.booking ?: return
      val seat = booking.seat
      val teamDesk = booking.teamDesk
      viewModelScope.launch {
         val result = if (seat != null) {
            byosRepository.cancelBookingZone(booking.bookingId)
         } else if (teamDesk != null) {
            byosRepository.cancelBookingTeamDesk(booking.bookingId)
         } else return@launch
         if (result.isSuccess) {
            // Success triggers a refetch, and processCalendarData then clears isCancelling along
            // with the other busy flags.
            getHome()
         }
         result.exceptionOrNull()?.let {
            crashLogger.logException(it)
            _uiState.value = _uiState.value.copy(isCancelling = false, hasError = true)
         }
      }
   }

   /**
    * Uses the same routing as cancellation: a seat goes to the zone check-in and otherwise a team
    * desk to the team-desk check-in.
    */
   fun onCheckInAccepted() {
      _uiState.value = _uiState.value.copy(isCheckingIn = true)
      val booking = _uiState.value.booking ?: return
      val seat = booking.seat
      val teamDesk = booking.teamDesk
      viewModelScope.launch {
         val result = if (seat != null) {
            byosRepository.checkInZone(booking.bookingId)
         } else if (teamDesk != null) {
            byosRepository.checkInTeamDesk(booking.bookingId)
         } else return@launch
         if (result.isSuccess) {
            // After a successful check-in, the refetch updates the booking shown and clears
            // isCheckingIn.
            getHome()
         }
         result.exceptionOrNull()?.let {
            crashLogger.logException(it)
            _uiState.value = _uiState.value.copy(isCheckingIn = false, hasError = true)
         }
      }
   }

   /**
    * Only raises the flag that tells the UI to show the map.
    */
   fun onViewMap() {
      _uiState.value = _uiState.value.copy(showMap = true)
   }
}

/*
 * Wraps each ByosService call in the same steps: check that a token exists, call the service, turn
 * a non-null error field into a failure, map DTOs to domain models, and catch any exception as a
 * failure. Offices and the profile are cached in fields. getOffice, getZone and getTeamDesk only
 * search the cached office list, so they return null until getOffices has succeeded at least once.
 * getOffices and getProfile return the project's Result type, while every later network method
 * returns kotlin.Result. Cancel and check-in each share one private method per action, and the
 * zone and team desk variants differ only in the booking type constant they send.
 */
package com.elnorex.byos.data

import android.util.Log
import com.elnorex.byos.data.api.ByosService
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.api.model.AvailabilityResponseDTO
import com.elnorex.byos.data.api.model.BOOKING_TYPE_TEAM_DESK
import com.elnorex.byos.data.api.model.BOOKING_TYPE_ZONE
import com.elnorex.byos.data.api.model.BookingDTO
import com.elnorex.byos.data.api.model.BookingRequestDTO
import com.elnorex.byos.data.api.model.BookingResponseDTO
import com.elnorex.byos.data.api.model.BookingsResponseDTO
import com.elnorex.byos.data.api.model.CancelBookingRequestDTO
import com.elnorex.byos.data.api.model.CancelBookingResponseDTO
import com.elnorex.byos.data.api.model.CheckInRequestDTO
import com.elnorex.byos.data.api.model.CheckInResponseDTO
import com.elnorex.byos.data.api.model.HomeResponseDTO
import com.elnorex.byos.data.api.model.OccupationDTO
import com.elnorex.byos.data.api.model.OccupationResponseDTO
import com.elnorex.byos.data.api.model.OfficeDTO
import com.elnorex.byos.data.api.model.OfficesResponseDTO
import com.elnorex.byos.data.api.model.ProfileResponseDTO
import com.elnorex.byos.data.api.model.ScheduleDTO
import com.elnorex.byos.data.api.model.SeatMapByZoneResponseDTO
import com.elnorex.byos.data.api.model.UserDTO
import com.elnorex.byos.data.api.model.UsersResponseDTO
import com.elnorex.byos.data.security.TokenManager
import com.elnorex.byos.domain.model.Availability
import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Floor
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.Profile
import com.elnorex.byos.domain.model.Schedule
import com.elnorex.byos.domain.model.SeatMap
import com.elnorex.byos.domain.model.TeamDesk
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.domain.model.Zone
import com.elnorex.byos.domain.model.toAvailability
import com.elnorex.byos.domain.model.toBooking
import com.elnorex.byos.domain.model.toOccupation
import com.elnorex.byos.domain.model.toOffice
import com.elnorex.byos.domain.model.toProfile
import com.elnorex.byos.domain.model.toSchedule
import com.elnorex.byos.domain.model.toSeatMap
import com.elnorex.byos.domain.model.toUser
import com.elnorex.byos.ui.common.formatToYearMonthDay
import com.elnorex.byos.ui.common.toUtcString
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Process-wide singleton, so the profile and office caches below are shared by every caller and
 * live until the process ends. The profile is kept only for the token it was loaded with, so a
 * change of user loads it again.
 */
@Singleton
class ByosRepository @Inject constructor(
    private val tokenManager: TokenManager,
    private val byosService: ByosService
) {

    /**
     * Last profile loaded. It is written only together with profileToken, and only on a successful
     * response.
     */
    private var profile: Profile? = null
    /**
     * Token that was current when profile was loaded. It is always non-null once profile is
     * non-null, because both are set in the same success branch.
     */
    private var profileToken: String? = null

    /**
     * An empty list means not yet loaded, so a server reply with zero offices is requested again
     * on every call. It is also the only data searched by getOffice, getZone and getTeamDesk.
     */
    private var offices: List<Office> = emptyList()

    suspend fun getOffices(): Result<List<Office>> {
        // A cache hit returns before the token check, so the list is served even if the token has
        // since been cleared.
        if (offices.isNotEmpty()) return Result.Success(offices)
        return try {
            // The token is checked for presence only; its value is not passed to the service here.
            // Without a token, no request is made.
            tokenManager.getToken() ?: return Result.Error(Exception("Token not found"))
            Log.d(TAG, "getOffices")
            val response: OfficesResponseDTO = byosService.getOffices()
            if (response.error != null) {
                // The cache stays empty on error, so the next call retries the request.
                Result.Error(Exception(response.error.message))
            } else {
                // If there is no error but offices is null, the !! throws, and the catch below
                // returns it as Result.Error.
                offices = response.offices!!.map(OfficeDTO::toOffice)
                Result.Success(offices)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun getProfile(): Result<Profile> {
        // Example: if the profile was loaded with token "A" and the current token is "B", there is
        // no match and it is fetched again. If the current token is null, it can't equal the
        // non-null profileToken, so the call falls through to the "Token not found" error below.
        profile?.let { if (tokenManager.getToken() == profileToken) return Result.Success(it) }
        return try {
            // Unlike the other methods, this one keeps the token value so it can be recorded next
            // to the profile.
            val token = tokenManager.getToken() ?: return Result.Error(Exception("Token not found"))
            Log.d(TAG, "getProfile")
            val response: ProfileResponseDTO = byosService.getProfile()
            if (response.error != null) {
                Result.Error(Exception(response.error.message))
            } else {
                // profile and profileToken are assigned one after the other, so any later cache
                // check compares against the token used for this request.
                profile = response.toProfile()
                profileToken = token
                Result.Success(profile!!)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun getHome(): kotlin.Result<List<Schedule>> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            Log.d(TAG, "getHome")
            val response: HomeResponseDTO = byosService.getHome()
            // The return inside the branch leaves the function directly, so schedules only ever
            // holds the mapped success value.
            val schedules = if (response.error != null) {
                return kotlin.Result.failure(Exception(response.error.message))
            } else {
                // schedules is mapped without a null fallback, unlike bookings and occupation,
                // which fall back to an empty list.
                response.schedules.map(ScheduleDTO::toSchedule)
            }
            kotlin.Result.success(schedules)
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Returns null both when offices have not been loaded yet and when the id is unknown.
     */
    fun getOffice(officeId: String): Office? {
        return offices.find { it.officeId == officeId }
    }

    /**
     * First finds the first floor, across all cached offices in list order, whose zones include
     * the id, then picks the zone on that floor.
     */
    fun getZone(zoneId: String): Zone? {
        fun Floor.zoneIds() = zones.map { it.zoneId }
        return offices
            .flatMap { it.floors }
            .find { floor -> zoneId in floor.zoneIds() }
            ?.zones?.find { zone -> zone.zoneId == zoneId }
    }

    /**
     * Same two-step search as getZone, applied to team desks.
     */
    fun getTeamDesk(teamDeskId: String): TeamDesk? {
        fun Floor.teamDeskIds() = teamDesks.map { it.teamDeskId }
        return offices
            .flatMap { it.floors }
            .find { floor -> teamDeskId in floor.teamDeskIds() }
            ?.teamDesks?.find { desk -> desk.teamDeskId == teamDeskId }
    }

    /**
     * Not cached, so each call goes to the service.
     */
    suspend fun getBookings(): kotlin.Result<List<Booking>> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: BookingsResponseDTO = byosService.getBookings()
            val bookings = if (response.error != null) {
                return kotlin.Result.failure(Exception(response.error.message))
            } else {
                // A missing list with no error counts as success with an empty list.
                response.bookings?.map(BookingDTO::toBooking) ?: emptyList()
            }
            kotlin.Result.success(bookings)
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Like getBookings: not cached, and a missing list becomes an empty success.
     */
    suspend fun getOccupation(zoneId: String): kotlin.Result<List<Occupation>> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: OccupationResponseDTO = byosService.getOccupation(zoneId = zoneId)
            val occupation = if (response.error != null) {
                return kotlin.Result.failure(Exception(response.error.message))
            } else {
                response.occupation?.map(OccupationDTO::toOccupation) ?: emptyList()
            }
            kotlin.Result.success(occupation)
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * The date string is passed through unchanged. Callers must format it themselves, whereas
     * getUsers and getSeatMapByZone format a LocalDate internally.
     */
    suspend fun getAvailability(floorId: String, zoneId: String, date: String): kotlin.Result<Availability> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: AvailabilityResponseDTO = byosService.getAvailability(floorId, zoneId, date)
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                kotlin.Result.success(response.toAvailability())
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * The request sets only officeId and desiredDate; no zone, seat or team desk is given.
     */
    suspend fun doRandomBooking(officeId: String, desiredDate: LocalDate): kotlin.Result<Booking> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: BookingResponseDTO = byosService.doRandomBooking(BookingRequestDTO(
                officeId = officeId,
                desiredDate = desiredDate.toUtcString()
            ))
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                // A response with neither error nor booking throws here, and the catch below turns
                // it into a failure with the message "Booking not found".
                val booking = response.booking?.toBooking() ?:
                    throw Exception("Booking not found")
                kotlin.Result.success(booking)
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Same flow as doRandomBooking, but the request names the zone and seat instead of the office.
     */
    suspend fun createZoneBooking(
        zoneId: String,
        desiredDate: LocalDate,
        seatId: String
    ): kotlin.Result<Booking> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: BookingResponseDTO = byosService.createZoneBooking(
                BookingRequestDTO(
                    zoneId = zoneId,
                    desiredDate = desiredDate.toUtcString(),
                    seatId = seatId
                )
            )
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                val booking = response.booking?.toBooking() ?:
                    throw Exception("Booking not found")
                kotlin.Result.success(booking)
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * The users list is sent exactly as given, including when it is empty.
     */
    suspend fun createTeamDeskBooking(
        teamDeskId: String,
        desiredDate: LocalDate,
        users: List<String>
    ): kotlin.Result<Booking> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: BookingResponseDTO = byosService.createTeamDeskBooking(
                BookingRequestDTO(
                    teamDeskId = teamDeskId,
                    desiredDate = desiredDate.toUtcString(),
                    users = users
                )
            )
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                val booking = response.booking?.toBooking() ?:
                    throw Exception("Booking not found")
                kotlin.Result.success(booking)
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    suspend fun getUsers(query: String, date: LocalDate): kotlin.Result<List<User>> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            // The query string is passed unchanged, and the date is formatted as year, month and
            // day.
            val response: UsersResponseDTO = byosService.getUsers(query, date.formatToYearMonthDay())
            if (response.error != null) {
                // The early return skips mapping. With no error and a null users list, the result
                // is an empty success.
                return kotlin.Result.failure(Exception(response.error.message))
            }
            val users = response.users?.map(UserDTO::toUser) ?: emptyList()
            kotlin.Result.success(users)
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Both wrappers delegate to cancelBooking and differ only in the booking type constant sent.
     */
    suspend fun cancelBookingZone(bookingId: String): kotlin.Result<Boolean> = cancelBooking(bookingId, BOOKING_TYPE_ZONE)

    suspend fun cancelBookingTeamDesk(bookingId: String): kotlin.Result<Boolean> = cancelBooking(bookingId, BOOKING_TYPE_TEAM_DESK)

    /**
     * The success value is always true. Any failure, whether a response error or an exception,
     * comes back as a failure result.
     */
    private suspend fun cancelBooking(bookingId: String, type: String): kotlin.Result<Boolean> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: CancelBookingResponseDTO = byosService.cancelBooking(CancelBookingRequestDTO(
                bookingId = bookingId,
                bookingType = type
            ))
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                kotlin.Result.success(true)
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Same pattern as the cancel wrappers, delegating to checkIn.
     */
    suspend fun checkInZone(bookingId: String): kotlin.Result<Boolean> = checkIn(bookingId, BOOKING_TYPE_ZONE)

    suspend fun checkInTeamDesk(bookingId: String): kotlin.Result<Boolean> = checkIn(bookingId, BOOKING_TYPE_TEAM_DESK)

    /**
     * Same shape as cancelBooking, but it sends a CheckInRequestDTO to the check-in endpoint.
     */
    private suspend fun checkIn(bookingId: String, type: String): kotlin.Result<Boolean> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: CheckInResponseDTO = byosService.checkIn(CheckInRequestDTO(
                bookingId = bookingId,
                bookingType = type
            ))
            if (response.error != null) {
                kotlin.Result.failure(Exception(response.error.message))
            } else {
                kotlin.Result.success(true)
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    suspend fun getSeatMapByZone(zoneId: String, date: LocalDate): kotlin.Result<SeatMap> {
        return try {
            tokenManager.getToken() ?: return kotlin.Result.failure(Exception("Token not found"))
            val response: SeatMapByZoneResponseDTO = byosService.getSeatMapByZone(zoneId, date.formatToYearMonthDay())
            if (response.error != null) {
                return kotlin.Result.failure(Exception(response.error.message))
            }
            // If there is no error but seatMap is null, the !! throws, and the catch returns it as
            // a failure.
            kotlin.Result.success(response.seatMap!!.toSeatMap())
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    companion object {
        /**
         * Used only by the Log.d calls in getOffices, getProfile and getHome.
         */
        private const val TAG = "ByosRepository"
    }
}

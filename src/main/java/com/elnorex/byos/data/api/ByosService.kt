/*
 * Declares the backend's REST endpoints as Retrofit suspend functions. Each function maps one
 * relative path under the client's base URL to a request and response DTO. @Query arguments are
 * appended to the URL as query strings. @Body objects are serialized by whatever converter the
 * Retrofit instance that creates this service installs. A failed call surfaces as an exception
 * from the suspend function rather than as a return value.
 */
package com.elnorex.byos.data.api

import com.elnorex.byos.data.api.model.AvailabilityResponseDTO
import com.elnorex.byos.data.api.model.BookingRequestDTO
import com.elnorex.byos.data.api.model.BookingResponseDTO
import com.elnorex.byos.data.api.model.BookingsResponseDTO
import com.elnorex.byos.data.api.model.CancelBookingRequestDTO
import com.elnorex.byos.data.api.model.CancelBookingResponseDTO
import com.elnorex.byos.data.api.model.CheckInRequestDTO
import com.elnorex.byos.data.api.model.CheckInResponseDTO
import com.elnorex.byos.data.api.model.HomeResponseDTO
import com.elnorex.byos.data.api.model.OccupationResponseDTO
import com.elnorex.byos.data.api.model.OfficesResponseDTO
import com.elnorex.byos.data.api.model.ProfileResponseDTO
import com.elnorex.byos.data.api.model.SeatMapByZoneResponseDTO
import com.elnorex.byos.data.api.model.UsersResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ByosService {
    @GET("v1/Profile")
    suspend fun getProfile(): ProfileResponseDTO

    @GET("v1/Office")
    suspend fun getOffices(): OfficesResponseDTO

    /**
     * The search text and date go out as query parameters. The date is a plain String, so its
     * format is left to the caller.
     */
    @GET("v1/Users")
    suspend fun getUsers(@Query("query") query: String, @Query("date") date: String): UsersResponseDTO

    @GET("v1/Home")
    suspend fun getHome(): HomeResponseDTO

    /**
     * Check-in and cancel both use PUT with a serialized body rather than query parameters.
     */
    @PUT("v1/CheckIn")
    suspend fun checkIn(@Body request: CheckInRequestDTO): CheckInResponseDTO

    @GET("v1/SeatMap")
    suspend fun getSeatMapByZone(@Query("zoneId") zoneId: String, @Query("date") date: String): SeatMapByZoneResponseDTO

    @GET("v1/Bookings")
    suspend fun getBookings(): BookingsResponseDTO

    @GET("v1/Occupation")
    suspend fun getOccupation(@Query("zoneId") zoneId: String): OccupationResponseDTO

    /**
     * Random, zone and team-desk bookings all take BookingRequestDTO and return
     * BookingResponseDTO. Only the path decides which kind of booking is made.
     */
    @POST("v1/Bookings/Random")
    suspend fun doRandomBooking(@Body request: BookingRequestDTO): BookingResponseDTO

    @POST("v1/Bookings/Zone")
    suspend fun createZoneBooking(@Body request: BookingRequestDTO): BookingResponseDTO

    @GET("v1/Availability")
    suspend fun getAvailability(@Query("floorId") floorId: String, @Query("zoneId") zoneId: String, @Query("date") date: String): AvailabilityResponseDTO

    @PUT("v1/Bookings/Cancel")
    suspend fun cancelBooking(@Body request: CancelBookingRequestDTO): CancelBookingResponseDTO

    @POST("v1/Bookings/Teamdesk")
    suspend fun createTeamDeskBooking(@Body request: BookingRequestDTO): BookingResponseDTO
}

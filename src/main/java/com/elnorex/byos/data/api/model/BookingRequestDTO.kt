/*
 * Builds a booking request where only desiredDate is required; every other field defaults to null
 * when omitted.
 */
package com.elnorex.byos.data.api.model

data class BookingRequestDTO(
    val officeId: String? = null,
    val zoneId: String? = null,

    val desiredDate: String,
    val seatId: String? = null,

    val teamDeskId: String? = null,
    val users: List<String>? = null
)

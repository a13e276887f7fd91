// Data of the local server that stands in for the BYOS backend, Microsoft Graph and the Remote
// Config values: the shapes of the seed JSON file (stubs/data/seed.json) and the live bookings.
// Every field has a default so Gson builds these with their no-argument constructors.
package com.elnorex.byos.host

import com.google.gson.Gson
import com.google.gson.JsonArray
import java.io.File
import java.time.LocalDate

class ByosSeed {
    /** How many days, from today on, Home and Occupation cover. */
    var days: Int = 14
    var user: SeedUser = SeedUser()
    /** The Graph photo, a file beside the seed file. */
    var photo: String = "photo.png"
    var offices: MutableList<SeedOffice> = mutableListOf()
    var colleagues: MutableList<SeedUser> = mutableListOf()
    var bookings: MutableList<SeedBooking> = mutableListOf()
    var remoteConfig: MutableMap<String, String> = linkedMapOf()

    companion object {
        fun load(file: File): ByosSeed = file.reader().use { Gson().fromJson(it, ByosSeed::class.java) }
    }
}

class SeedUser {
    var id: String = ""
    var displayName: String = ""
    var givenName: String = ""
    var surName: String = ""
    var mail: String = ""
    var jobTitle: String = ""
    /** The user's default office (v1/Profile); null for a user without one. */
    var officeId: String? = null
}

class SeedOffice {
    var officeId: String = ""
    var officeName: String = ""
    var defaultFloorId: String = ""
    var floors: MutableList<SeedFloor> = mutableListOf()
}

class SeedFloor {
    var floorId: String = ""
    var floorName: String = ""
    var zones: MutableList<SeedZone> = mutableListOf()
    var teamDesks: MutableList<SeedTeamDesk> = mutableListOf()
}

/** A zone and its seat map: row and column names in order, seats placed by row and column. */
class SeedZone {
    var zoneId: String = ""
    var zoneName: String = ""
    var verticalHeaders: JsonArray = JsonArray()
    var verticalFooters: JsonArray = JsonArray()
    var rows: MutableList<String> = mutableListOf()
    var columns: MutableList<String> = mutableListOf()
    var seats: MutableList<SeedSeat> = mutableListOf()
}

class SeedSeat {
    var seatId: String = ""
    var seatName: String = ""
    var type: String = "Seat"
    var row: String = ""
    var column: String = ""
}

class SeedTeamDesk {
    var teamDeskId: String = ""
    var teamDeskName: String = ""
    var teamDeskPlaces: Int = 0
}

/** A booking in the seed: its day as an offset from the server's today; userId defaults to the user. */
class SeedBooking {
    var bookingId: String? = null
    var userId: String? = null
    var dayOffset: Int = 0
    var seatId: String? = null
    var teamDeskId: String? = null
    var users: MutableList<String> = mutableListOf()
    var isCheckedIn: Boolean = false
}

/** A live booking: a seat of a zone, or a team desk for its booker and attendees. */
data class ServerBooking(
    val bookingId: String,
    val userId: String,
    val date: LocalDate,
    val zoneId: String? = null,
    val seatId: String? = null,
    val teamDeskId: String? = null,
    val attendees: List<String> = emptyList(),
    var isCheckedIn: Boolean = false
) {
    val type: String get() = if (teamDeskId != null) "TeamDesk" else "Zone"
}

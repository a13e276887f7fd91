// Stand-in for the outside servers the app calls: the BYOS booking backend (data/api/ByosService.kt),
// Microsoft Graph's v1.0/me and v1.0/me/photo/$value (data/api/MSALService.kt) and the Firebase
// Remote Config values (GET remote-config, read by the FirebaseRemoteConfig stand-in). One HTTP
// server on 127.0.0.1 that works on the data of a seed file (ByosSeed): bookings are made, refused,
// cancelled and checked in by the rules below, occupation and availability are computed from them.
// JSON keys are the app's DTO property names; refusals come back as the DTO with error.message.
// Tests read and change the state through the public properties (bookings, user, offices,
// remoteConfig, failures, ...).
package com.elnorex.byos.host

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ByosServer(seedFile: File) {
    private val seed = ByosSeed.load(seedFile)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var nextId = 1
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The server's today (the system zone's date, as the app's); seed bookings are days from it. */
    val today: LocalDate = LocalDate.now()
    var days: Int = seed.days
    val user: SeedUser = seed.user
    val offices: MutableList<SeedOffice> = CopyOnWriteArrayList(seed.offices)
    val colleagues: MutableList<SeedUser> = CopyOnWriteArrayList(seed.colleagues)
    val remoteConfig: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap(seed.remoteConfig))
    var photo: ByteArray = File(seedFile.absoluteFile.parentFile, seed.photo).readBytes()
    val bookings: MutableList<ServerBooking> = CopyOnWriteArrayList()
    /** Paths (e.g. "v1/Office") answered with an error DTO carrying the given message (Graph's with status 503). */
    val failures: MutableMap<String, String> = ConcurrentHashMap()
    /** Every request received, as "METHOD path" (query left off). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    val port: Int get() = checkNotNull(http) { "Not started" }.address.port

    init {
        seed.bookings.forEach { b ->
            bookings += ServerBooking(
                bookingId = b.bookingId ?: newId(), userId = b.userId ?: user.id,
                date = today.plusDays(b.dayOffset.toLong()), zoneId = b.seatId?.let { zoneOfSeat(it)?.zoneId },
                seatId = b.seatId, teamDeskId = b.teamDeskId, attendees = b.users, isCheckedIn = b.isCheckedIn
            )
        }
    }

    fun start(port: Int = 0): ByosServer {
        executor = Executors.newCachedThreadPool { Thread(it, "byos-server").apply { isDaemon = true } }
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            setExecutor(executor)
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
    }

    fun newId(): String = "b-${nextId++}"

    // ---- HTTP ----

    private class Reply(val status: Int, val contentType: String, val bytes: ByteArray)
    private class Refusal(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) = exchange.use {
        val reply = try {
            val path = exchange.requestURI.path.removePrefix("/")
            requests += "${exchange.requestMethod} $path"
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body0 = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
            synchronized(this) { answer(exchange.requestMethod, path, query, body0, exchange.requestHeaders.getFirst("Authorization")) }
        } catch (e: Exception) {
            json(mapOf("error" to mapOf("message" to e.toString())), 500)
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.write(reply.bytes)
    }

    private fun json(value: Any, status: Int = 200) =
        Reply(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    private fun answer(method: String, path: String, query: Map<String, String>, body: JsonObject, authorization: String?): Reply {
        // Remote Config is fetched by the Firebase client, which carries no user token.
        if (method == "GET" && path == "remote-config") return json(remoteConfig.toMap())
        // Any non-empty Bearer value passes and the token itself is never checked, whereas Graph
        // rejects a missing or invalid token with 401.
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length <= 7) {
            return json(mapOf("error" to mapOf("message" to "Unauthorized")), 401)
        }
        return try {
            failures[path]?.let { throw Refusal(it) }
            route("$method $path", query, body)
        } catch (e: Refusal) {
            // For Graph paths this differs from Graph, whose error objects carry a code beside the
            // message.
            val reply = linkedMapOf<String, Any>("error" to mapOf("message" to e.message))
            if (path == "v1/Home") reply["schedules"] = emptyList<Any>()
            if (path == "v1/Bookings/Cancel" || path == "v1/CheckIn") reply["status"] = false
            // Graph answers its errors with an HTTP error status, the booking backend with 200.
            json(reply, if (path.startsWith("v1.0/")) 503 else 200)
        }
    }

    private fun route(call: String, query: Map<String, String>, body: JsonObject): Reply = when (call) {
        "GET v1.0/me" -> json(mapOf("id" to user.id, "displayName" to user.displayName, "givenName" to user.givenName,
            "mail" to user.mail, "jobTitle" to user.jobTitle))
        "GET v1.0/me/photo/\$value" -> Reply(200, "image/png", photo)
        "GET v1/Profile" -> json(mapOf("officeId" to user.officeId))
        "GET v1/Office" -> json(mapOf("offices" to offices.map(::officeDto)))
        "GET v1/Home" -> json(mapOf("schedules" to dayRange().map(::scheduleDto)))
        "GET v1/Bookings" -> json(mapOf("bookings" to bookings.filter { it.userId == user.id && !it.date.isBefore(today) }
            .sortedBy { it.date }.map(::bookingDto)))
        "GET v1/Occupation" -> occupation(zone(query["zoneId"]))
        "GET v1/Availability" -> availability(floor(query["floorId"]), zone(query["zoneId"]), date(query["date"]))
        "GET v1/SeatMap" -> seatMap(zone(query["zoneId"]), date(query["date"]))
        "GET v1/Users" -> users(query["query"] ?: "", date(query["date"]))
        "POST v1/Bookings/Random" -> bookRandom(body)
        "POST v1/Bookings/Zone" -> bookSeat(body)
        "POST v1/Bookings/Teamdesk" -> bookTeamDesk(body)
        "PUT v1/Bookings/Cancel" -> ownBooking(body).let { bookings.remove(it); json(mapOf("status" to true)) }
        "PUT v1/CheckIn" -> checkIn(ownBooking(body))
        else -> json(mapOf("error" to mapOf("message" to "Not found: $call")), 404)
    }

    // ---- Look-ups ----

    private fun dayRange() = (0 until days).map { today.plusDays(it.toLong()) }
    private fun allFloors() = offices.flatMap { it.floors }
    private fun allZones() = allFloors().flatMap { it.zones }
    private fun zone(id: String?) = allZones().find { it.zoneId == id } ?: throw Refusal("Unknown zone $id")
    private fun floor(id: String?) = allFloors().find { it.floorId == id } ?: throw Refusal("Unknown floor $id")
    private fun zoneOfSeat(seatId: String) = allZones().find { z -> z.seats.any { it.seatId == seatId } }
    private fun seat(id: String?) = allZones().flatMap { it.seats }.find { it.seatId == id }
    private fun teamDesk(id: String?) = allFloors().flatMap { it.teamDesks }.find { it.teamDeskId == id }
    private fun person(id: String) = if (id == user.id) user else colleagues.find { it.id == id }

    private fun date(text: String?): LocalDate = try {
        if (text!!.contains("T")) Instant.parse(text).atOffset(ZoneOffset.UTC).toLocalDate() else LocalDate.parse(text)
    } catch (e: Exception) {
        throw Refusal("Invalid date $text")
    }

    private fun string(body: JsonObject, key: String): String? =
        body.get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun seatTaken(seatId: String, day: LocalDate) = bookings.any { it.seatId == seatId && it.date == day }
    private fun deskTaken(deskId: String, day: LocalDate) = bookings.any { it.teamDeskId == deskId && it.date == day }
    private fun isBooked(personId: String, day: LocalDate) =
        bookings.any { it.date == day && (it.userId == personId || personId in it.attendees) }

    // ---- DTOs ----

    private fun instant(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toString()

    private fun officeDto(o: SeedOffice) = mapOf("officeId" to o.officeId, "officeName" to o.officeName,
        "defaultFloorId" to o.defaultFloorId, "floors" to o.floors.map { f ->
            mapOf("floorId" to f.floorId, "floorName" to f.floorName,
                "zones" to f.zones.map { z ->
                    mapOf("zoneId" to z.zoneId, "zoneName" to z.zoneName,
                        "verticalHeaders" to z.verticalHeaders, "verticalFooters" to z.verticalFooters)
                },
                "teamDesks" to f.teamDesks.map(::teamDeskDto))
        })

    private fun teamDeskDto(d: SeedTeamDesk) =
        mapOf("teamDeskId" to d.teamDeskId, "teamDeskName" to d.teamDeskName, "teamDeskPlaces" to d.teamDeskPlaces)

    private fun bookingDto(b: ServerBooking) = mapOf("bookingId" to b.bookingId, "isCheckedIn" to b.isCheckedIn,
        "zoneId" to b.zoneId, "seat" to seat(b.seatId)?.let { mapOf("seatId" to it.seatId, "seatName" to it.seatName) },
        "teamDesk" to teamDesk(b.teamDeskId)?.let(::teamDeskDto), "date" to instant(b.date))

    private fun counts(maximum: Int, current: Int) = mapOf("maximum" to maximum, "current" to current, "available" to maximum - current)

    /** The user's booking that day, and the occupation of the user's office (its seats and team desks). */
    private fun scheduleDto(day: LocalDate): Map<String, Any?> {
        val office = offices.find { it.officeId == user.officeId }
        val zones = office?.floors.orEmpty().flatMap { it.zones }
        val desks = office?.floors.orEmpty().flatMap { it.teamDesks }
        val seatIds = zones.flatMap { z -> z.seats.map { it.seatId } }
        return mapOf("date" to instant(day),
            "booking" to bookings.find { it.userId == user.id && it.date == day }?.let(::bookingDto),
            "zoneOccupation" to mapOf("name" to (office?.officeName ?: "")) +
                counts(seatIds.size, seatIds.count { seatTaken(it, day) }),
            "teamDeskOccupation" to counts(desks.size, desks.count { deskTaken(it.teamDeskId, day) }))
    }

    private fun occupation(zone: SeedZone) = json(mapOf("occupation" to dayRange().map { day ->
        mapOf("date" to instant(day)) + counts(zone.seats.size, zone.seats.count { seatTaken(it.seatId, day) })
    }))

    private fun availability(floor: SeedFloor, zone: SeedZone, day: LocalDate) = json(mapOf(
        "availableSeats" to zone.seats.filter { !seatTaken(it.seatId, day) }.map { mapOf("seatId" to it.seatId, "seatName" to it.seatName) },
        "availableTeamDesks" to floor.teamDesks.filter { !deskTaken(it.teamDeskId, day) }.map(::teamDeskDto)))

    private fun seatMap(zone: SeedZone, day: LocalDate) = json(mapOf("seatMap" to mapOf(
        "rows" to zone.rows.mapIndexed { i, r -> mapOf("id" to r, "name" to r, "order" to i) },
        "columns" to zone.columns.mapIndexed { i, c -> mapOf("id" to c, "name" to c, "order" to i) },
        "units" to zone.seats.map { s ->
            val occupant = bookings.find { it.seatId == s.seatId && it.date == day }?.let { person(it.userId) }
            mapOf("id" to s.seatId, "name" to s.seatName, "type" to s.type, "rowId" to s.row, "columnId" to s.column,
                "occupiedBy" to occupant?.let { mapOf("id" to it.id, "name" to it.displayName, "initials" to initials(it)) })
        })))

    private fun initials(p: SeedUser) = listOf(p.givenName, p.surName).filter { it.isNotBlank() }
        .ifEmpty { p.displayName.split(" ") }.mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")

    private fun users(query: String, day: LocalDate) = json(mapOf("users" to colleagues
        .filter { c -> listOf(c.displayName, c.givenName, c.surName, c.mail).any { it.contains(query.trim(), ignoreCase = true) } }
        .map { c -> mapOf("id" to c.id, "name" to c.displayName, "givenName" to c.givenName, "surName" to c.surName,
            "isSelectable" to !isBooked(c.id, day), "email" to c.mail) }))

    // ---- Bookings ----

    private fun refuseIfBooked(day: LocalDate) {
        if (isBooked(user.id, day)) throw Refusal("You already have a booking on this day")
    }

    private fun add(booking: ServerBooking): Reply {
        bookings += booking
        return json(mapOf("booking" to bookingDto(booking)))
    }

    private fun bookRandom(body: JsonObject): Reply {
        val office = offices.find { it.officeId == string(body, "officeId") } ?: throw Refusal("Unknown office")
        val day = date(string(body, "desiredDate"))
        refuseIfBooked(day)
        val zone = office.floors.flatMap { it.zones }.find { z -> z.seats.any { !seatTaken(it.seatId, day) } }
            ?: throw Refusal("No free seat in this office on this day")
        val seat = zone.seats.first { !seatTaken(it.seatId, day) }
        return add(ServerBooking(newId(), user.id, day, zoneId = zone.zoneId, seatId = seat.seatId))
    }

    private fun bookSeat(body: JsonObject): Reply {
        val zone = zone(string(body, "zoneId"))
        val seat = zone.seats.find { it.seatId == string(body, "seatId") } ?: throw Refusal("Unknown seat in this zone")
        val day = date(string(body, "desiredDate"))
        refuseIfBooked(day)
        if (seatTaken(seat.seatId, day)) throw Refusal("This seat is already booked on this day")
        return add(ServerBooking(newId(), user.id, day, zoneId = zone.zoneId, seatId = seat.seatId))
    }

    private fun bookTeamDesk(body: JsonObject): Reply {
        val desk = teamDesk(string(body, "teamDeskId")) ?: throw Refusal("Unknown team desk")
        val day = date(string(body, "desiredDate"))
        val attendees = body.getAsJsonArray("users")?.map { it.asString }.orEmpty().filter { it != user.id }.distinct()
        attendees.find { id -> colleagues.none { it.id == id } }?.let { throw Refusal("Unknown user $it") }
        refuseIfBooked(day)
        if (deskTaken(desk.teamDeskId, day)) throw Refusal("This team desk is already booked on this day")
        if (attendees.size + 1 > desk.teamDeskPlaces) throw Refusal("Too many people for this team desk")
        return add(ServerBooking(newId(), user.id, day, teamDeskId = desk.teamDeskId, attendees = attendees))
    }

    /** The user's booking named by bookingId and bookingType ("Zone" or "TeamDesk"). */
    private fun ownBooking(body: JsonObject): ServerBooking = bookings.find {
        it.bookingId == string(body, "bookingId") && it.userId == user.id && it.type == string(body, "bookingType")
    } ?: throw Refusal("Booking not found")

    private fun checkIn(booking: ServerBooking): Reply {
        if (booking.date != today) throw Refusal("Check-in is only possible on the day of the booking")
        booking.isCheckedIn = true
        return json(mapOf("status" to true))
    }
}

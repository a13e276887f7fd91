/*
 * Drives the booking form in the app's activity under Robolectric against the host rule's server,
 * with the seed's booking of today removed so that today is free. Each test logs in if needed,
 * opens the form from Home and waits until the seats have loaded. It then acts on the form and
 * checks both the screen and the server's booking list. The rule chain starts the host before the
 * activity, so the seed is already edited when the app launches.
 */
package com.elnorex.byos.ui.booking

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.elnorex.byos.MainActivity
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** Booking from Home's "Book a desk" for today (the seed's booking of today is taken away). */
@RunWith(ByosTestRunner::class)
class BookingScreenTest {
    /**
     * The setup lambda changes the seed before the activity starts.
     */
    private val host = ByosHostRule(setup = { s -> s.bookings.removeIf { it.bookingId == "b-today" } })
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * Polls for up to 15 seconds until a node with the text exists. With substring, a longer line
     * such as a booking card also matches.
     */
    private fun waitText(text: String, substring: Boolean = false) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitText(text)
        // Parts of the booking form lie below the small Robolectric screen: scroll to them first.
        compose.onAllNodesWithText(text)[0].apply { runCatching { performScrollTo() } }.performClick()
    }

    /**
     * Either the login screen or Home can come first, so the wait accepts both and logs in only
     * when the login button shows.
     */
    private fun openBooking() {
        compose.waitUntil(30_000) {
            listOf("LOG IN", "Book a desk").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        if (compose.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isNotEmpty()) click("LOG IN")
        click("Book a desk")
        waitText("See map") // shown once the seats of the day have loaded
    }

    private fun pickOnMap(seat: String) {
        click("See map")
        waitText("Seat map")
        // Waits until the form's title is gone, so that the seat is clicked on the map screen and
        // not on the form.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("RESERVE A SPACE").fetchSemanticsNodes().isEmpty() }
        click(seat)
        // The accept button: the only icon button of the bar besides Back.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .filterToOne(!hasContentDescription("Localized description")).performClick()
        // The form is back once its title shows again.
        waitText("RESERVE A SPACE")
    }

    /**
     * single fails the test unless the user has exactly one booking today, so it also shows that
     * no duplicate was made.
     */
    private fun todaysBooking() = host.server.bookings.single { it.userId == host.server.user.id && it.date == host.server.today }

    @Test
    fun hotDeskBookingShowsOnHomeAndInServer() {
        openBooking()
        click("CONFIRM")
        waitText("You have a booking")
        // The seat id ends in the seat's name after its last dash; for example bcn-3-a-3D gives
        // 3D, which the Home card must show.
        val seat = todaysBooking().seatId!!.substringAfterLast('-') // the preselected seat, e.g. "1C"
        waitText("Zone A $seat (Floor 3, Barcelona)", substring = true)
    }

    @Test
    fun teamDeskBookingWithOneColleague() {
        openBooking()
        click("TEAM DESK")
        click("Add members")
        compose.onNodeWithText("Search members").performTextInput("Sar")
        click("Sara Vidal")
        click("CONFIRM")
        waitText("Members: 2")
        click("CONFIRM")
        waitText("You have a booking")
        with(todaysBooking()) {
            assertEquals("bcn-td-1", teamDeskId)
            // The form counted 2 members, but attendees holds only the added colleague and not the
            // booker.
            assertEquals(listOf("u-7"), attendees)
        }
    }

    @Test
    fun teamDeskWithoutColleagueShowsMinMembersAlert() {
        openBooking()
        click("TEAM DESK")
        waitText("Add members")
        click("CONFIRM")
        waitText("Add at least one more member to book a team desk.")
        // No booking for today reached the server.
        assertEquals(0, host.server.bookings.count { it.userId == host.server.user.id && it.date == host.server.today })
    }

    @Test
    fun seatPickedOnMapBecomesTheBookingSeat() {
        openBooking()
        pickOnMap("3D")
        click("CONFIRM")
        waitText("Zone A 3D (Floor 3, Barcelona)", substring = true)
        assertEquals("bcn-3-a-3D", todaysBooking().seatId)
    }

    @Test
    fun seatFreedAfterLoadingKeepsTheFormWorking() {
        openBooking()
        // 1A was taken when the seats of the day loaded; it is free when the map loads.
        host.server.bookings.removeIf { it.seatId == "bcn-3-a-1A" && it.date == host.server.today }
        pickOnMap("1A")
        click("CONFIRM")
        waitText("You have a booking")
    }

    @Test
    fun confirmWaitsForTheSeatsOfANewFloor() {
        openBooking()
        // From here on, occupation requests fail, so switching to Floor 4 leaves the form with no
        // seats loaded and an error to dismiss.
        host.server.failures["v1/Occupation"] = "Occupation unavailable"
        click("Floor 3")
        click("Floor 4")
        waitText("Something went wrong. Please try again.")
        click("OK")
        click("CONFIRM")
        // Nothing to book yet: no booking alert opens and none is made.
        assertTrue(compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
        assertEquals(0, host.server.bookings.count { it.userId == host.server.user.id && it.date == host.server.today })
    }
}

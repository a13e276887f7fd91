/*
 * Exercises the My bookings list against the seed: date order, check-in, cancel, a cancel whose
 * reload fails, and the seat map. openMyBookings logs in if needed, switches to tab 1 and waits
 * for the later card, so the list has loaded before a test acts. Actions go through the options
 * sheet of a card, and results are checked on the server by booking id.
 */
package com.elnorex.byos.ui.mybookings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.elnorex.byos.MainActivity
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** My bookings against the seed: today seat 2B of Zone A, in two days team desk 1. */
@RunWith(ByosTestRunner::class)
class MyBookingsScreenTest {
    private val host = ByosHostRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * Card texts of the seed's two bookings, b-today and b-team, used to find each card.
     */
    private val today = "Seat: Zone A 2B"
    private val later = "Seat: Team desk 1"

    private fun has(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitText(text: String) = compose.waitUntil(30_000) { has(text) }

    private fun click(text: String) {
        waitText(text)
        compose.onAllNodesWithText(text, ignoreCase = true)[0].performClick()
    }

    private fun openMyBookings() {
        compose.waitUntil(30_000) { has("LOG IN") || has("Occupation") }
        if (has("LOG IN")) click("LOG IN")
        waitText("Occupation")
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[1].performClick()
        // Waits for a card, not just the tab, so the bookings have loaded.
        waitText(later)
    }

    /** Opens the options sheet of the card showing [seat]. */
    private fun options(seat: String) {
        // onNode needs exactly one clickable node beside the seat text, so the test fails if a
        // card has more than one.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(seat))).performClick()
        waitText("Options")
    }

    private fun booking(id: String) = host.server.bookings.find { it.bookingId == id }

    @Test
    fun listShowsTheBookingsInDateOrder() {
        openMyBookings()
        // Compares the top edge of each card's text on screen; today's must lie above the later
        // one.
        val top = { text: String -> compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top(today) < top(later))
        waitText("Barcelona, Floor 3")
    }

    @Test
    fun checkInToday() {
        openMyBookings()
        options(today)
        click("Check in")
        waitText("Do you want to check in now?")
        click("Confirm")
        waitText("Checked in")
        // Waits for the progress text to go, so the server is read after the check-in call has
        // finished.
        compose.waitUntil(10_000) { !has("Checking in...") }
        assertTrue(booking("b-today")!!.isCheckedIn)
    }

    @Test
    fun checkInOnALaterDayShowsTheDateError() {
        openMyBookings()
        options(later)
        click("Check in")
        waitText("You can only check in on the day of your booking.")
        click("OK")
        assertFalse(booking("b-team")!!.isCheckedIn)
    }

    @Test
    fun cancelRemovesTheBooking() {
        openMyBookings()
        options(later)
        click("Cancel booking")
        waitText("Do you want to cancel this booking?")
        click("Confirm")
        // Both conditions must hold: the card is gone and its loading text has cleared.
        compose.waitUntil(30_000) { !has(later) && !has("Cancelling booking...") }
        assertEquals(null, booking("b-team"))
        waitText(today)
    }

    @Test
    fun cancelWhoseReloadFailsEndsItsLoading() {
        openMyBookings()
        options(later)
        click("Cancel booking")
        // Set between opening the dialog and confirming it. The cancel itself still goes through,
        // as the null booking shows, while the list reload fails.
        host.server.failures["v1/Bookings"] = "Bookings unavailable"
        click("Confirm")
        waitText("Something went wrong. Please try again.")
        // The loading text must clear even though the reload failed.
        compose.waitUntil(10_000) { !has("Cancelling booking...") }
        assertEquals(null, booking("b-team"))
    }

    @Test
    fun viewMapShowsTheSeatsAndAnOccupant() {
        openMyBookings()
        options(today)
        click("View map")
        // Free seats show their names, occupied ones their occupant's initials (1A: Jordi Serra).
        listOf("1C", "3D", "JS").forEach(::waitText)
        // Tapping an occupant's initials must show that occupant's full name.
        click("JS")
        waitText("Jordi Serra")
    }
}

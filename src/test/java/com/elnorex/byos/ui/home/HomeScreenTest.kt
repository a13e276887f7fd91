/*
 * Checks Home's daily summary and its actions against the host rule's seed; another day is chosen
 * by tapping its day-of-month number. TestName is the outermost rule, so the host's setup lambda
 * can read the running test's name and change the seed for that test alone before the activity
 * starts. booking(offset) checks the server by user and date.
 */
package com.elnorex.byos.ui.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.elnorex.byos.MainActivity
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import com.elnorex.byos.host.SeedFloor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestName
import org.junit.runner.RunWith

/** Home against the seed: today Lucia has seat 2B of Zone A, in two days team desk 1, tomorrow nothing. */
@RunWith(ByosTestRunner::class)
class HomeScreenTest {
    private val name = TestName()
    // zeroCapacity... runs on an office without team desks, bookADeskOnAnEmptyFloor... on one whose first floor has no zones.
    private val host = ByosHostRule(setup = { s ->
        if (name.methodName.startsWith("zeroCapacity")) s.offices.first { it.officeId == "bcn" }.floors.forEach { it.teamDesks.clear() }
        if (name.methodName.startsWith("bookADeskOnAnEmptyFloor")) s.offices.first { it.officeId == "bcn" }.floors.add(0, SeedFloor())
    })
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(name).around(host).around(compose)

    private fun waitText(text: String, substring: Boolean = false) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, substring, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitText(text)
        compose.onAllNodesWithText(text, ignoreCase = true)[0].performClick()
    }

    /** Waits for Home (logging in if asked) and picks the day [offset] days from today. */
    private fun openHome(offset: Long = 0) {
        compose.waitUntil(30_000) {
            listOf("LOG IN", "Occupation").any { compose.onAllNodesWithText(it, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        }
        if (compose.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isNotEmpty()) click("LOG IN")
        waitText("Occupation")
        // Taps the date strip's number for that day; at a month's end it wraps, as when today is
        // the 31st and one day on is 1.
        if (offset > 0) click(host.server.today.plusDays(offset).dayOfMonth.toString())
    }

    private fun booking(offset: Long) =
        host.server.bookings.find { it.userId == host.server.user.id && it.date == host.server.today.plusDays(offset) }

    @Test
    fun showsTodayAndAnotherDay() {
        openHome()
        waitText("Zone A 2B (Floor 3, Barcelona). Remember to check in.")
        // 4 of the office's 26 seats and 1 of its 3 team desks are taken today.
        listOf("LUCIA", "Barcelona", "22 seats available", "15%", "2 team desks available", "33%").forEach(::waitText)
        click(host.server.today.plusDays(1).dayOfMonth.toString())
        // Tomorrow 1 of 26 seats is taken: 25 are available and 1/26 is 3.8%, shown as 4%. Today's
        // 15% is 4/26, or 15.4%, and 33% is 1 of 3.
        listOf("You have no booking yet", "25 seats available", "4%").forEach(::waitText)
    }

    @Test
    fun randomDeskBooksTheChosenDay() {
        // Tomorrow has no booking, so Random desk is offered; the server picks 1B here.
        openHome(1)
        click("Random desk")
        waitText("A random available desk will be booked for you. Do you want to continue?")
        click("Confirm")
        waitText("Zone A 1B (Floor 3, Barcelona). Remember to check in.")
        assertEquals("bcn-3-a-1B", booking(1)?.seatId)
    }

    @Test
    fun checkInToday() {
        openHome()
        click("Check in")
        waitText("Do you want to check in now?")
        click("Confirm")
        waitText("You are checked in")
        assertTrue(booking(0)!!.isCheckedIn)
        click("Office map") // the checked-in card opens the seat map of the booking's zone
        waitText("Seat map")
    }

    @Test
    fun checkInOnAnotherDayShowsTheDateError() {
        openHome(2)
        click("Check in")
        waitText("You can only check in on the day of your booking.")
        click("OK")
        // The date error leaves the booking two days out still not checked in.
        assertEquals(false, booking(2)!!.isCheckedIn)
    }

    @Test
    fun cancelRemovesTheBooking() {
        openHome()
        click("Cancel booking")
        waitText("Do you want to cancel this booking?")
        click("Confirm")
        waitText("You have no booking yet")
        assertNull(booking(0))
    }

    @Test
    fun zeroCapacityTeamDesksShowZeroPercent() {
        openHome()
        listOf("0 team desks available", "0%").forEach(::waitText)
    }

    @Test
    fun bookADeskOnAnEmptyFloorShowsTheError() {
        // Tomorrow has no booking, so Book a desk is offered; with the zoneless floor first,
        // opening the form must end in the generic error.
        openHome(1)
        click("Book a desk")
        waitText("Something went wrong. Please try again.")
    }
}

/*
 * Checks that the bottom bar's tabs switch between Home, My bookings and Profile, each recognised
 * by a text it shows. The host rule starts before the activity, and the test logs in only when the
 * login screen comes up first.
 */
package com.elnorex.byos.ui.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.elnorex.byos.MainActivity
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The bottom bar's three tabs (icons only): Home, My bookings, Profile. */
@RunWith(ByosTestRunner::class)
class MainScreenTest {
    private val host = ByosHostRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    private fun waitText(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The tabs have no text, so they are picked by their Tab role and their position: 0 is Home, 1
     * is My bookings, 2 is Profile.
     */
    private fun tab(index: Int) =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[index].performClick()

    @Test
    fun tabsSwitchBetweenHomeMyBookingsAndProfile() {
        compose.waitUntil(30_000) {
            listOf("LOG IN", "Occupation").any { compose.onAllNodesWithText(it, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        }
        if (compose.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodesWithText("LOG IN")[0].performClick()
        }
        waitText("Occupation")
        tab(1)
        waitText("MY BOOKINGS")
        // Not just the title: the seed's booking of today must be listed.
        waitText("Seat: Zone A 2B")
        tab(2)
        // Text that only the Profile screen shows.
        waitText("This is your default office. Bookings start from it.")
        tab(0)
        // Going back to tab 0 must show Home again.
        waitText("Occupation")
    }
}

/*
 * Drives MainActivity against the local host server and checks the third tab's profile data and
 * its logout. Each test logs in when the login button shows, waits for Occupation, then clicks the
 * third node with the Tab role. The logout test checks three things: the stored user data is
 * cleared, the activity finishes, and a fresh launch opens on the login.
 */
package com.elnorex.byos.ui.profile

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.elnorex.byos.MainActivity
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The Profile tab against the seed's Graph user Lucia Gomez, whose office is Barcelona. */
@RunWith(ByosTestRunner::class)
class ProfileScreenTest {
    private val host = ByosHostRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The host rule is outer so its server is started before the activity launches and stopped
     * only after the Compose rule has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    private fun has(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitText(text: String) = compose.waitUntil(30_000) { has(text) }

    private fun openProfile() {
        // A start may land on the login or already past it, so both are awaited and the click
        // happens only for the login.
        compose.waitUntil(30_000) { has("LOG IN") || has("Occupation") }
        if (has("LOG IN")) compose.onAllNodesWithText("LOG IN")[0].performClick()
        waitText("Occupation")
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
    }

    @Test
    fun showsTheGraphDataAndTheOffice() {
        openProfile()
        listOf("Lucia Gomez", "Mobile Developer", "lucia.gomez@elnorex.example", "Barcelona").forEach(::waitText)
    }

    @Test
    fun logoutClearsTheStoredDataAndTheNextStartShowsLogin() {
        openProfile()
        waitText("Lucia Gomez")
        compose.onAllNodesWithText("Log out", ignoreCase = true)[0].performScrollTo().performClick()
        val preferences = UserPreferences(compose.activity.applicationContext)
        // The preference flow's first value is read inside each poll, because the clearing may
        // complete after the click returns.
        compose.waitUntil(30_000) { runBlocking { !preferences.isUserDataStored().first() } }
        compose.waitUntil(30_000) { compose.activity.isFinishing }
        // A new scenario is launched because the rule's activity is finishing; use() closes it
        // afterwards.
        ActivityScenario.launch(MainActivity::class.java).use { waitText("LOG IN") }
    }
}

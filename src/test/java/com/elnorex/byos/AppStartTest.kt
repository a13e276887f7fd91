/*
 * Launches MainActivity against a test host whose server each test adjusts by method name, then
 * drives the Compose UI by visible text. The rule chain starts TestName first so the host's setup
 * can read the running test, then the host, then an empty compose rule that attaches to whatever
 * activity the scenario launches. Every step waits up to 30 seconds for text instead of asserting
 * at once, and the Robolectric shadow shows which activity a click started.
 */
package com.elnorex.byos

import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Start-up routing from MainActivity: splash, login, main, no-office, forced update, error. */
@RunWith(ByosTestRunner::class)
class AppStartTest {
    private val name = TestName()
    /**
     * Setup receives the server and switches on the test name; a test not named here gets the
     * server unchanged.
     */
    private val host = ByosHostRule(setup = { server ->
        when (name.methodName) {
            "profileWithoutOfficeShowsNoOfficeScreen" -> server.user.officeId = null
            "forcedUpdateShowsUpdateScreen" -> server.remoteConfig.putAll(mapOf("ForceUpdate" to "true", "BuildVersion" to "8"))
            "officesErrorShowsErrorAlert" -> server.failures["v1/Office"] = "Offices unavailable"
            "failedSignInLetsTheUserTryAgain" -> server.failures["v1.0/me"] = "Graph unavailable"
        }
    })
    /**
     * Starts no activity itself, so it works with the one each ActivityScenario launches.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(name).around(host).around(compose)

    /**
     * Polls until at least one node matches the text, ignoring case; after 30 seconds waitUntil
     * fails the test.
     */
    private fun waitText(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun logIn() {
        // Waits for the button first so the click doesn't run before the login screen has
        // composed.
        waitText("Log in")
        compose.onNodeWithText("Log in", ignoreCase = true).performClick()
    }

    @Test
    fun logInGoesToMainAndNextStartSkipsLogin() {
        ActivityScenario.launch(MainActivity::class.java).use {
            logIn()
            waitText("Occupation")
        }
        // A second launch in the same test: the login from the first scenario has to persist, so
        // the main screen appears and no Log in button is shown.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitText("Occupation")
            compose.onNodeWithText("Log in", ignoreCase = true).assertDoesNotExist()
        }
    }

    @Test
    fun profileWithoutOfficeShowsNoOfficeScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            logIn()
            waitText("No office zone is assigned to your account. Please contact your administrator.")
        }
    }

    @Test
    fun forcedUpdateShowsUpdateScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for each text in turn, without logging in, since this screen comes first at
            // start-up.
            listOf("New version available", "BYOS has been updated", "Install the latest version to keep booking your seat.", "Update")
                .forEach(::waitText)
            compose.onNodeWithText("Update", ignoreCase = true).performClick()
            // The Update click should start another activity; the application's shadow returns the
            // most recent one, whose data URI is checked.
            val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals("market://details?id=com.elnorex.byos", opened.dataString)
        }
    }

    @Test
    fun officesErrorShowsErrorAlert() {
        ActivityScenario.launch(MainActivity::class.java).use {
            logIn()
            waitText("Something went wrong. Please try again.")
        }
    }

    @Test
    fun failedSignInLetsTheUserTryAgain() {
        ActivityScenario.launch(MainActivity::class.java).use {
            logIn()
            // The sign-in fails at Graph's profile: the loading alert goes and Log in is there again.
            compose.waitUntil(30_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() && host.server.requests.contains("GET v1.0/me") }
            // Clearing the injected failures lets the second sign-in reach the profile request and
            // reach the main screen.
            host.server.failures.clear()
            logIn()
            waitText("Occupation")
        }
    }
}

/*
 * Opens the developer options from the Profile tab and checks that choosing Apiary is written to
 * user preferences and also applied to the base URL provider held by the app's settings
 * repository. The host rule runs before the activity through the rule chain, and the test logs in
 * only when the login screen shows. has ignores case, so texts match in any capitalisation.
 */
package com.elnorex.byos.ui.godmode

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.elnorex.byos.ByosApplication
import com.elnorex.byos.MainActivity
import com.elnorex.byos.data.api.BaseUrlProvider
import com.elnorex.byos.data.api.ENVIRONMENT_APIARY
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The Profile header's settings icon opens the developer options, where the environment is chosen. */
@RunWith(ByosTestRunner::class)
class GodModeScreenTest {
    private val host = ByosHostRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    private fun has(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitText(text: String) = compose.waitUntil(30_000) { has(text) }

    private fun click(text: String) {
        waitText(text)
        compose.onAllNodesWithText(text)[0].performClick()
    }

    @Test
    fun settingsIconOpensTheOptionsAndChoosingAnEnvironmentStoresIt() {
        compose.waitUntil(30_000) { has("LOG IN") || has("Occupation") }
        if (has("LOG IN")) click("LOG IN")
        waitText("Occupation")
        // The tabs carry no text, so they are found by their Tab role; index 2 is Profile.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
        waitText("PROFILE")
        // The header row: the title, then the settings icon.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("PROFILE")))[0].performClick()
        waitText("Opciones de desarrollo")
        // Production is tapped first, then Apiary; each click waits for its text, so Apiary must
        // appear after the first tap.
        click("Production")
        click("Apiary")
        val preferences = UserPreferences(compose.activity.applicationContext)
        // The stored value may land after the click returns, so the test polls the first value of
        // the preference flow until it reads Apiary.
        compose.waitUntil(10_000) { runBlocking { preferences.environment.first() } == "Apiary" }
        val settings = (compose.activity.application as ByosApplication).settingsRepository
        // The provider is a private field of the repository and is read by reflection, so renaming
        // that field breaks this test.
        val provider = settings.javaClass.getDeclaredField("baseUrlProvider").apply { isAccessible = true }.get(settings)
        assertEquals(ENVIRONMENT_APIARY, (provider as BaseUrlProvider).baseUrl)
    }
}

/*
 * Robolectric tests of a first start: the language gate shows first, choosing a language leads to
 * the legal gate in that language, and accepting the terms leads to onboarding. The last test
 * launches the activity twice to show that both choices persist, so a second start goes straight
 * to onboarding. Texts come from Strings and LegalText, so the checks follow the wording in those
 * tables.
 */
package com.ixverix.vicinity

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.LegalText
import com.ixverix.vicinity.data.Strings
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1–J3: the first start, the language gate and the legal gate, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * No sign-in happens here, so each launch starts as a new user at the gates.
     */
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun text(language: AppLanguage, key: String) = Strings.get(language, key)

    @Test
    fun firstStartShowsTheLanguageGate() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(text(AppLanguage.ENGLISH, "lang.choose")).assertIsDisplayed()
            compose.onNodeWithText("Español").assertIsDisplayed()
        }
    }

    @Test
    fun choosingALanguageLeadsToTheLegalGateInThatLanguage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Spanish is picked by its own name, then confirmed with the Spanish continue label.
            compose.onNodeWithText("Español").performClick()
            compose.onNodeWithText(text(AppLanguage.SPANISH, "lang.continue")).performClick()
            // The legal gate's headline must appear in Spanish.
            compose.onNodeWithText(LegalText.copy(AppLanguage.SPANISH).headline).assertIsDisplayed()
        }
    }

    @Test
    fun acceptingTheTermsLeadsToOnboardingAndANewStartSkipsBothGates() {
        val copy = LegalText.copy(AppLanguage.ENGLISH)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("English").performClick()
            compose.onNodeWithText(text(AppLanguage.ENGLISH, "lang.continue")).performClick()
            // The accept button stays disabled until both boxes are ticked.
            compose.onNodeWithText(copy.cta).performClick()
            // Tapping accept with no boxes ticked must not reach onboarding.
            compose.onNodeWithText(text(AppLanguage.ENGLISH, "onboarding.yourHandle")).assertDoesNotExist()
            compose.onNodeWithText(copy.consentAge).performClick()
            compose.onNodeWithText(copy.consentTerms).performClick()
            compose.onNodeWithText(copy.cta).performClick()
            compose.onNodeWithText(text(AppLanguage.ENGLISH, "onboarding.yourHandle")).assertExists()
        }
        // The second launch reuses the stored language and acceptance, so both gates are skipped.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(text(AppLanguage.ENGLISH, "onboarding.yourHandle")).assertExists()
        }
    }
}

/*
 * Holds the onboarding form's raw inputs and save flags, and derives the parsed age and first-step
 * validity from them.
 */
package com.ixverix.vicinity.ui.viewmodels

data class OnboardingUiState(
    val step: Int = 0,
    val nickname: String = "",
    val ageText: String = "",
    val avatarStyle: String = "",
    val avatarSeed: String = "",
    val saving: Boolean = false,
    val error: String? = null,
    val done: Boolean = false, // set once registration succeeds
) {
    val age: Int? get() = ageText.toIntOrNull()
    /**
     * An empty or unparseable age counts as 0 and fails; a nickname of " ab " passes because it is
     * trimmed.
     */
    val stepOneValid: Boolean get() = nickname.trim().length >= 2 && (age ?: 0) >= 18
}

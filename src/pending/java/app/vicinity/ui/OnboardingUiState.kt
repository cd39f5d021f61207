/*
 * Immutable value holding one onboarding step's inputs, avatar choice, and saving, error and
 * completion flags.
 */
package app.vicinity.ui

data class OnboardingUiState(
    val step: Int,
    val nickname: String,
    val ageText: String,
    val avatarStyle: String,
    val avatarSeed: String,
    val saving: Boolean,
    val error: String?,
    val done: Boolean,
)

/*
 * Holds the profile form's fields and status flags.
 */
package app.vicinity.ui

data class ProfileUiState(
    val nickname: String,
    val ageText: String,
    val avatarStyle: String,
    val avatarSeed: String,
    val userId: String,
    val ghost: Boolean,
    val locationOff: Boolean,
    val saving: Boolean,
    val saved: Boolean,
    val error: String?,
    val deleting: Boolean,
    val deleteFailed: Boolean,
) {
    /**
     * Examples: " a " trims to 1 character, and an age of "17" or "abc" (which counts as 0) fails.
     */
    val isValid: Boolean
        get() = nickname.trim().length >= 2 && (ageText.toIntOrNull() ?: 0) >= 18
}

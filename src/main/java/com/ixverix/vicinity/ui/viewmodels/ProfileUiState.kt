package com.ixverix.vicinity.ui.viewmodels

/**
 * UI state of the profile screen.
 */
data class ProfileUiState(
    val nickname: String = "",
    val ageText: String = "",
    val avatarStyle: String = "",
    val avatarSeed: String = "",
    val userId: String = "",
    val ghost: Boolean = false,
    /** Location sharing is off: distances are hidden and no position is sent. */
    val locationOff: Boolean = false,
    val saving: Boolean = false,
    val saved: Boolean = false,
    val error: String? = null,
    /** `true` while the account is being deleted. */
    val deleting: Boolean = false,
    /** Set when account deletion failed. */
    val deleteFailed: Boolean = false,
) {
    /** The trimmed nickname has at least two characters and the age is at least 18. */
    val valid: Boolean
        get() = nickname.trim().length >= 2 && (ageText.toIntOrNull() ?: 0) >= 18
}

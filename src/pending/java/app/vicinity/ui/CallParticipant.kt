/*
 * Holds one call member's identity, avatar inputs, and connection, mute and video flags.
 */
package app.vicinity.ui

data class CallParticipant(
    val id: String,
    val nickname: String?,
    val avatarStyle: String?,
    val avatarSeed: String,
    val connected: Boolean,
    val muted: Boolean,
    val videoOn: Boolean
)

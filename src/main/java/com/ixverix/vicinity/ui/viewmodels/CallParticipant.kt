/*
 * Holds one call member's identity, avatar style and seed, and connection, mute and video flags,
 * as an immutable value.
 */
package com.ixverix.vicinity.ui.viewmodels

data class CallParticipant(
    val id: String,
    val nickname: String,
    val avatarStyle: String,
    val avatarSeed: String,
    val connected: Boolean,
    val muted: Boolean,
    val videoOn: Boolean,
)

/*
 * Holds an immutable snapshot of call status, the participant list, mute and speaker flags,
 * elapsed seconds, an optional error and realtime video fields. Every field has a default, so
 * CallUiState() means not started and disconnected, with no participants, zero seconds, all flags
 * false and null error, request and note.
 */
package com.ixverix.vicinity.ui.viewmodels

data class CallUiState(
    val started: Boolean = false,
    val signalingConnected: Boolean = false,
    val participants: List<CallParticipant> = emptyList(),
    val muted: Boolean = false,
    val speakerOn: Boolean = false,
    val elapsedSeconds: Long = 0L,
    val error: String? = null,
    // ── Realtime video ──
    val videoActive: Boolean = false,
    val cameraOn: Boolean = false,
    val groupCameraStarted: Boolean = false,
    val awaitingVideoAnswer: Boolean = false,
    val videoRequestFrom: String? = null,
    val videoNote: String? = null,
)

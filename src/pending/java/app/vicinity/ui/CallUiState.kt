package app.vicinity.ui

/** Live state of the active call. */
data class CallUiState(
    val started: Boolean,
    val signalingConnected: Boolean,
    val participants: List<CallParticipant>,
    val muted: Boolean,
    val speakerOn: Boolean,
    val elapsedSeconds: Long,
    val error: String?,
    // --- call video ---
    val videoActive: Boolean,
    val cameraOn: Boolean,
    val groupCameraStarted: Boolean,
    val awaitingVideoAnswer: Boolean,
    val videoRequestFrom: String?,
    val videoNote: String?,
)

package app.vicinity.ui

/**
 * Immutable snapshot of everything the chat screen renders.
 */
data class ChatUiState(
    val messages: List<ChatMessageResponse>,
    val ttlSeconds: Int,
    val peerTyping: Boolean,
    val peerReadAt: Long,
    val connected: Boolean,
    val loading: Boolean,
    val sendingMedia: Boolean,
    val error: String?,
    val mediaEnabled: Boolean,
    val mediaRequestByMe: Boolean,
    val mediaRequestByPeer: Boolean,
    val blocked: Boolean,
    val recording: Boolean,
    val recordingStartedAt: Long,
    val reported: Boolean,
    val encrypted: Boolean,
    val failedAttempts: Int,
    val socketError: String?,
    val showConnectionDetail: Boolean,
)

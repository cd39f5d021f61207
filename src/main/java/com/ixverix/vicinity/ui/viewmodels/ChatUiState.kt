package com.ixverix.vicinity.ui.viewmodels

/**
 * Every field is a val, so any change means a new instance, such as one made with copy(). The
 * defaults describe a screen that is still loading, with no messages and no connection.
 */
data class ChatUiState(
    val messages: List<UiChatMessage> = emptyList(),
    val ttlSeconds: Int = 0,
    val peerTyping: Boolean = false,
    val peerReadAt: Long = 0,
    val connected: Boolean = false,
    val loading: Boolean = true,
    val sendingMedia: Boolean = false,
    val error: String? = null,
    // Media opt-in consent state.
    val mediaEnabled: Boolean = false,          // both parties accepted
    val mediaRequestByMe: Boolean = false,      // I've requested, peer hasn't accepted
    val mediaRequestByPeer: Boolean = false,    // peer requested, I haven't decided
    // Blocking.
    val blocked: Boolean = false,
    // Voice recording.
    val recording: Boolean = false,
    val recordingStartedAt: Long = 0,
    // Reports.
    val reported: Boolean = false,
    // E2E.
    val encrypted: Boolean = false,
    // Connection status detail.
    val failedAttempts: Int = 0,
    val socketError: String? = null,
    val showConnectionDetail: Boolean = false,
)

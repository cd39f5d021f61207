/*
 * Immutable snapshot of a room chat screen. Every field has a default, so RoomChatUiState() is the
 * empty, loading, disconnected, not-joined state, and every change is a copy.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomPresence

data class RoomChatUiState(
    val messages: List<RoomMessage> = emptyList(),
    val senders: Map<String, Person> = emptyMap(),
    val reactions: Map<String, Map<String, List<String>>> = emptyMap(),
    val connected: Boolean = false,
    val loading: Boolean = true,
    /** nicknames currently typing */
    val typing: List<String> = emptyList(),
    val presence: RoomPresence = RoomPresence(),
    val whispers: Map<String, WhispersState.Whisper> = emptyMap(),
    val whisperError: String? = null,
    val sendingMedia: Boolean = false,
    val recording: Boolean = false,
    val recordingStartedAt: Long = 0L,
    val joined: Boolean = false,
    val muted: Boolean = false,
    val error: String? = null,
)

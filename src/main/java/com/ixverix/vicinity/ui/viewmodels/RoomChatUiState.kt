/*
 * Holds one immutable snapshot of a room chat screen's data and status flags as a data class, so a
 * changed state is a new instance, such as one made with the generated copy.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomPresence
import com.ixverix.vicinity.data.RoomWhisper

/**
 * Every field has a default, so RoomChatUiState() is a starting state: loading is true; connected,
 * joined, recording, muted and sendingMedia are false; recordingStartedAt is 0; the collections
 * are empty; and both error fields are null.
 */
data class RoomChatUiState(
    val messages: List<UiChatMessage> = emptyList(),
    val senders: Map<String, Person> = emptyMap(),
    val reactions: Map<String, Map<String, Set<String>>> = emptyMap(),
    val connected: Boolean = false,
    val loading: Boolean = true,
    val typing: List<String> = emptyList(),
    val presence: RoomPresence = RoomPresence(),
    val whispers: Map<String, List<RoomWhisper>> = emptyMap(),
    val whisperError: String? = null,
    val sendingMedia: Boolean = false,
    val recording: Boolean = false,
    val recordingStartedAt: Long = 0L,
    val joined: Boolean = false,
    val muted: Boolean = false,
    val error: String? = null,
)

/*
 * Models a decoded chat history payload: the messages plus the room's read, media, block,
 * reaction, typing and presence state.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only messages and ttlSeconds lack defaults, so input missing any other key still decodes.
 */
@Serializable
data class HistoryResponse(
    val messages: List<ChatMessage>,
    val ttlSeconds: Int,
    val readA: Long = 0L,
    val readB: Long = 0L,
    val mediaEnabled: Boolean = false,
    val mediaRequestBy: String = "",
    val blocked: Boolean = false,
    val reactions: List<ReactionRow> = emptyList(),
    val typing: List<String> = emptyList(),
    val presence: RoomPresence = RoomPresence(),
)

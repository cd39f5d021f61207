package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Result of sending a chat message. `message` is the stored message as
 * returned by the server.
 */
@Serializable
data class SendMessageResponse(
    val message: ChatMessage,
)

package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * One user's single-emoji reaction on a message.
 */
@Serializable
data class ReactionRow(
    val messageId: String,
    val userId: String,
    val emoji: String,
)

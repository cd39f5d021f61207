package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * A body without a conversations key decodes as an empty inbox rather than failing.
 */
@Serializable
data class InboxResponse(
    val conversations: List<ConversationItem> = emptyList(),
)

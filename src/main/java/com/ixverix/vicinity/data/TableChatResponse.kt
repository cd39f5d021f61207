/*
 * Serializable payload pairing table chat messages with reactions; either list decodes as empty
 * when absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TableChatResponse(
    val messages: List<TableChatMessage> = emptyList(),
    val reactions: List<TableReaction> = emptyList(),
)

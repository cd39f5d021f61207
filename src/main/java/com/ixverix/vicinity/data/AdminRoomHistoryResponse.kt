/*
 * Wraps a ChatMessage list for kotlinx.serialization; a missing messages field decodes as an empty
 * list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminRoomHistoryResponse(
    val messages: List<ChatMessage> = emptyList()
)

/*
 * Serializable body that pairs a user, scope and table with chat text.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TableChatSendRequest(
    val userId: String,
    val scope: String,
    val tableId: String,
    val text: String,
)

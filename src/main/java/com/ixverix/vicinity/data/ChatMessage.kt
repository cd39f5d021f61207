/*
 * Serializable chat message; mediaId, mime and clientRef default to empty strings and expiresAt to
 * null.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class ChatMessage(
    val id: String,
    val sender: String,
    val type: String,
    val text: String,
    val mediaId: String = "",
    val mime: String = "",
    val createdAt: Long,
    val expiresAt: Long? = null,
    val clientRef: String = "",
)

/*
 * Serializable data holding the fields used to create a room.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only name, topic, category and userId lack defaults, so callers may omit the rest.
 */
@Serializable
data class CreateRoomRequest(
    val name: String,
    val topic: String,
    val category: String,
    val userId: String,
    val tags: List<String> = emptyList(),
    val expiresInHours: Int = 0,
    val starter: String = "",
    val isPrivate: Boolean = false
)

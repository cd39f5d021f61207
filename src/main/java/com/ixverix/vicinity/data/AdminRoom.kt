/*
 * Describes a room as an immutable record that kotlinx.serialization can encode and decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; any missing field takes its default, so absent timestamps and
 * counts read as zero and region as unknown.
 */
@Serializable
data class AdminRoom(
    val id: String,
    val name: String = "",
    val topic: String = "",
    val category: String = "Social",
    val creatorId: String = "",
    val creatorNickname: String = "",
    val members: Int = 0,
    val activeNow: Int = 0,
    val lastActive: Long = 0,
    val createdAt: Long = 0,
    val tags: List<String> = emptyList(),
    val expiresAt: Long = 0,
    val isPrivate: Boolean = false,
    val joinCode: String = "",
    val region: String = "unknown",
    val isClassic: Boolean = false,
    val isOfficial: Boolean = false,
    val isPermanent: Boolean = false,
)

/*
 * Holds one room's data as an immutable record that kotlinx.serialization can encode and decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; any other field absent from decoded input takes its default, such
 * as category Social or zero counts.
 */
@Serializable
data class RoomItem(
    val id: String,
    val name: String,
    val topic: String = "",
    val category: String = "Social",
    val creator: String = "",
    val distanceMiles: Double = 0.0,
    val members: Int = 0,
    val lastActive: Long = 0L,
    val activeNow: Int = 0,
    val tags: List<String> = emptyList(),
    val expiresAt: Long = 0L,
    val starter: String = "",
    val isPrivate: Boolean = false,
    val joinCode: String = "",
    val isOfficial: Boolean = false,
    val muted: Boolean = false,
    val outOfRange: Boolean = false,
    val otherCohort: Boolean = false,
)

/*
 * Describes one poker table as a serializable value, with its host, seat counts, distance and
 * creation time.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; every other property takes its default if it is absent from
 * the input.
 */
@Serializable
data class PokerTableSummary(
    val id: String,
    val mine: Boolean = false,
    val distanceMiles: Double = 0.0,
    val createdAt: Long = 0,
    val hostId: String = "",
    val hostName: String = "",
    val hostAvatarStyle: String = "adventurer",
    val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val players: Int = 0,
    val seated: Int = 0,
    val standby: Int = 0,
    val maxSeats: Int = 8,
)

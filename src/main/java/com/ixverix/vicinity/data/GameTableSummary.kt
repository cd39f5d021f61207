/*
 * Holds one game table's data as a serializable value: game, variant, status, distance, move time,
 * creation time, and the identity, avatar and platform of host and guest.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id, game and status lack defaults, so decoding fails if any is missing; other absent fields
 * take their defaults, e.g. moveSeconds becomes 60.
 */
@Serializable
data class GameTableSummary(
    val id: String,
    val game: String,
    val variant: String = "",
    val status: String,
    val distanceMiles: Double = 0.0,
    val moveSeconds: Int = 60,
    val createdAt: Long = 0L,
    val hostId: String = "",
    val hostName: String = "",
    val hostAvatarStyle: String = "adventurer",
    val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val guestId: String = "",
    val guestName: String = "",
    val guestAvatarStyle: String = "adventurer",
    val guestAvatarSeed: String = "",
    val guestPlatform: String = "unknown",
    val vsBot: Boolean = false,
    val mine: Boolean = false
)

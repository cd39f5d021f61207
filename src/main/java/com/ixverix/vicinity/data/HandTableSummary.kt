/*
 * Holds a serializable summary of one hand table, with its phase, seat counts and host details.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; any absent property takes the default shown here.
 */
@Serializable
data class HandTableSummary(
    val id: String,
    val kind: String = "",
    val phase: String = "lobby",
    val players: Int = 0,
    val seatsFree: Int = 0,
    val hostName: String = "",
    val hostAvatarStyle: String = "adventurer",
    val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val mine: Boolean = false,
    val createdAt: Long = 0L,
)

/*
 * Holds one table's summary for kotlinx.serialization; every field except id has a default, so
 * input that omits those keys still decodes.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RogueTableSummary(
    val id: String,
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

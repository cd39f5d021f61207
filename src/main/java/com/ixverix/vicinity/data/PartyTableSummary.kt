/*
 * Describes one party table for kotlinx serialization; every property except id has a default, so
 * input missing those keys still decodes, while input missing id fails.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartyTableSummary(
    val id: String,
    val kind: String = "",
    val phase: String = "lobby",
    val players: Int = 0,
    val seatsFree: Int = 0,
    val hostName: String = "",
    @SerialName("hostAvatarStyle") val hostAvatarStyle: String = "adventurer",
    @SerialName("hostAvatarSeed") val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val mine: Boolean = false,
    val createdAt: Long = 0
)

/*
 * Holds one table's state as an immutable kotlinx.serialization data class, and every field except
 * id has a default, so input that omits those keys still decodes.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * The annotation generates the serializer, which fills any missing key from its default: an absent
 * phase becomes "lobby" and an absent minPlayers becomes 3.
 */
@Serializable
data class RogueTable(
    val id: String,
    val hostId: String = "",
    val isHost: Boolean = false,
    val phase: String = "lobby",
    val joined: Boolean = false,
    val players: List<RoguePlayer> = emptyList(),
    val canStart: Boolean = false,
    val minPlayers: Int = 3,
    val maxPlayers: Int = 8,
    val top: String = "",
    val color: String = "",
    val dir: Int = 1,
    val drawPile: Int = 0,
    val pending: Int = 0,
    val pendingType: String = "",
    val turnId: String = "",
    val yourTurn: Boolean = false,
    val winner: String = "",
    val log: List<RogueLogEntry> = emptyList(),
    val hand: List<String> = emptyList(),
    val legal: List<Int> = emptyList(),
    val drew: Boolean = false,
    val drewCard: String = "",
)

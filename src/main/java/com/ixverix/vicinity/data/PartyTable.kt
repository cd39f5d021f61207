/*
 * Serializable snapshot of one party table, with its players, host, phase, player limits, start
 * deadline and game state.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode input that omits any field except id.
 */
@Serializable
data class PartyTable(
    val id: String,
    val kind: String = "",
    val hostId: String = "",
    val isHost: Boolean = false,
    val phase: String = "lobby",
    val joined: Boolean = false,
    val players: List<PartyPlayer> = emptyList(),
    val minPlayers: Int = 3,
    val maxPlayers: Int = 12,
    val canStart: Boolean = false,
    val deadline: Long = 0L,
    val game: PartyGame = PartyGame(),
)

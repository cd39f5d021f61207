/*
 * Holds one snapshot of a poker table as an immutable, serializable value: table-wide settings and
 * hand progress, plus fields about the viewing player such as their seat, turn, place in line and
 * allowed bets. The per-seat details are kept in the list of PokerSeat.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every property except id has a default, so kotlinx.serialization treats those keys as optional
 * and fills in the defaults when they are absent. For example, actor and yourSeat fall back to -1,
 * and the lists fall back to empty.
 */
@Serializable
data class PokerTable(
    val id: String,
    val status: String = "open",
    val phase: String = "waiting",
    val handNo: Int = 0,
    val button: Int = 0,
    val board: List<String> = emptyList(),
    val pot: Int = 0,
    val currentBet: Int = 0,
    val actor: Int = -1,
    val yourSeat: Int = -1,
    val yourTurn: Boolean = false,
    val onBench: Boolean = false,
    val busted: Boolean = false,
    val youOut: Boolean = false,
    val yourPlaceInLine: Int = 0,
    val deadline: Long = 0,
    val nextHandAt: Long = 0,
    val vsBots: Boolean = false,
    val hostId: String = "",
    val smallBlind: Int = 2,
    val bigBlind: Int = 5,
    val buyIn: Int = 200,
    val minBet: Int = 5,
    val minPlayers: Int = 3,
    val maxSeats: Int = 8,
    val seated: Int = 0,
    val readyCount: Int = 0,
    val waiting: Int = 0,
    val waitSlots: Int = 2,
    val openSeats: Int = 0,
    val lineFull: Boolean = false,
    val canCheck: Boolean = false,
    val canCall: Boolean = false,
    val callAmount: Int = 0,
    val minRaise: Int = 0,
    val maxRaise: Int = 0,
    val log: List<String> = emptyList(),
    val resultLine: String = "",
    val seats: List<PokerSeat> = emptyList(),
)

/*
 * Holds one poker seat's player, chip and hand state as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every property except seat has a default, so decoding succeeds when a payload omits any of them,
 * and seat is the only required field.
 */
@Serializable
data class PokerSeat(
    val seat: Int,
    val userId: String = "",
    val name: String = "Player",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val platform: String = "unknown",
    val stack: Int = 0,
    val bet: Int = 0,
    val folded: Boolean = false,
    val allIn: Boolean = false,
    val away: Boolean = false,
    val isYou: Boolean = false,
    val standby: Boolean = false,
    val placeInLine: Int = 0,
    val inHand: Boolean = false,
    val hole: List<String> = emptyList(),
    val handLabel: String = "",
    val won: Int = 0,
)

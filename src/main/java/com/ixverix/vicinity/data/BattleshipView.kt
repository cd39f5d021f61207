/*
 * Immutable battleship view: phase, three board strings, and ready flags for both players.
 */
package com.ixverix.vicinity.data

data class BattleshipView(
    val phase: String,
    val myFleet: String,
    val incoming: String,
    val outgoing: String,
    val myReady: Boolean,
    val theirReady: Boolean,
)

package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * A single player entry in a trivia scoreboard.
 */
@Serializable
data class TriviaScore(
    val id: String,
    val nickname: String,
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val score: Int = 0,
    /** Has this player answered the current question? */
    val answered: Boolean = false,
    /** True when this row belongs to the local player. */
    val you: Boolean = false,
    // Read by the trivia leaderboard: host badge, the player's presence and their last answer.
    val isHost: Boolean = false,
    val phase: String = "playing",
    val answer: Int = 0,
    val correct: Boolean = false,
)

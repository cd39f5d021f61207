/*
 * Snapshot of one trivia game: phase, current question and choices, this player's answer and
 * score, and a leaderboard; only id lacks a default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent when decoding, and the serializer fills them in.
 */
@Serializable
data class TriviaState(
    val id: String,
    val category: String = "general",
    val hostId: String = "",
    val isHost: Boolean = false,
    val phase: String = "lobby",
    val index: Int = -1,
    val total: Int = 0,
    val phaseEnds: Long = 0L,
    val question: String = "",
    val choices: List<String> = emptyList(),
    val correct: Int = -1,
    val yourAnswer: Int = -1,
    val yourScore: Int = 0,
    val joined: Boolean = false,
    val leaderboard: List<TriviaScore> = emptyList(),
)

package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Live state of a party game. Each game uses only its own group of fields.
 */
@Serializable
data class PartyGame(
    // Team word game: cards, teams, spymasters, clues.
    val cards: List<CodeCard> = emptyList(),
    val teamA: List<String> = emptyList(),
    val teamB: List<String> = emptyList(),
    val spyA: String = "",
    val spyB: String = "",
    val turn: String = "",
    val clue: String = "",
    val clueCount: Int = 0,
    val guessesLeft: Int = 0,
    val leftA: Int = 0,
    val leftB: Int = 0,
    val byAssassin: Boolean = false,
    val youTeam: String = "",
    val youSpy: Boolean = false,

    // Night/day voting game: seats, nights, the dead, roles.
    val seats: List<String> = emptyList(),
    val night: Int = 0,
    val dead: List<String> = emptyList(),
    val roles: Map<String, String> = emptyMap(),
    val yourRole: String = "",
    val youAlive: Boolean = true,
    /** Wolves' night votes. */
    val wolfVotes: Map<String, String> = emptyMap(),
    val dayVotes: Map<String, String> = emptyMap(),
    val yourPick: String = "",
    /** The doctor's last pick. */
    val docLast: String = "",

    // Drawing game: turn order, rounds, drawer, word, strokes, guesses.
    val order: List<String> = emptyList(),
    val round: Int = 0,
    val rounds: Int = 0,
    val drawer: String = "",
    val youDraw: Boolean = false,
    val youSolved: Boolean = false,
    val word: String = "",
    val mask: String = "",
    val choices: List<String> = emptyList(),
    val strokes: List<SketchStroke> = emptyList(),
    val strokeCount: Int = 0,
    val solvedBy: List<String> = emptyList(),
    val guesses: List<SketchGuess> = emptyList(),
    val scores: Map<String, Int> = emptyMap(),

    // Shared: stage, winner, log.
    val stage: String = "",
    val winner: String = "",
    val log: List<String> = emptyList(),
)

package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.GameTableSummary
import com.ixverix.vicinity.data.HandTableSummary
import com.ixverix.vicinity.data.PartyTableSummary
import com.ixverix.vicinity.data.PokerTableSummary
import com.ixverix.vicinity.data.RogueTableSummary
import com.ixverix.vicinity.data.TriviaSessionSummary

/** Everything the Games tab renders. */
data class GameRoomUiState(
    val choice: GameChoice? = null,
    val radiusMiles: Int = 0,
    val tables: List<GameTableSummary> = emptyList(),
    val triviaSessions: List<TriviaSessionSummary> = emptyList(),
    val rogueTables: List<RogueTableSummary> = emptyList(),
    val pokerTables: List<PokerTableSummary> = emptyList(),
    val handTables: List<HandTableSummary> = emptyList(),
    val partyTables: List<PartyTableSummary> = emptyList(),
    val counts: Map<String, Int> = emptyMap(),
    val chatCount: Int = 0,
    val loading: Boolean = false,
    val busy: Boolean = false,
    val error: String? = null,
)

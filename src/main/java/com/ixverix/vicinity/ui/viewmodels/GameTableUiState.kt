package com.ixverix.vicinity.ui.viewmodels

import app.vicinity.ui.PendingMove
import com.ixverix.vicinity.data.GameTableState

/**
 * Starts in the loading state until the first table arrives, with no selection and no targets.
 */
data class GameTableUiState(
    val table: GameTableState? = null,
    val selected: String = "",
    val targets: List<String> = emptyList(),
    val loading: Boolean = true,
    val sending: Boolean = false,
    val error: String? = null,
    val secondsLeft: Int = 0,
    val gone: Boolean = false,
    val hints: List<String> = emptyList(),
    /** Move waiting for a promotion choice before it is sent. */
    val pendingPromotion: PendingMove? = null,
    val drawOffered: Boolean = false,
    /** ID of the rematch table, once one is asked for. */
    val rematchTableId: String = "",
    val rematching: Boolean = false,
)

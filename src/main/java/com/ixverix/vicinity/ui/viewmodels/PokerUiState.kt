package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.PokerTable

/**
 * loading stays true until the first poll finishes, whether it succeeds or fails.
 */
data class PokerUiState(
    val table: PokerTable? = null,
    val loading: Boolean = true,
    val busy: Boolean = false,
    val raiseTo: Int = 0,
    val raising: Boolean = false,
    val error: String? = null,
    /** True once the player has left the table. */
    val gone: Boolean = false,
)

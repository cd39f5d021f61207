package app.vicinity.ui

import com.ixverix.vicinity.data.PokerTable

/** UI state for a poker table. */
data class PokerUiState(
    val table: PokerTable? = null,
    val loading: Boolean = true,
    val busy: Boolean = false,
    val raiseTo: Int = 0,
    val raising: Boolean = false,
    val error: String? = null,
    val gone: Boolean = false,
    val vanished: Boolean = false,
)

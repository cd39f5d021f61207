package app.vicinity.ui

import com.ixverix.vicinity.data.RogueTable

/**
 * Rogue screen UI state.
 * - [pickingColorFor]: the card whose color picker is open.
 */
data class RogueUiState(
    val table: RogueTable?,
    val loading: Boolean,
    val busy: Boolean,
    val pickingColorFor: Int,
    val error: String?,
    val gone: Boolean,
)

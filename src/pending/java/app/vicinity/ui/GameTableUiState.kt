package app.vicinity.ui

import com.ixverix.vicinity.data.GameTableState

/** Game table screen state. */
data class GameTableUiState(
    val table: GameTableState?,
    val selected: String,
    val targets: List<String>,
    val loading: Boolean,
    val sending: Boolean,
    val error: String?,
    val secondsLeft: Int,
    val gone: Boolean,
    val hints: List<String>,
    val pendingPromotion: PendingMove?,
    /** ID of the rematch table. */
    val rematchTableId: String,
    val rematching: Boolean
)

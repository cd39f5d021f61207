package app.vicinity.ui

import kotlinx.coroutines.flow.update

/**
 * Creates a fresh table (a poker table for variant 0, a rogue table otherwise),
 * then hands its id to [onOpened].
 */
class OpenTableJob(
    private val variant: Int,
    private val context: TableViewModel,
    private val onOpened: (tableId: String) -> Unit,
) {
    suspend fun run() {
        try {
            val userId = context.store.userId
            // Variant 0 opens a poker table; any other value opens a rogue table.
            val tableId = if (variant != 0) context.api.createRogueTable(userId).id
                          else context.api.createPokerTable(userId).id
            // Busy is cleared before onOpened runs, so the callback already sees an idle state.
            context.stateFlow.update { it.copy(busy = false) }
            onOpened(tableId)
        } catch (e: Exception) {
            // Any failure in either create call ends here: busy clears, onOpened never runs, and a
            // retry message is shown.
            context.stateFlow.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
        }
    }
}

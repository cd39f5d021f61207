/*
 * Two coroutine bodies for a PokerViewModel call the backend with the current user and table. One
 * leaves the table and the other rebuys. Each clears its own in-progress flag when it finishes.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class PokerSeatLambda(
    private val owner: PokerViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            owner.api.leavePokerTable(owner.store.userId, owner.tableId)
        } catch (_: Exception) {
        }
        owner.uiState.update { it.copy(leaving = false) }
    }
}

private class PokerRebuyLambda(
    private val owner: PokerViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val table = owner.api.pokerRebuy(owner.store.userId, owner.tableId)
            owner.uiState.update { it.copy(table = table, rebuying = false) }
        } catch (_: Exception) {
            owner.uiState.update { it.copy(rebuying = false, error = "Couldn't buy back in. Try again.") }
            // Reloads the table after a failed rebuy, so the screen shows the server's state.
            owner.refreshTable()
        }
    }
}

package app.vicinity.ui

import com.ixverix.vicinity.data.HandActRequest
import kotlinx.coroutines.flow.update

/** Submit a betting action through the API and refresh the table in place; on failure reload the hand. */
internal suspend fun handActAction(
    store: HandViewModel, action: String, amount: Int,
    amtBet: String, source: String, cards: List<String>, seat: Int
) {
    try {
        val t = store.api.handAct(HandActRequest(
            store.store.userId, store.tableId, action, amount, amtBet, source, cards, seat))
        // Table and busy change in one update, before scheduleBotTurn sees the returned table.
        store.mutableState.update { it.copy(table = t, busy = false) }
        store.scheduleBotTurn(t)
    } catch (e: Exception) {
        // Clear busy even on failure, then reload the hand.
        store.mutableState.update { it.copy(busy = false) }
        store.fetchHand()
    }
}

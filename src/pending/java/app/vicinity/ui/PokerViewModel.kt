/*
 * Keeps one poker table's view in a StateFlow filled by refreshTable, which runs from a poll loop,
 * from turn notifications and after each sent action. The poll waits 700 ms while it is the
 * player's turn, otherwise 2 seconds. sendAction's busy flag drops new calls while an action is
 * pending.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Holds the state of one poker table and sends the actions a player takes in a hand. */
class PokerViewModel(
    val api: VicinityApi,
    val store: ProfileStore,
    val tableId: String,
) : ViewModel() {
    private val _state = MutableStateFlow(PokerUiState())
    val state: StateFlow<PokerUiState> = _state.asStateFlow()
    val chat = TableChatSession(api, store, "poker", tableId)

    init {
        viewModelScope.launch {
            while (isActive) {
                refreshTable()
                delay(if (_state.value.table?.yourTurn == true) 700 else 2_000)
            }
        }
        viewModelScope.launch {
            // collectLatest cancels a refresh still running when a newer turn notification
            // arrives.
            NotificationBus.turn.collectLatest { refreshTable() }
        }
    }

    internal suspend fun refreshTable() {
        try {
            val t = api.pokerState(tableId, store.userId)
            // The raise amount is kept only while raising on the player's turn; otherwise raiseTo
            // resets to minRaise, else it is clamped to the new range, e.g. 500 with a range of
            // 200..400 becomes 400.
            _state.update { old ->
                old.copy(
                    table = t, loading = false,
                    raiseTo = if (!old.raising || !t.yourTurn) t.minRaise
                              else old.raiseTo.coerceIn(t.minRaise, t.maxRaise),
                    raising = old.raising && t.yourTurn,
                )
            }
        } catch (e: ClientRequestException) {
            // A 404 means the table no longer exists; other failures just clear loading and leave
            // the poll to retry.
            if (e.response.status.value == 404) {
                _state.update { it.copy(loading = false, vanished = true) }
            } else {
                _state.update { it.copy(loading = false) }
            }
        } catch (_: Exception) {
            _state.update { it.copy(loading = false) }
        }
    }

    fun sendAction(amount: Int, action: String) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        // Errors are swallowed and busy is cleared in finally, so a failed action does not lock
        // the controls.
        viewModelScope.launch {
            try {
                api.pokerAction(tableId, store.userId, action, amount)
                refreshTable()
            } catch (_: Exception) { /* the next poll shows where we are */ }
            finally { _state.update { it.copy(busy = false) } }
        }
    }

    private companion object
}

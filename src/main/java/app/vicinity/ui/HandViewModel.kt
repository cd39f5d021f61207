package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.HandActRequest
import com.ixverix.vicinity.data.HandTable
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** State holder for the hand game screen. */
class HandViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val tableId: String,
) : ViewModel() {

    private val _state = MutableStateFlow(
        HandUiState(table = null, loading = true, busy = false, pickingSuitFor = -1, pickingEndFor = -1, passSelection = emptyList(), error = null, gone = false),
    )
    val state: StateFlow<HandUiState> = _state.asStateFlow()

    /** The table's chat, in the "hand" scope. */
    internal val chat = TableChatSession(api, store, scope = "hand", scopeId = tableId)

    init {
        // The table is polled while the view model lives, as the compiled copy polled it, so the
        // other players' moves show up.
        viewModelScope.launch {
            while (isActive) {
                refresh()
                delay(POLL_MS)
            }
        }
        viewModelScope.launch(block = tableChatPoller(chat))
    }

    /** Fetches the table; a failure before any table arrived marks the game as gone. */
    private suspend fun refresh() {
        try {
            val t = api.handState(tableId, store.userId)
            _state.update { s ->
                s.copy(
                    table = t,
                    loading = false,
                    // leaving the pass stage clears any half-made pass pick
                    passSelection = if (t.stage == "pass") s.passSelection else emptyList(),
                )
            }
            // Each fetch reschedules from the new table, so bot turns keep chaining until botAt is
            // zero or the phase leaves play.
            scheduleBotTurn(t)
        } catch (e: Exception) {
            // Once a table has arrived, a failed fetch keeps it on screen; only a first-load
            // failure marks the game gone.
            if (_state.value.table == null) {
                _state.update { it.copy(loading = false, gone = true) }
            }
        }
    }

    // ---------------- bot turn pacing

    private var botJob: Job? = null

    // while a bot is due to play, re-fetch the table once its [HandTable.botAt] time is reached
    private fun scheduleBotTurn(t: HandTable) {
        val botAt = t.botAt
        // No bot due, or the table is outside the play phase, so any pending re-fetch is dropped.
        if (botAt <= 0L || t.phase != "play") {
            botJob?.cancel()
            botJob = null
            return
        }
        // Only one re-fetch is pending at a time; a newer table replaces the earlier wait.
        botJob?.cancel()
        botJob = viewModelScope.launch {
            // A botAt already in the past gives a zero delay, so the re-fetch runs at once.
            delay((botAt - System.currentTimeMillis()).coerceAtLeast(0L))
            refresh()
        }
    }

    // ---------------- intents ----------------

    fun start() {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val table = api.startHandTable(store.userId, tableId)
                _state.update { it.copy(busy = false, table = table) }
                scheduleBotTurn(table)
            } catch (e: Exception) {
                _state.update { it.copy(busy = false, error = e.message ?: "Could not start the game.") }
            }
        }
    }

    /** Sends one game action; ignored while another request is in flight. */
    fun act(
        action: String,
        card: Int = -1,
        suit: String = "",
        choice: String = "",
        cards: List<Int> = emptyList(),
        target: Int = -1,
    ) {
        // busy is set synchronously before launching, so a second tap before the request starts is
        // rejected here.
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val resp = api.handAct(
                    HandActRequest(
                        userId = store.userId,
                        tableId = tableId,
                        action = action,
                        index = card,
                        side = choice,
                        suit = suit,
                        indices = cards,
                        bid = target,
                    ),
                )
                _state.update { it.copy(busy = false, table = resp) }
                scheduleBotTurn(resp)
            } catch (e: Exception) {
                // Exceptions without a message fall back to a fixed text so error is never null
                // after a failure.
                _state.update { it.copy(busy = false, error = e.message ?: "Could not play a card.") }
            }
        }
    }

    /** Take a free seat at the table. */
    fun sit(seat: Int) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val table = api.handSeat(store.userId, tableId, seat)
                _state.update { it.copy(busy = false, table = table) }
            } catch (e: Exception) {
                // busy is cleared on failure as well, then the hand is fetched again to resync.
                _state.update { it.copy(busy = false) }
                refresh()
            }
        }
    }

    /** Leave the table; failures are dropped, the screen leaves either way. */
    fun leave() {
        viewModelScope.launch { runCatching { api.leaveHandTable(store.userId, tableId) } }
    }

    /** Close any open suit/end picker. */
    fun cancelPicking() {
        _state.update { it.copy(pickingSuitFor = -1, pickingEndFor = -1) }
    }

    private companion object {
        const val POLL_MS = 1400L
    }
}

/*
 * Keeps one game table's screen state current by polling the table every 3 seconds, ticking a
 * countdown each second and running the table's chat. Each fetched table, whether from polling, a
 * submitted move or a bot wait, goes through the same steps: store it, reset the countdown, rearm
 * or cancel the bot wait, then fetch hints when the turn changed.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// MARK: - Table view model

data class GameTableUiState(
    val table: GameTableState? = null,
    val selected: String = "",
    val selectedTargets: List<String> = emptyList(),
    val loading: Boolean = true,
    val sending: Boolean = false,
    val error: String? = null,
    val secondsLeft: Int = 0,
    val failed: Boolean = false,
    val hints: List<MoveHint> = emptyList(),
    val pendingPromotion: PendingMove? = null,
    val notice: String = "",
    val rematching: Boolean = false,
)

class GameViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val roomId: String,
) : ViewModel() {

    private val _state = MutableStateFlow(GameTableUiState())
    val state: StateFlow<GameTableUiState> = _state.asStateFlow()

    /** The table's inline chat, kept in the "board" scope. */
    val chat = TableChatSession(
        api = api,
        store = store,
        scope = "board",
        scopeId = roomId,
    )

    // State and turn that the current hints were fetched for.
    private var lastTargetKey: String = ""

    /**
     * Holds at most one wait for the bot's move; syncBot cancels the previous job before storing a
     * new one.
     */
    private var botJob: Job? = null

    init {
        // Polling survives failures because loadTable catches its own exceptions, and stops only
        // when the view model's scope is cancelled.
        viewModelScope.launch { while (true) { loadTable(); delay(3_000) } }
        viewModelScope.launch {
            while (true) {
                delay(1_000)
                // Counts down locally between fetches; each fetch resets it through syncTimer, and
                // the floor keeps it from going below 0.
                _state.update { it.copy(secondsLeft = (it.secondsLeft - 1).coerceAtLeast(0)) }
            }
        }
        viewModelScope.launch { chat.start() }
    }

    private suspend fun loadTable() {
        try {
            val t = api.tableState(roomId, store.userId)
            _state.update { it.copy(table = t, loading = false) }
            syncTimer(t)
            syncBot(t)
            refreshTargets(t)
        } catch (e: Exception) {
            // A failed refresh keeps the last table on screen.
            if (_state.value.table == null) {
                _state.update { it.copy(loading = false, failed = true) }
            }
        }
    }

    /** Play a move from [from] to [to]; [from] may be blank only on single-tap tables. */
    fun submit(from: String, to: String, promotion: String) {
        // Blocks a second move while one is in flight; sending is cleared on success and on
        // failure.
        if (_state.value.sending) return
        val t = _state.value.table ?: return
        if (!t.isSingleTap && from.isBlank()) return
        _state.update { s ->
            s.copy(selected = "", selectedTargets = emptyList(), sending = true)
        }
        viewModelScope.launch {
            try {
                val next = api.tableMove(roomId, store.userId, from, to, promotion)
                _state.update { it.copy(table = next, sending = false) }
                syncTimer(next)
                syncBot(next)
                refreshTargets(next)
            } catch (e: Exception) {
                _state.update { it.copy(sending = false) }
            }
        }
    }

    private suspend fun refreshTargets(t: GameTableState) {
        // Hints apply only to tables that list moves, on the player's turn, in an unfinished game;
        // otherwise any shown hints are dropped and the key cleared.
        val squares = t.enumeratesMoves && t.yourTurn && !t.isOver
        if (!squares) {
            if (_state.value.hints.isNotEmpty()) {
                lastTargetKey = ""
                _state.update { it.copy(hints = emptyList()) }
            }
            return
        }
        // Example: state s on turn 4 gives key "s:4", and a later refresh with the same pair skips
        // the request.
        val key = "${t.state}:${t.turn}"
        if (lastTargetKey == key) return
        try {
            val hints = api.tableTargets(roomId, store.userId, "")
            // The key is saved only after a successful fetch, so a failed request is retried on
            // the next refresh.
            lastTargetKey = key
            _state.update { it.copy(hints = hints) }
        } catch (e: Exception) {}
    }

    /** Sends the held promotion move, promoting when [plus]. */
    fun vote(plus: Boolean) {
        // Clearing the held move before submitting stops a second vote from sending it again.
        val pending = _state.value.pendingPromotion ?: return
        _state.update { it.copy(pendingPromotion = null) }
        submit(pending.from, pending.to, if (plus) "+" else "")
    }

    /** Keeps one job waiting for the bot's move while the table has one pending. */
    private fun syncBot(t: GameTableState) {
        val botAt = t.botAt
        if (botAt > 0L && !t.isOver) {
            botJob?.cancel()
            botJob = viewModelScope.launch {
                // A botAt already in the past gives a negative delay, which returns at once and
                // reloads immediately.
                delay(botAt - System.currentTimeMillis())
                loadTable()
            }
            return
        }
        botJob?.cancel()
        botJob = null
    }

    /** Seconds left until the table's deadline; 0 without one or once the game is over. */
    private fun syncTimer(t: GameTableState) {
        // Example: a deadline 12,500 ms away gives 12 seconds, as integer division truncates; a
        // passed deadline clamps to 0.
        val left = if (t.deadline <= 0 || t.isOver) {
            0
        } else {
            (((t.deadline - System.currentTimeMillis()) / 1000)).toInt()
                .coerceAtLeast(0)
        }
        _state.update { it.copy(secondsLeft = left) }
    }
}

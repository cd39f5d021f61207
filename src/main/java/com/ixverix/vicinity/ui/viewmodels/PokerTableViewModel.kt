package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vicinity.ui.TableChatSession
import app.vicinity.ui.tableChatPoller
import com.ixverix.vicinity.data.PokerTable
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Drives a single poker table. The table state is polled every [POLL_MS]
 * for as long as the view model is alive.
 *
 * Actions wait for the server's answer and apply the returned table.
 */
class PokerTableViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    val tableId: String,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PokerUiState())
    val uiState: StateFlow<PokerUiState> = _uiState.asStateFlow()

    /** The table's chat, in the "poker" scope (as the app tree's PokerViewModel keeps it). */
    internal val chat = TableChatSession(api, store, "poker", tableId)

    init {
        viewModelScope.launch(block = tableChatPoller(chat))
        viewModelScope.launch {
            // Cancelled with viewModelScope when the view model is cleared. Each cycle waits after
            // refresh finishes, so polls are spaced by request time plus POLL_MS.
            while (isActive) {
                refresh()
                delay(POLL_MS)
            }
        }
    }

    val userId: String get() = store.userId

    private suspend fun refresh() {
        try {
            val t = api.pokerState(tableId, store.userId)
            _uiState.update {
                it.copy(
                    table = t,
                    loading = false,
                    // Keep the sizing while the player is raising on their turn,
                    // clamped to the current range; otherwise reset to the minimum.
                    raiseTo = if (it.raising && t.yourTurn)
                        it.raiseTo.coerceAtLeast(t.minRaise).coerceAtMost(t.maxRaise)
                    else t.minRaise,
                    raising = it.raising && t.yourTurn,
                )
            }
        } catch (_: Exception) {
            // One dropped poll just means we show the last thing we saw.
            _uiState.update { it.copy(loading = false) }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun openRaise() {
        val t = _uiState.value.table ?: return
        // When the top raise can't exceed the current bet, the raise panel never opens.
        if (t.maxRaise <= t.currentBet) return // can't actually raise
        _uiState.update { it.copy(raising = true, raiseTo = t.minRaise) }
    }

    fun closeRaise() = _uiState.update { it.copy(raising = false) }

    fun setRaise(amount: Int) {
        val t = _uiState.value.table ?: return
        // Example: minRaise 40, maxRaise 200, amount 500 gives 200. If minRaise is above maxRaise,
        // maxRaise is used.
        _uiState.update { it.copy(raiseTo = amount.coerceAtLeast(t.minRaise).coerceAtMost(t.maxRaise)) }
    }

    fun fold() = act("fold")
    fun check() = act("check")
    fun call() = act("call")
    /**
     * The raise panel closes at once, without waiting for the server's answer.
     */
    fun raise() { act("raise", _uiState.value.raiseTo); _uiState.update { it.copy(raising = false) } }
    /**
     * All-in is sent as a raise to maxRaise, not as its own action.
     */
    fun allIn() { val t = _uiState.value.table ?: return; act("raise", t.maxRaise); _uiState.update { it.copy(raising = false) } }

    private fun act(action: String, amount: Int = 0) {
        // A second action while one is in flight is dropped, so one tap sends at most one request.
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val result = api.pokerAct(store.userId, tableId, action, amount)
                _uiState.update { it.copy(table = result, busy = false) }
            } catch (_: Exception) {
                // A failed action sets no error message; the resync below is the only feedback.
                _uiState.update { it.copy(busy = false) }
                // Resync so the buttons reflect the server's state.
                refresh()
            }
        }
    }

    fun rebuy() {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val result = api.pokerRebuy(store.userId, tableId)
                _uiState.update { it.copy(table = result, busy = false) }
            } catch (_: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't buy back in. Try again.") }
                refresh()
            }
        }
    }

    /** Leaves the table and marks the state as gone, even if the request fails. */
    fun leave() {
        viewModelScope.launch {
            try {
                api.leavePokerTable(store.userId, tableId)
            } catch (_: Exception) {
                // If we can't reach the server we're still leaving locally.
            }
            // Runs after the request returns or fails, so the screen waits on the network before
            // leaving.
            _uiState.update { it.copy(gone = true) }
        }
    }

    private companion object {
        const val POLL_MS = 2500L
    }
}

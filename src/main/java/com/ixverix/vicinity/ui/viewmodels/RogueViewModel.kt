package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RogueTable
import com.ixverix.vicinity.data.VicinityApi

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Wraps the ROGUE table: join on init, poll every [POLL_MS], and gate every action behind `busy`
 * so a double-tap can't send two actions at once.
 *
 * Rendering is server-driven: actions return the full updated table; local state isn't mutated
 * optimistically.
 */
class RogueViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    val tableId: String,
) : ViewModel() {

    private val _uiState = MutableStateFlow(RogueUiState())
    val uiState: StateFlow<RogueUiState> = _uiState.asStateFlow()

    val userId: String get() = store.userId

    init {
        viewModelScope.launch {
            // A failed join falls back to a plain state poll.
            try {
                val t = api.joinRogueTable(store.userId, tableId)
                _uiState.update { it.copy(table = t, loading = false) }
            } catch (_: Exception) {
                poll()
            }
            // The loop ends when viewModelScope is cancelled as the ViewModel is cleared.
            while (isActive) {
                delay(POLL_MS)
                poll()
            }
        }
    }

    /** Tap a hand card — wilds open the colour chooser, everything else plays directly. */
    fun play(index: Int) {
        val t = _uiState.value.table ?: return
        val card = t.hand.getOrNull(index) ?: return
        // Legality is checked before the wild test, so the chooser never opens for an unplayable
        // card.
        if (index !in t.legal) return
        if (card.startsWith("w")) {
            _uiState.update { it.copy(pickingColorFor = index) }
            return
        }
        // Non-wild cards carry an empty suit.
        send { api.playRogueCard(store.userId, tableId, index, "") }
    }

    /** Confirm the wish colour from the open chooser. */
    fun chooseColor(suit: String) {
        // -1 means no chooser is open; the chooser is closed before sending.
        val idx = _uiState.value.pickingColorFor.takeIf { it >= 0 } ?: return
        _uiState.update { it.copy(pickingColorFor = -1) }
        send { api.playRogueCard(store.userId, tableId, idx, suit) }
    }

    fun cancelColorPick() = _uiState.update { it.copy(pickingColorFor = -1) }

    /** Draw a card. */
    fun draw() = send { api.drawRogueCard(store.userId, tableId) }

    /** Pass the turn. */
    fun pass() = send { api.passRogueTurn(store.userId, tableId) }

    /** Start the next round. */
    fun deal() = send { api.dealRogueRound(store.userId, tableId) }

    /** Leave the table. */
    fun leave() {
        viewModelScope.launch {
            try {
                api.leaveRogueTable(store.userId, tableId)
            } catch (_: Exception) {
            }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    /** Mutating actions serialize on `busy`, then sync from the server's returned table.
     *  On failure the state is refreshed with a poll. */
    private fun send(action: suspend () -> RogueTable) {
        // Busy is checked and set before the coroutine launches, so a second tap in the same frame
        // already sees busy = true and is dropped.
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val updated = action()
                _uiState.update { it.copy(table = updated, busy = false) }
            } catch (_: Exception) {
                // Busy is cleared before polling, so a slow refresh doesn't block the next action.
                _uiState.update { it.copy(busy = false) }
                poll()
            }
        }
    }

    private suspend fun poll() {
        try {
            val t = api.rogueState(tableId, store.userId)
            _uiState.update { it.copy(table = t, loading = false) }
        } catch (_: Exception) {
            // Poll failures only flag connectionLost while no table has ever loaded; after that
            // the last table stays on screen.
            if (_uiState.value.table == null) _uiState.update { it.copy(loading = false, gone = true) }
        }
    }

    private companion object {
        const val POLL_MS = 1400L
    }
}

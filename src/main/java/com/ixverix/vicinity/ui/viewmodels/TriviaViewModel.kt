/*
 * Joins one trivia session when created, then keeps two loops in viewModelScope: one polls the
 * server session every POLL_MS, the other refreshes the countdown every 500 ms. Both loops end
 * when the view model is cleared. start, answer and leave each call the API in their own
 * coroutine. Every result, flag and error message is written into the single uiState flow the
 * screen observes.
 */
package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
 * Drives one live trivia round. Polls the session while the view model is alive; the
 * displayed seconds are always computed from `phaseEnds`, never from an accumulating
 * local counter.
 */
class TriviaViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    val sessionId: String,
) : ViewModel() {

    private val _uiState = MutableStateFlow(TriviaUiState())
    val uiState: StateFlow<TriviaUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                val session = api.joinTrivia(store.userId, sessionId)
                _uiState.update { it.copy(session = session, loading = false) }
            } catch (e: Exception) {
                // A failed join still falls through to polling, and the first successful poll
                // clears gone again.
                _uiState.update { it.copy(loading = false, gone = true) }
            }
            // Polling starts only after the join attempt has finished, whether it succeeded or
            // failed.
            while (isActive) {
                poll()
                delay(POLL_MS)
            }
        }
        viewModelScope.launch {
            while (isActive) {
                tickClock()
                // A half-second tick means the shown seconds trail the real deadline by at most
                // about 500 ms.
                delay(500)
            }
        }
    }

    fun start() {
        viewModelScope.launch {
            try {
                val session = api.startTrivia(store.userId, sessionId)
                _uiState.update { it.copy(session = session) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Couldn't start the round.") }
            }
        }
    }

    fun answer(choice: Int) {
        val current = _uiState.value.session ?: return
        // A yourAnswer of 0 or more means an answer is already recorded, so only a negative value
        // allows a new one.
        if (current.phase != "question" || current.yourAnswer >= 0) return
        // Optimistic lock so a double-tap can't send twice.
        _uiState.update { it.copy(session = current.copy(yourAnswer = choice)) }
        viewModelScope.launch {
            try {
                val session = api.answerTrivia(store.userId, sessionId, choice)
                _uiState.update { it.copy(session = session) }
            } catch (e: Exception) {
                // The optimistic yourAnswer is kept on failure, so the choice stays locked until a
                // poll replaces the session.
                _uiState.update { it.copy(error = "Couldn't send your answer.") }
            }
        }
    }

    fun leave() {
        viewModelScope.launch {
            try {
                api.leaveTrivia(store.userId, sessionId)
            } catch (e: Exception) {
                // Leaving is best-effort; the user has already moved on.
            }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    private suspend fun poll() {
        try {
            val session = api.triviaState(sessionId, store.userId)
            _uiState.update { it.copy(session = session, loading = false, gone = false) }
        } catch (e: Exception) {
            // Keep the last known state — a missed poll shouldn't flash an error.
            if (_uiState.value.session == null) _uiState.update { it.copy(loading = false, gone = true) }
        }
    }

    private fun tickClock() {
        val session = _uiState.value.session ?: return
        // A phaseEnds of zero or less gives 0. For an end 7,900 ms away, integer division gives 7,
        // and a deadline already passed is clamped to 0.
        val secondsLeft = if (session.phaseEnds > 0) {
            ((session.phaseEnds - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
        } else 0
        _uiState.update { it.copy(secondsLeft = secondsLeft) }
    }

    private companion object {
        const val POLL_MS = 1500L
    }
}

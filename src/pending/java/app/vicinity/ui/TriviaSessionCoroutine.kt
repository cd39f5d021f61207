/*
 * Joins a trivia room, then polls it every 1.5 s, while a separate loop ticks the countdown from
 * the session's phase end.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun TriviaViewModel.startTriviaSession(scope: CoroutineScope) {
    try {
        val state = api.joinTrivia(store.userId, roomId)
        uiState.update { it.copy(session = state, loading = false) }
    } catch (e: Exception) {
        uiState.update { it.copy(gone = true, loading = false) }
    }
    // Polling runs even after a failed join has marked the session gone.
    while (scope.isActive) {
        load()
        delay(1_500)
    }
}

internal suspend fun TriviaViewModel.runCountdown(scope: CoroutineScope) {
    while (scope.isActive) {
        val session = uiState.value.session
        if (session != null) {
            // Example: a phaseEnds 2,700 ms ahead gives 2; a past or unset phase end gives 0.
            val ms = if (session.phaseEnds > 0) session.phaseEnds - System.currentTimeMillis() else 0L
            uiState.update { it.copy(secondsLeft = kotlin.math.max(0, (ms / 1_000).toInt())) }
        }
        delay(500)
    }
}

/*
 * Shows one trivia room's session by fetching it every 4 seconds and recomputing the phase
 * countdown each second. Both loops run in the view model's scope and write to one state flow. The
 * countdown reads whichever session the poll last stored, so after failed fetches it keeps ticking
 * from the older session.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.TriviaState
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ── TriviaViewModel ─────────────────────────────────────────────────────

data class TriviaUiState(
    val session: TriviaState? = null,
    val loading: Boolean = true,
    val secondsLeft: Int = 0,
    val info: String? = null,
    val failed: Boolean = false,
)

class TriviaViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val roomId: String,
) : ViewModel() {

    private val _state = MutableStateFlow(TriviaUiState())
    val state: StateFlow<TriviaUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs until the scope is cancelled; load catches its own failures, so one failed
            // fetch does not end polling.
            while (true) { load(); delay(4000) }
        }
        viewModelScope.launch {
            while (true) {
                // The countdown is derived from the clock on each tick rather than decremented, so
                // it cannot drift from phaseEnds.
                delay(1000)
                // A phaseEnds of 0 or less means no deadline and shows 0; a past one clamps to 0.
                _state.update { s -> s.copy(secondsLeft = s.session?.phaseEnds?.takeIf { it > 0 }?.let { ((it - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0) } ?: 0) }
            }
        }
    }

    private suspend fun load() {
        try {
            val t = api.triviaState(roomId, store.userId)
            _state.update { it.copy(session = t, loading = false) }
        } catch (e: Exception) {
            // A failed refresh keeps the last session on screen.
            if (_state.value.session == null) {
                _state.update { it.copy(loading = false, failed = true) }
            }
        }
    }
}
